/*
 * Product fields plus the list of keyword and content rows that belong to it.
 */
package com.talrinor.qiang.dto;

import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.ProductDetail;

import java.util.List;

/**
 * A product with its details
 */
public class ProductDetailRes extends Product {
	private static final long serialVersionUID = 4150691374826763771L;

	/**
	 * Each ProductDetail carries its own productNo, which should match this product's productNo.
	 */
	private List<ProductDetail> details;

	public List<ProductDetail> getDetails() {
		return details;
	}

	public void setDetails(List<ProductDetail> details) {
		this.details = details;
	}
}
