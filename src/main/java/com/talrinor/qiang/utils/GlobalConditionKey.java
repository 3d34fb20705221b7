package com.talrinor.qiang.utils;

/**
 * Names the global purchase limits. Each constant holds a lookup key, the name given in clazz and
 * a message for when the limit blocks a purchase. The values are set once in the constructor and
 * only read after that.
 */
public enum GlobalConditionKey {

	/*
	 * 每人最多未支付订单数（maxNum）
	 * */
	UNPAY_ORDER_NUM("UNPAY_ORDER_NUM", "unPayOrderNum", "未支付订单过多"),

	/*
	 * 每人在时间段内（startTime, endTime）最多支付订单数（maxNum）
	 * */
	PAY_ORDER_NUM_IN_TIME("PAY_ORDER_NUM_IN_TIME", "payOrderNumInTime", "时间段内购买次数已满");

	private String key;
	private String clazz;
	private String desc;

	private GlobalConditionKey(String key, String clazz, String desc) {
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
