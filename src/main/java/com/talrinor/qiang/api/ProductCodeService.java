package com.talrinor.qiang.api;

import com.talrinor.qiang.model.ProductCode;
import com.talrinor.qiang.model.comm.IResult;

import java.util.List;

/**
 * The one-argument getProductCode is not a plain read. It hands out a code and marks it shipped,
 * so every call uses up one serial number.
 */
public interface ProductCodeService {

	/**
	 * 新增一个ProductCode
	 * @param productCode
	 * @return
	 */
	IResult addProductCode(ProductCode productCode);

	/**
	 * 批量添加商品序列号
	 * @param productCodes
	 * @return
	 */
	IResult addproductCodeList(List<ProductCode> productCodes);

	/**
	 * 根据Code获取到productCode
	 * @param productNo
	 * @param code
	 */
	ProductCode getProductCode(String productNo, String code);
	
	/**
	 *  获得一个序列号，发货用，并将该序列号置为已发货
	 * @param productNo
	 */
	ProductCode getProductCode(String productNo);

	/**
	 * 包装序列号
	 * @param productNo
	 * @param prefix
	 * @param suffix
	 * @param code
	 * @return
	 */
	ProductCode buildCode(String productNo, String prefix, String suffix, String code);
}
