/*
 * One row of t_product_detail: a keyword and its content that describe a product. ProductDetailRes
 * lists them per product.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;

/**
 * t_product_detail
 */
public class ProductDetail implements Serializable {
	private static final long serialVersionUID = 3184906311632771955L;

	private Integer id;
	/**
	 * Refers to Product.productNo; many detail rows can share one product.
	 */
	private String productNo;
	/**
	 * Pairs with content as one label and its text.
	 */
	private String keyword;
	private String content;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
