/*
 * Adds the order number to the real-goods ledger row, so each row stands for a single order.
 */
package com.talrinor.qiang.dto;

/**
 * Ledger row of one paid real-goods order; clearDate is its pay time
 */
public class FinancialLedgerRealDetailDTO extends FinancialLedgerRealDTO {
	private static final long serialVersionUID = -1445048383864889932L;

	/**
	 * Identifies the single order that this ledger row covers.
	 */
	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
