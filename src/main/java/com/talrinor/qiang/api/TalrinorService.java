package com.talrinor.qiang.api;

import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.talrinor.WebPayReqDto;

/**
 * amount is a float, which cannot hold every two-decimal value exactly; 0.1, for example, is
 * stored only approximately.
 */
public interface TalrinorService {

	/**
	 * 通过参数获取到支付请求对象
	 * @param orderNo
	 * @param customerId
	 * @param productId
	 * @param amount
	 * @param callback
	 * @param notifyUrl
	 * @return
	 */
	WebPayReqDto getPayReqDTO(String orderNo, String customerId,
			String productId, float amount, String callback, String notifyUrl);

	/**
	 * 查询订单支付结果详情(查实时)
	 * @param orderNo
	 * @return
	 */
	IResult query(String orderNo);

	/**
	 * 申请退款
	 * @param orderNo
	 * @return
	 */
	IResult refund(String orderNo);

	/**
	 * 支付完成后的异步调用
	 * @param params
	 * @return
	 */
	IResult payAsyncNotify(String params);

}
