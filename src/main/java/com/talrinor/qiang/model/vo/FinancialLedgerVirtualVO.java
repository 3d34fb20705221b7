/*
 * FinancialLedgerVO extended with one BigDecimal face-price amount, juanMainPrice, which is stored
 * and returned unchanged.
 */
package com.talrinor.qiang.model.vo;

public class FinancialLedgerVirtualVO extends FinancialLedgerVO {
	private static final long serialVersionUID = -1176711228226308954L;
	
	/**卷面价格**/
	private java.math.BigDecimal juanMainPrice;

	public java.math.BigDecimal getJuanMainPrice() {
		return juanMainPrice;
	}

	public void setJuanMainPrice(java.math.BigDecimal juanMainPrice) {
		this.juanMainPrice = juanMainPrice;
	}
}
