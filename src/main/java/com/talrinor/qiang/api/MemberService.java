package com.talrinor.qiang.api;

import com.talrinor.qiang.model.Member;
import com.talrinor.qiang.model.MemberExample;
import com.talrinor.qiang.model.comm.IResult;

import java.util.List;

/**
 * addMember returns an IResult, while updateByPrimaryKey returns a row count. getMembers filters
 * by a MemberExample criteria object rather than by single fields.
 */
public interface MemberService {

	/**
	 * 录入用户信息，完成第一次注册
	 * @param member
	 * @return
	 */
	IResult addMember(Member member );

	/**
	 * 根据customerId获取到member
	 * @param customerId
	 * @return
	 */
	Member getMemberByCustomerId(String customerId);
	
	/**
	 * 登录成功后更新wytoken
	 * @param customerId
	 * @param wytoken
	 */
	void updateWYToken(String customerId, String wytoken);

	/**
	 * 实名认证成功后更新用户信息
	 * @param customerId
	 * @param isCerti
	 */
	void certi(String customerId, boolean isCerti);

	/**
	 * 更新用户信息
	 * @param member
	 * @return
	 */
	int updateByPrimaryKey(Member member);

	/**
	 * 根据实体类中的属性来查询List<Member>
	 * @param memberExample
	 * @return
	 */
	List<Member> getMembers(MemberExample memberExample);
}
