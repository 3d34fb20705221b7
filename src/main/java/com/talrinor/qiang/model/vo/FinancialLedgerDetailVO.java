/*
 * Adds the order and gateway trade numbers to a ledger row, so each row names one paid order.
 */
package com.talrinor.qiang.model.vo;

/**
 * 财务记账明细VO: one paid order; clearDate is its pay time
 */
public class FinancialLedgerDetailVO extends FinancialLedgerVO {
	private static final long serialVersionUID = 1914402663608126208L;

	/**
	 * The order that this ledger row covers.
	 */
	private String orderNo;
	/**
	 * The payment's trade number, the value held in Orders.tradeNumber.
	 */
	private String tradeNum;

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
}
