/*
 * Stores keyword and content detail rows for products in t_product_detail. Rows are added with
 * their generated id and are updated and deleted by id. They are read back by product number,
 * either all of them or the first row for one keyword.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.ProductDetailService;
import com.talrinor.qiang.model.ProductDetail;
import com.talrinor.qiang.model.comm.IResult;

import java.util.Collections;
import java.util.List;

public class ProductDetailServiceImpl implements ProductDetailService {

	private final DatabaseApiImpl db;

	public ProductDetailServiceImpl(DatabaseApiImpl db) {
		this.db = db;
	}

	public IResult addProductDetail(ProductDetail productDetail) {
		productDetail.setId(db.insertKey("insert into t_product_detail (product_no, keyword, content) values (?, ?, ?)",
				productDetail.getProductNo(), productDetail.getKeyword(), productDetail.getContent()).intValue());
		return IResult.createSucc(productDetail);
	}

	public IResult updateProductDetail(ProductDetail productDetail) {
		int n = db.execute("update t_product_detail set keyword = ?, content = ? where id = ?",
				productDetail.getKeyword(), productDetail.getContent(), productDetail.getId());
		// An id that matches no row yields a failure rather than a success with an unchanged
		// object.
		return n == 1 ? IResult.createSucc(productDetail) : IResult.createFail("no such detail");
	}

	public IResult delProductDetail(List<Integer> idList) {
		// An empty list returns 0 without a query, since "in ()" is not valid SQL.
		if (idList.isEmpty()) {
			return IResult.createSucc(0);
		}
		// One placeholder per id: three ids give "?, ?, ?".
		String marks = String.join(", ", Collections.nCopies(idList.size(), "?"));
		return IResult.createSucc(db.execute("delete from t_product_detail where id in (" + marks + ")",
				idList.toArray()));
	}

	public List<ProductDetail> getProductDetail(String id) {
		// The id argument is matched against product_no; rows come back ordered by keyword, then
		// id.
		return db.beans(ProductDetail.class, "select * from t_product_detail where product_no = ? order by keyword, id", id);
	}

	public ProductDetail getProductDetailWithKeyword(String id, String keyWord) {
		// When several rows share a keyword, the one with the lowest id wins.
		return db.bean(ProductDetail.class,
				"select * from t_product_detail where product_no = ? and keyword = ? order by id limit 1", id, keyWord);
	}
}
