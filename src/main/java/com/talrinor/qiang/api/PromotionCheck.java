package com.talrinor.qiang.api;

import com.talrinor.qiang.model.comm.IResult;

/**
 * 快速判断用户是否能够购买商品（促销使用）
 * 
 */
public interface PromotionCheck {

	/**
	 * 判断用户是否能够购买商品（促销使用）
	 * @param customerId
	 * @param productNo
	 * @param promotionId	促销ID
	 * @return
	 */
	IResult checkCondition(String customerId, String productNo, String promotionId);

	/**
	 * 失败将返回结果
	 * @param customerId
	 * @param productNo
	 * @param promotionId	促销ID
	 * @return
	 */
	IResult getFailResult(String customerId, String productNo, String promotionId);

}
