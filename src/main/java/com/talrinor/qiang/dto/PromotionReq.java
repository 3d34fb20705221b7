/*
 * Serializable request object for a promotion, holding its id, role, product number, name, dates,
 * pay type, promotion type and a coupon flag. The fields are public and are also exposed through
 * getters and setters. Code can therefore assign them directly and bypass the accessors.
 */
package com.talrinor.qiang.dto;

import java.io.Serializable;

public class PromotionReq implements Serializable{
	private static final long serialVersionUID = 1L;
	/*
	 * 活动编号
	 */
	public String promotionId;
	
	/*
	 * 活动角色：1、主机、2、配件、3、赠品（不存入数据库）
	 */
	public String promotionRole;
	/*
	 * 商品编号
	 */
	public String productNo;
	
	/*
	 * 活动名称
	 */
	public String promotionName;
	
	/*
	 * 活动时间   （多个日期用；隔开）
	 */
	public String promotionDate;
	
	/*
	 * 支付支式：  1 现金  2 微信
	 */
	public String payType;
	
	/*
	 * 活动类型   1、合约机   2、裸机          
	 */
	public String promotionType;
	
	/*
	 * 是否用到优惠券    0 没有优惠券   1使用优惠券
	 */
	public int status;

	
	/**
	 * The no-arg constructor leaves every String null and status at 0, the no-coupon value, for
	 * callers that fill fields afterwards.
	 */
	public PromotionReq(){
		
	}

	/**
	 * Parameters follow the String field order. status is not a parameter and has no getter or
	 * setter, so it changes only by direct field assignment.
	 */
	public PromotionReq(String promotionId, String promotionRole,
			String productNo, String promotionName, String promotionDate,
			String payType, String promotionType) {
		super();
		this.promotionId = promotionId;
		this.promotionRole = promotionRole;
		this.productNo = productNo;
		this.promotionName = promotionName;
		this.promotionDate = promotionDate;
		this.payType = payType;
		this.promotionType = promotionType;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public String getPromotionRole() {
		return promotionRole;
	}

	public void setPromotionRole(String promotionRole) {
		this.promotionRole = promotionRole;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	/**
	 * promotionDate is kept as one raw String, and splitting the separated dates is left to
	 * callers.
	 */
	public String getPromotionDate() {
		return promotionDate;
	}

	public void setPromotionDate(String promotionDate) {
		this.promotionDate = promotionDate;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}
	
	
}
