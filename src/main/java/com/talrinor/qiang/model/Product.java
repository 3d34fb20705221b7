/*
 * One row of t_product: identity, type, three prices, stock, score and a count of completed
 * payments. ProductReq filters by name and type, ProductDetailRes adds detail rows, and orders and
 * recharge records refer to productNo.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * t_product
 */
public class Product implements Serializable {
	private static final long serialVersionUID = 3641884322046627140L;

	private String productNo;
	private String productName;
	/**
	 * A Byte code such as ConstantUtils.PRODUCT_RECHARGE, which the example uses for phone
	 * recharge goods.
	 */
	private Byte productType;
	/**
	 * The selling price that orders copy, for example 9.90.
	 */
	private BigDecimal price;
	/**
	 * Kept beside price, so the two can differ.
	 */
	private BigDecimal orgPrice;
	/**
	 * The top-up value that recharge records copy into facePrice.
	 */
	private BigDecimal facePrice;
	/**
	 * Stored in the table; the Redis count set by initRInventory is a separate number that must be
	 * kept apart from this one.
	 */
	private Integer inventory;
	/**
	 * A Double, unlike the Integer score on Orders.
	 */
	private Double score;
	/**
	 * A count of this product's completed payments.
	 */
	private Integer payCompleteCount;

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

	public Byte getProductType() {
		return productType;
	}

	public void setProductType(Byte productType) {
		this.productType = productType;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getOrgPrice() {
		return orgPrice;
	}

	public void setOrgPrice(BigDecimal orgPrice) {
		this.orgPrice = orgPrice;
	}

	public BigDecimal getFacePrice() {
		return facePrice;
	}

	public void setFacePrice(BigDecimal facePrice) {
		this.facePrice = facePrice;
	}

	public Integer getInventory() {
		return inventory;
	}

	public void setInventory(Integer inventory) {
		this.inventory = inventory;
	}

	public Double getScore() {
		return score;
	}

	public void setScore(Double score) {
		this.score = score;
	}

	public Integer getPayCompleteCount() {
		return payCompleteCount;
	}

	public void setPayCompleteCount(Integer payCompleteCount) {
		this.payCompleteCount = payCompleteCount;
	}
}
