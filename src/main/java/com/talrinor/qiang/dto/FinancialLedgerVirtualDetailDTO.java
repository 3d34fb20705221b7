/*
 * Adds the order number to the virtual-goods ledger row, so each row stands for a single order.
 */
package com.talrinor.qiang.dto;

/**
 * Ledger row of one paid virtual-goods order; clearDate is its pay time
 */
public class FinancialLedgerVirtualDetailDTO extends FinancialLedgerVirtualDTO {
	private static final long serialVersionUID = -3545712629224902350L;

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
