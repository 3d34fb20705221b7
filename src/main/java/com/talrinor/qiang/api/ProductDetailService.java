package com.talrinor.qiang.api;

import com.talrinor.qiang.model.ProductDetail;
import com.talrinor.qiang.model.comm.IResult;

import java.util.List;

/**
 * Details belong to a product id given as a String. delProductDetail takes detail ids as Integers.
 * getProductDetailWithKeyword returns a single detail, not a list.
 */
public interface ProductDetailService {

	/**
	 * 单独添加商品详情
	 * @param productDetail
	 * @return
	 */
	IResult addProductDetail(ProductDetail productDetail);
	
	/**更新ProductDetail
	 * @param productDetail
	 * @return
	 */
	IResult updateProductDetail(ProductDetail productDetail);

	/**
	 * 解除某个商品对象详情
	 * @param idList
	 * @return
	 */
	IResult delProductDetail(List<Integer> idList);

	/**
	 * 根据ID获取到商品相关的详情，按关键字排序
	 * @param id
	 * @return
	 */
	List<ProductDetail> getProductDetail(String id);

	/**
	 * 按关键字获取ProductDetail
	 * @param id
	 * @param keyWord
	 * @return
	 */
	ProductDetail getProductDetailWithKeyword(String id, String keyWord);

}
