/*
 * Wraps one store attribute value, a String that stays null until set.
 */
package com.talrizo.entity;

/**
 * 店铺属性
 */
public class AmzStoreAttr {

	/**
	 * 属性值
	 */
	private String attrvalue;

	public String getAttrvalue() {
		return attrvalue;
	}

	public void setAttrvalue(String attrvalue) {
		this.attrvalue = attrvalue;
	}
}
