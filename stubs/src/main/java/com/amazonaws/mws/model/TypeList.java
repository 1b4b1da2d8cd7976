/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

import java.util.List;

/**
 * A list of report types, sent as Prefix.Type.1, Prefix.Type.2, ...
 */
public class TypeList {

	private final List<String> type;

	public TypeList(List<String> type) {
		this.type = type;
	}

	public List<String> getType() {
		return type;
	}
}
