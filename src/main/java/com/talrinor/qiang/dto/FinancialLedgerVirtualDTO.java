/*
 * Settlement ledger row with the same fields as the real settlement variant plus juanMainPrice,
 * all layered on the inherited product type. The two classes each extend the base directly rather
 * than each other, so adding a field to one does not reach the other. Every member is a plain
 * getter and setter pair with no derived values.
 */
package com.talrinor.qiang.dto;

public class FinancialLedgerVirtualDTO extends FinancialLedgerDTO  {
	private static final long serialVersionUID = -136842791522626996L;

	/*
	 *清算日期s
	 */
	private java.util.Date clearDate;

	/*
	 *实付金额
	 */
	private java.math.BigDecimal totalPrice;

	/*
	 *订单数
	 */
	private int tradeCount;

	/*
	 *原价
	 */
	private java.math.BigDecimal orgOrderPrice;
	
	/**
	 * 主店铺
	 */
	private java.math.BigDecimal juanMainPrice;
	
	/*
	 *活动成本
	 */
	private java.math.BigDecimal activityCosts;
	/**
	 * 第三方订单号
	 */
	private String tradeNum;
	
	public java.util.Date getClearDate() {
		return this.clearDate;
	}
	
	public void setClearDate(java.util.Date value) {
		this.clearDate = value;
	}
	public java.math.BigDecimal getTotalPrice() {
		return this.totalPrice;
	}
	
	public void setTotalPrice(java.math.BigDecimal value) {
		this.totalPrice = value;
	}
	public int getTradeCount() {
		return this.tradeCount;
	}
	
	public void setTradeCount(int value) {
		this.tradeCount = value;
	}
	public java.math.BigDecimal getOrgOrderPrice() {
		return this.orgOrderPrice;
	}
	
	public void setOrgOrderPrice(java.math.BigDecimal value) {
		this.orgOrderPrice = value;
	}
	
	/**
	 * juanMainPrice is the only field this class adds over the real settlement row, and it stays
	 * null until set.
	 */
	public java.math.BigDecimal getJuanMainPrice() {
		return this.juanMainPrice;
	}
	
	public void setJuanMainPrice(java.math.BigDecimal value) {
		this.juanMainPrice = value;
	}
	
	
	public java.math.BigDecimal getActivityCosts() {
		return activityCosts;
	}

	public void setActivityCosts(java.math.BigDecimal activityCosts) {
		this.activityCosts = activityCosts;
	}

	public String getTradeNum() {
		return tradeNum;
	}

	public void setTradeNum(String tradeNum) {
		this.tradeNum = tradeNum;
	}
	
}
