/*
 * Holds a store's attributes in a HashMap keyed by attribute name; the map starts empty, and
 * setAttrMap replaces it wholesale.
 */
package com.talrizo.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺
 */
public class AmzStore {

	/**
	 * 店铺属性，按属性名索引
	 */
	private Map<String, AmzStoreAttr> attrMap = new HashMap<String, AmzStoreAttr>();

	public Map<String, AmzStoreAttr> getAttrMap() {
		return attrMap;
	}

	public void setAttrMap(Map<String, AmzStoreAttr> attrMap) {
		this.attrMap = attrMap;
	}
}
