/*
 * Lists the purchase-limit conditions, three user groups by real-name status and one purchase
 * quantity, each with a key, a second identifier and a Chinese description.
 */
package com.talrinor.qiang.utils;

public enum ConditionKey {

	/*
	 * 限购用户条件
	 * */
	REAL_NAME("REAL_NAME", "realName", "实名"),
	NON_REALNAME("NON_REALNAME", "nonRealName", "非实名"),
	ALL("ALL", "realNameAll", "全部用户"),
	
	/*
	 * 限购条件中购买数量
	 * */
	BUY_NUM("BUY_NUM", "buyNumber", "购买数量");

	/**
	 * Each key equals its constant's name, so valueOf(getKey()) returns the same constant.
	 */
	private String key;
	private String clazz;
	private String desc;

	private ConditionKey(String key, String clazz, String desc) {
		this.key = key;
		this.clazz = clazz;
		this.desc = desc;
	}

	public String getKey() {
		return key;
	}

	public String getDesc() {
		return desc;
	}

	public String getClazz() {
		return clazz;
	}
}
