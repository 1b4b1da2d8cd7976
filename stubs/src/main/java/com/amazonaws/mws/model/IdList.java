/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

import java.util.List;

/**
 * A list of ids, sent as Prefix.Id.1, Prefix.Id.2, ...
 */
public class IdList {

	private final List<String> id;

	public IdList(List<String> id) {
		this.id = id;
	}

	public List<String> getId() {
		return id;
	}
}
