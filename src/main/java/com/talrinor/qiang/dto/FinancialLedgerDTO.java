/*
 * Base serializable holder for one int product-type code, inherited by the phone, real and virtual
 * ledger DTOs.
 */
package com.talrinor.qiang.dto;

import java.io.Serializable;

public class FinancialLedgerDTO implements Serializable{
	private static final long serialVersionUID = 6384946143422776213L;	


	/**
	 * 话费类型
	 * -1=全部话费
	 * 1=普通话费
	 * 9=地市公司话费
	 * 10=迷你话费			
	 */
	int productType;


	public int getProductType() {
		return productType;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}


}
