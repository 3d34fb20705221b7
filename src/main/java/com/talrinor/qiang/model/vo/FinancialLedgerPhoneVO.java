/*
 * Aggregated recharge ledger row: extends FinancialLedgerVO, inheriting its settlement totals,
 * counts, product type and clearing date, and adds a statistics date, summed price amounts, a
 * recharge status and an activity-recharge flag. All accessors are plain field reads and writes
 * with no aggregation logic of their own.
 */
package com.talrinor.qiang.model.vo;

/**
 * 充值业务财务账
 */
public class FinancialLedgerPhoneVO extends FinancialLedgerVO {
	private static final long serialVersionUID = -5422871224862679870L;
	/** 统计时间 **/
	private java.util.Date createdDate;

	/** 充值单价 **/
	private java.math.BigDecimal payPrice;

	/** 充值总额 **/
	private java.math.BigDecimal jdPrice;

	/** 利润 **/
	private java.math.BigDecimal profit;

	/** 充值面值 **/
	private java.math.BigDecimal rechargeFacePrice;

	/** 实际到账 **/
	private java.math.BigDecimal realDaoZhangPrice;
	
	/** 充值状态 **/
	private int flowStatus;
	
	/** 是否活动充值**/
	private int isActivityRecharge;

	public java.util.Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(java.util.Date createdDate) {
		this.createdDate = createdDate;
	}

	public java.math.BigDecimal getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(java.math.BigDecimal payPrice) {
		this.payPrice = payPrice;
	}

	public java.math.BigDecimal getJdPrice() {
		return jdPrice;
	}

	public void setJdPrice(java.math.BigDecimal jdPrice) {
		this.jdPrice = jdPrice;
	}

	public java.math.BigDecimal getProfit() {
		return profit;
	}

	/**
	 * Stored as given; it is not derived from jdPrice or payPrice here.
	 */
	public void setProfit(java.math.BigDecimal profit) {
		this.profit = profit;
	}

	public java.math.BigDecimal getRechargeFacePrice() {
		return rechargeFacePrice;
	}

	public void setRechargeFacePrice(java.math.BigDecimal rechargeFacePrice) {
		this.rechargeFacePrice = rechargeFacePrice;
	}

	public java.math.BigDecimal getRealDaoZhangPrice() {
		return realDaoZhangPrice;
	}

	public void setRealDaoZhangPrice(java.math.BigDecimal realDaoZhangPrice) {
		this.realDaoZhangPrice = realDaoZhangPrice;
	}

	public int getFlowStatus() {
		return flowStatus;
	}

	/**
	 * Unset reads as 0, the same as a stored 0.
	 */
	public void setFlowStatus(int flowStatus) {
		this.flowStatus = flowStatus;
	}

	public int getIsActivityRecharge() {
		return isActivityRecharge;
	}

	/**
	 * Plain int flag with no range check; unset reads as 0.
	 */
	public void setIsActivityRecharge(int isActivityRecharge) {
		this.isActivityRecharge = isActivityRecharge;
	}
}
