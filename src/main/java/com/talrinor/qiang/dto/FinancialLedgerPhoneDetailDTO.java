/*
 * Flat serializable record of one recharge order's detail, covering order identifiers, wallet and
 * phone targets, a payment split between bank and other channels, bank card fees and several int
 * status codes. Unlike the phone ledger row, it does not extend the product-type base class, so it
 * carries no product type. Every member is a plain field with a getter and setter, so no total,
 * profit or bank cost is computed here. Callers must fill each amount consistently.
 */
package com.talrinor.qiang.dto;

import java.io.Serializable;

public class FinancialLedgerPhoneDetailDTO implements Serializable{

	/**
	 * A fixed UID keeps serialized instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = -1901724635587625941L;
	
	
	/**
	 * 充值订单号
	 */	
	private String rechargeOrderNo;

	/**
	 * 第三方订单号
	 */	
	private String tradeNum;

	/**
	 * THIRDORDER第三方订单的第三方来源,该字段暂存为支付名称
	 */
	private String orderFrom;
	/**
	 * 第三方订单号
	 */
	private String channelOrderNo;

	/**
	 * 发起日期
	 */
	private java.util.Date createdDate;
	
	/**
	 * 发起日期
	 */
	
	private java.util.Date createdTime;

	/**
	 * 钱包账号
	 */
	private String walletAccount;
	
	/**
	 * 钱包id
	 */
	private String walletId;
	
	/**
	 * 实付金额
	 */
	private java.math.BigDecimal payPrice;

	/**
	 * 采购价
	 */
	private java.math.BigDecimal jdPrice;

	/**
	 * 利润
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
	 * 充值渠道
	 * 1=话费流向;2=分分财神;3=QQ加油包;4=钱方
	 */
	private int rechargeChannel;
	
	
	/**
	 * 充值号码
	 */
	private String rechargePhoneNo;
	
	/**
	 * 运营商
	 * 中国移动;中国联通;中国电信
	 */
	private String operators;
	
	/**
	 * 地区
	 * 广东;北京
	 */
	private String area;
	
	/**
	 * 支付流水号
	 */
	private String payFlowNo;
	
	/**
	 * 支付时间
	 */
	private java.util.Date payDate;	
	
	/**
	 * 状态
	 * 0,1完成;2异常;3未处理
	 */
	private int flowStatus;
	
	/**
	 * 异常详细原因
	 */
	private String payFailReason;	
	
	/**
	 * 银行卡号
	 */
	private String bankNo;
	
	/**
	 * 银行支付价格
	 */
	private java.math.BigDecimal bankPayPrice;
	
	/**
	 * 微信/余额/保险支付价格
	 */
	private java.math.BigDecimal otherPayPrice;
	
	/**
	 *  是否是活动款：0 默认 1 是 
	 */
	private int isActivityRecharge;
	
	/**
	 * 0 表示非信用卡 1借记卡 2贷记卡
	 */
	private int cardType;
	
	/**
	 * 银行所需要支付的费率，无论是借记卡还是信用卡都是这里
	 */
	private double bankRates;
	
	/**
	 * 银行所需要支付的费用
	 */
	private java.math.BigDecimal bankCosts;

	/**
	 * 活动类型 1为混合 2为独立 3为无活动
	 */
	private int activityType;
	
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

	/**
	 * channelOrderNo and tradeNum carry the same field description but are separate fields.
	 * Setting one leaves the other unchanged.
	 */
	public String getChannelOrderNo() {
		return channelOrderNo;
	}

	public void setChannelOrderNo(String channelOrderNo) {
		this.channelOrderNo = channelOrderNo;
	}

	/**
	 * createdDate and createdTime are independent Date fields, and setting one does not update the
	 * other. The setters store the caller's Date reference, so later mutation of that object shows
	 * through here.
	 */
	public java.util.Date getCreatedDate() {
		return this.createdDate;
	}
	
	public void setCreatedDate(java.util.Date value) {
		this.createdDate = value;
	}
	
	public java.util.Date getCreatedTime() {
		return this.createdTime;
	}
	
	public void setCreatedTime(java.util.Date value) {
		this.createdTime = value;
	}
	
	public String getWalletAccount() {
		return this.walletAccount;
	}
	
	public void setWalletAccount(String value) {
		this.walletAccount = value;
	}
	public String getWalletId() {
		return this.walletId;
	}
	
	public void setWalletId(String value) {
		this.walletId = value;
	}
	/**
	 * payPrice, bankPayPrice and otherPayPrice are stored separately. Nothing here makes the bank
	 * and other parts add up to the paid amount, so callers keep the split consistent.
	 */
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
		return this.rechargeFacePrice;
	}
	
	public void setRechargeFacePrice(java.math.BigDecimal value) {
		this.rechargeFacePrice = value;
	}
	public java.math.BigDecimal getRealDaoZhangPrice() {
		return this.realDaoZhangPrice;
	}
	
	public void setRealDaoZhangPrice(java.math.BigDecimal value) {
		this.realDaoZhangPrice = value;
	}
	
	/**
	 * rechargeChannel is an int that reads 0 when never set, which is not one of the codes listed
	 * on the field.
	 */
	public int getRechargeChannel() {
		return this.rechargeChannel;
	}
	
	public void setRechargeChannel(int value) {
		this.rechargeChannel = value;
	}
	
	
	public String getRechargePhoneNo() {
		return this.rechargePhoneNo;
	}
	
	public void setRechargePhoneNo(String value) {
		this.rechargePhoneNo = value;
	}
	
	
	public String getOperators() {
		return this.operators;
	}
	
	public void setOperators(String value) {
		this.operators = value;
	}

	
	public String getArea() {
		return this.area;
	}
	
	public void setArea(String value) {
		this.area = value;
	}
	
	public String getPayFlowNo() {
		return this.payFlowNo;
	}
	
	public void setPayFlowNo(String value) {
		this.payFlowNo = value;
	}
	
	public java.util.Date getPayDate() {
		return this.payDate;
	}
	
	public void setPayDate(java.util.Date value) {
		this.payDate = value;
	}

	/**
	 * flowStatus defaults to 0, which the field comment groups with 1 as complete, so a row whose
	 * status was never set reads as finished.
	 */
	public int getFlowStatus() {
		return this.flowStatus;
	}
	
	public void setFlowStatus(int value) {
		this.flowStatus = value;
	}
	
	public String getPayFailReason() {
		return this.payFailReason;
	}
	
	public void setPayFailReason(String value) {
		this.payFailReason = value;
	}
	
	public String getBankNo() {
		return this.bankNo;
	}
	
	public void setBankNo(String value) {
		this.bankNo = value;
	}
	
	public java.math.BigDecimal getBankPayPrice() {
		return this.bankPayPrice;
	}
	
	public void setBankPayPrice(java.math.BigDecimal value) {
		this.bankPayPrice = value;
	}
	
	public java.math.BigDecimal getOtherPayPrice() {
		return this.otherPayPrice;
	}
	
	public void setOtherPayPrice(java.math.BigDecimal value) {
		this.otherPayPrice = value;
	}
	
	public int getIsActivityRecharge() {
		return this.isActivityRecharge;
	}
	
	public void setIsActivityRecharge(int value) {
		this.isActivityRecharge = value;
	}
	
	
	/**
	 * cardType 0 means not a card per the field comment, and it is also the value for a row where
	 * it was never set.
	 */
	public int getCardType() {
		return cardType;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	/**
	 * bankRates is a double while bankCosts is a BigDecimal, and no cost is derived from the rate
	 * here. For example, a rate of 0.006 on 100.00 gives 0.60 only if the caller computes and sets
	 * it. BigDecimal.valueOf(double) goes through the decimal string form, while new
	 * BigDecimal(double) keeps the binary rounding error.
	 */
	public double getBankRates() {
		return bankRates;
	}

	public void setBankRates(double bankRates) {
		this.bankRates = bankRates;
	}

	public java.math.BigDecimal getBankCosts() {
		return bankCosts;
	}

	public void setBankCosts(java.math.BigDecimal bankCosts) {
		this.bankCosts = bankCosts;
	}

	/**
	 * activityType reads 0 until set, which is none of the 1 to 3 codes listed on the field.
	 */
	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public String getTradeNum() {
		return tradeNum;
	}

	public void setTradeNum(String tradeNum) {
		this.tradeNum = tradeNum;
	}
	
}
