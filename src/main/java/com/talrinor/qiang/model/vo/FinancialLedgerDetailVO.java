package com.talrinor.qiang.model.vo;

import java.util.Date;

/**
 * 财务记账明细VO: one paid order
 */
public class FinancialLedgerDetailVO extends FinancialLedgerVO {
	private static final long serialVersionUID = -2265020940761582236L;

	private String orderNo;
	private String tradeNum;
	private String productNo;
	private String productName;
	private Date payTime;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getTradeNum() {
		return tradeNum;
	}

	public void setTradeNum(String tradeNum) {
		this.tradeNum = tradeNum;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}
}
