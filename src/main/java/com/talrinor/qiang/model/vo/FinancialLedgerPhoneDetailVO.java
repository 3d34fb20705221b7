/*
 * Per-order detail record for the recharge business, extending FinancialLedgerDetailVO with
 * recharge and channel order numbers, creation date and time, wallet account and id, price
 * amounts, recharge channel, phone number, operator, area, and the payment flow number, time,
 * status and failure reason. Each accessor only reads or writes its own field; nothing here
 * computes one amount from another or checks a status, so consistency between the figures is up to
 * whoever fills the object.
 */
package com.talrinor.qiang.model.vo;

/**
 * 充值业务财务账明细
 */
public class FinancialLedgerPhoneDetailVO extends FinancialLedgerDetailVO {
	/**
	 * Serialization id for this subclass; altering it breaks reading instances serialized with the
	 * old value.
	 */
	private static final long serialVersionUID = -4920058006023298712L;
	/** 充值订单号 **/
	private String rechargeOrderNo;

	/** 订单来源渠道 **/
	private String orderFrom;

	/** 渠道订单ID **/
	private String channelOrderNo;

	/** 日期 **/
	private java.util.Date createdDate;

	/** 时间 **/
	private java.util.Date createdTime;

	/** 钱包账户 **/
	private String walletAccount;

	/** 钱包ID **/
	private String walletId;

	/** 充值单价 **/
	private java.math.BigDecimal payPrice;

	/** 充值总额 **/
	private java.math.BigDecimal jdPrice;

	/** 利润 **/
	private java.math.BigDecimal profit;

	/** 充值面值 **/
	private java.math.BigDecimal rechargeFacePrice;

	/** 实际到账金额 **/
	private java.math.BigDecimal realDaoZhangPrice;

	/** 充值通道 **/
	private int rechargeChannel;

	/** 充值手机号 **/
	private String rechargePhoneNo;

	/** 运营商 **/
	private String operators;

	/** 归属地 **/
	private String area;
	
	/** 支付流水号 **/
	private String payFlowNo;
	
	/** 支付时间**/
	private java.util.Date payDate;
	
	/** 流水状态**/
	private int flowStatus;
	
	/** 支付失败原因**/
	private String payFailReason;
	

	public String getRechargeOrderNo() {
		return rechargeOrderNo;
	}

	public void setRechargeOrderNo(String rechargeOrderNo) {
		this.rechargeOrderNo = rechargeOrderNo;
	}

	public String getOrderFrom() {
		return orderFrom;
	}

	public void setOrderFrom(String orderFrom) {
		this.orderFrom = orderFrom;
	}

	public String getChannelOrderNo() {
		return channelOrderNo;
	}

	public void setChannelOrderNo(String channelOrderNo) {
		this.channelOrderNo = channelOrderNo;
	}

	public java.util.Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * Date and time are held as two separate Date fields; nothing here derives one from the other,
	 * and each setter keeps the caller's reference.
	 */
	public void setCreatedDate(java.util.Date createdDate) {
		this.createdDate = createdDate;
	}

	public java.util.Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(java.util.Date createdTime) {
		this.createdTime = createdTime;
	}

	public String getWalletAccount() {
		return walletAccount;
	}

	public void setWalletAccount(String walletAccount) {
		this.walletAccount = walletAccount;
	}

	public String getWalletId() {
		return walletId;
	}

	public void setWalletId(String walletId) {
		this.walletId = walletId;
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
	 * Profit is stored as given, not calculated from payPrice or jdPrice, so callers must set it
	 * alongside those amounts.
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

	/**
	 * BigDecimal amounts are null until set, unlike the int fields, which default to 0.
	 */
	public void setRealDaoZhangPrice(java.math.BigDecimal realDaoZhangPrice) {
		this.realDaoZhangPrice = realDaoZhangPrice;
	}

	public int getRechargeChannel() {
		return rechargeChannel;
	}

	/**
	 * Any int is accepted; an unset channel reads as 0.
	 */
	public void setRechargeChannel(int rechargeChannel) {
		this.rechargeChannel = rechargeChannel;
	}

	public String getRechargePhoneNo() {
		return rechargePhoneNo;
	}

	public void setRechargePhoneNo(String rechargePhoneNo) {
		this.rechargePhoneNo = rechargePhoneNo;
	}

	public String getOperators() {
		return operators;
	}

	public void setOperators(String operators) {
		this.operators = operators;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getPayFlowNo() {
		return payFlowNo;
	}

	public void setPayFlowNo(String payFlowNo) {
		this.payFlowNo = payFlowNo;
	}

	public java.util.Date getPayDate() {
		return payDate;
	}

	public void setPayDate(java.util.Date payDate) {
		this.payDate = payDate;
	}

	public int getFlowStatus() {
		return flowStatus;
	}

	/**
	 * Any int is accepted; an unset status reads as 0, which cannot be told apart from a stored 0.
	 */
	public void setFlowStatus(int flowStatus) {
		this.flowStatus = flowStatus;
	}

	public String getPayFailReason() {
		return payFailReason;
	}

	/**
	 * Stored as free text independent of flowStatus; nothing clears it when the status changes.
	 */
	public void setPayFailReason(String payFailReason) {
		this.payFailReason = payFailReason;
	}
}
