/*
 * Base serializable ledger record holding per-entry settlement figures: a ledger code, merchant
 * and bank subsidies, settlement total and count, original order amount, activity discount,
 * product type and the accounting month due for clearing. FinancialLedgerPhoneVO and
 * FinancialLedgerVirtualVO extend it, so fields added here appear in both subclasses.
 */
package com.talrinor.qiang.model.vo;

import java.io.Serializable;

/**
 * 
 * 功能描述：财务记账VO
 */
public class FinancialLedgerVO implements Serializable {
	
	/**
	 * Changing it breaks deserialization of instances, including subclass instances, serialized
	 * with the old value.
	 */
	private static final long serialVersionUID = -5552885211674564056L;

	/** 每笔财务账码 ***/
	private String footLogic;

	/** 商家补贴 ***/
	private java.math.BigDecimal shopPound;

	/** 银行补贴 ***/
	private java.math.BigDecimal bankPound;

	/** 结算总额 ***/
	private java.math.BigDecimal totalPrice;

	/** 结算单数 ***/
	private int tradeCount;

	/** 原订单金额 **/
	private java.math.BigDecimal orgOrderPrice;

	/** 活动优惠额 **/
	private java.math.BigDecimal activityCosts;

	/** 产品类型 **/
	private int productType;

	/** 应该结算会计月 **/
	private java.util.Date clearDate;
	
	public String getFootLogic() {
		return footLogic;
	}
	public void setFootLogic(String footLogic) {
		this.footLogic = footLogic;
	}
	public java.math.BigDecimal getShopPound() {
		return shopPound;
	}
	public void setShopPound(java.math.BigDecimal shopPound) {
		this.shopPound = shopPound;
	}
	public java.math.BigDecimal getBankPound() {
		return bankPound;
	}
	public void setBankPound(java.math.BigDecimal bankPound) {
		this.bankPound = bankPound;
	}
	public java.math.BigDecimal getTotalPrice() {
		return totalPrice;
	}
	/**
	 * Stored as given; no relation to orgOrderPrice, activityCosts or the subsidies is computed or
	 * checked.
	 */
	public void setTotalPrice(java.math.BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}
	public int getTradeCount() {
		return tradeCount;
	}
	/**
	 * Primitive int, so an unset count reads as 0 while unset amounts read as null.
	 */
	public void setTradeCount(int tradeCount) {
		this.tradeCount = tradeCount;
	}
	public java.math.BigDecimal getOrgOrderPrice() {
		return orgOrderPrice;
	}
	public void setOrgOrderPrice(java.math.BigDecimal orgOrderPrice) {
		this.orgOrderPrice = orgOrderPrice;
	}
	public java.math.BigDecimal getActivityCosts() {
		return activityCosts;
	}
	public void setActivityCosts(java.math.BigDecimal activityCosts) {
		this.activityCosts = activityCosts;
	}
	public int getProductType() {
		return productType;
	}
	public void setProductType(int productType) {
		this.productType = productType;
	}
	public java.util.Date getClearDate() {
		return clearDate;
	}
	public void setClearDate(java.util.Date clearDate) {
		this.clearDate = clearDate;
	}
}
