package com.talrinor.qiang.api;

import com.talrinor.qiang.model.MemberPhoneInfo;

import java.util.List;

/**
 * Phone ids are ints and customer ids are Strings. getMemberPhone(int, String) scopes the lookup
 * to one customer, unlike the one-argument form. setDefaultMemberPhone likewise takes both the
 * customer and the phone id.
 */
public interface MemberPhoneInfoService {

	/**
	 * 查询用户购卡用手机号
	 * @param id
	 * @return
	 */
	List<MemberPhoneInfo> findAllPhoneByCustomerId(String id);

	/**
	 * 添加手机号
	 * @param memberPhone
	 * @return
	 */
	boolean addMemberPhone(MemberPhoneInfo memberPhone);

	/**
	 * 添加新的默认手机号
	 * @param memberPhone
	 * @return
	 */
	boolean addDefaultMemberPhone(MemberPhoneInfo memberPhone);

	/**
	 * 手机号总数目
	 * @param id
	 * @return
	 */
	int getPhoneCount(String id);

	/**
	 * 更新手机号
	 * @param info
	 * @return
	 */
	boolean updateMemberPhone(MemberPhoneInfo info);

	/**
	 * 设置默认手机号
	 * @param customerId
	 * @param id
	 * @return
	 */
	boolean setDefaultMemberPhone(String customerId, int id);

	/**
	 * 根据用户id获取用户的默认手机号
	 * @param customerId
	 * @return
	 */
	MemberPhoneInfo getDefaultMemberPhone(String customerId);

	/**
	 * 根据ID查找Phone
	 * @param phoneId
	 * @return
	 */
	MemberPhoneInfo getMemberPhone(int phoneId);

	/**
	 * 根据id,客户id查找phone
	 * @param phoneId
	 * @param customerId
	 * @return
	 */
	MemberPhoneInfo getMemberPhone(int phoneId, String customerId);

}
