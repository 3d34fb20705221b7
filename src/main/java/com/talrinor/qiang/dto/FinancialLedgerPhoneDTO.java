/*
 * Ledger row for a single phone recharge that adds a creation date, a third-party order number,
 * several amounts and two int status flags to the inherited product type. Every member is a plain
 * field with a paired getter and setter, and nothing is computed or checked. Profit is therefore
 * stored as given rather than derived from the pay and purchase prices, so callers must keep the
 * amounts consistent.
 */
package com.talrinor.qiang.dto;

public class FinancialLedgerPhoneDTO extends FinancialLedgerDTO {	

	/**
	 * A fixed UID lets serialized instances be read back after compatible field changes instead of
	 * failing on a computed UID mismatch.
	 */
	private static final long serialVersionUID = -8922589807445773727L;
	
	/**
	 * 创建日期
	 */
	private java.util.Date createdDate;

	/**
	 * 第三方订单号
	 */
	private String tradeNum;
	
	/**
	 * 实付金额
	 */
	private java.math.BigDecimal payPrice;

	/**
	 * 采购价
	 */
	private java.math.BigDecimal jdPrice;

	/**
	 *利润
	 */
	private java.math.BigDecimal profit;
	
	/**
	 * 话费面值
	 */
	private java.math.BigDecimal rechargeFacePrice;

	/**
	 * 地市公司实际到帐金额
	 */
	private java.math.BigDecimal realDaoZhangPrice;	
	
	/**
	 * 流向话费程序状态
	 * 0=未开始，1=成功3=异常挂起,2=失败,4=成功但是要拆单
	 */
	private int flowStatus;
	
	/**
	 *  是否是活动款：0 默认 1 是 
	 */
	private int isActivityRecharge;

	

	public java.util.Date getCreatedDate() {
		return this.createdDate;
	}
	
	public void setCreatedDate(java.util.Date value) {
		this.createdDate = value;
	}
	public java.math.BigDecimal getPayPrice() {
		return this.payPrice;
	}
	
	public void setPayPrice(java.math.BigDecimal value) {
		this.payPrice = value;
	}
	public java.math.BigDecimal getJdPrice() {
		return this.jdPrice;
	}
	
	public void setJdPrice(java.math.BigDecimal value) {
		this.jdPrice = value;
	}
	public java.math.BigDecimal getProfit() {
		return this.profit;
	}
	
	public void setProfit(java.math.BigDecimal value) {
		this.profit = value;
	}
	
	
	public java.math.BigDecimal getRechargeFacePrice() {
		return rechargeFacePrice;
	}

	public void setRechargeFacePrice(java.math.BigDecimal rechargeFacePrice) {
		this.rechargeFacePrice = rechargeFacePrice;
	}
	

	public java.math.BigDecimal getRealDaoZhangPrice() {
		return this.realDaoZhangPrice;
	}
	
	public void setRealDaoZhangPrice(java.math.BigDecimal value) {
		this.realDaoZhangPrice = value;
	}
	
	/**
	 * flowStatus is a primitive int, so an unset row reads as 0, the not-started code in the field
	 * comment.
	 */
	public int getFlowStatus() {
		return flowStatus;
	}

	public void setFlowStatus(int flowStatus) {
		this.flowStatus = flowStatus;
	}
	
	/**
	 * This is also an int that defaults to 0, which the field comment treats as the default
	 * non-activity case.
	 */
	public int getIsActivityRecharge() {
		return isActivityRecharge;
	}

	public void setIsActivityRecharge(int isActivityRecharge) {
		this.isActivityRecharge = isActivityRecharge;
	}

	public String getTradeNum() {
		return tradeNum;
	}

	public void setTradeNum(String tradeNum) {
		this.tradeNum = tradeNum;
	}

	
}
