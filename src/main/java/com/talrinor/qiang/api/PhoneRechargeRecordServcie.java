package com.talrinor.qiang.api;

import com.talrinor.qiang.dto.PhoneRechargeRecordReq;
import com.talrinor.qiang.dto.PhoneRechargeRecordRes;
import com.talrinor.qiang.model.Orders;
import com.talrinor.qiang.model.PhoneRechargeRecord;
import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.comm.Pagination;

/**
 * Records are looked up by order number. createOrUpdateRechargeRecord takes the order, product,
 * phone and the channel's recharge number together. A second call for an order that already has a
 * record updates it instead of adding another. getTotalCount takes the same request object as the
 * paged query.
 */
public interface PhoneRechargeRecordServcie {

	/**
	 * 添加记录
	 * @param record
	 * @return
	 */
	int addRechargeRecord(PhoneRechargeRecord record);
	
	/**
	 * 查询记录，如果已经存在这条记录，则更新，否则添加
	 * @param order
	 * @param product
	 * @param phoneNo
	 * @param rechargeNo （充值渠道返回的唯一编号）
	 * @return
	 */
	int createOrUpdateRechargeRecord(Orders order, Product product, String phoneNo, String rechargeNo);
	/**
	 * 更新记录
	 * @param record
	 * @return
	 */
	int updateRechargeRecord(PhoneRechargeRecord record);

	/**
	 * 按条件分页查询
	 * @param req
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	Pagination<PhoneRechargeRecordRes> getPhoneRechargeRecordByReq(
			PhoneRechargeRecordReq req, Integer pageNo, Integer pageSize);

	/**
	 * 获取总数
	 * @param req
	 * @return
	 */
	int getTotalCount(PhoneRechargeRecordReq req);
	/**
	 * 根据订单号获取到充值记录
	 * @param orderNo
	 * @return
	 */
	PhoneRechargeRecord getRechargeRecordByOrderNo(String orderNo);

	/**
	 * 获取某手机号当月已充值的次数
	 * @param phoneNo
	 * @return
	 */
	int getCurrMonthCount(String phoneNo);

	/**
	 * 判断手机号是否合法
	 * @param phoneNo
	 * @return
	 */
	boolean isLegalPhoneNo(String phoneNo);

}
