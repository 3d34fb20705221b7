package com.talrinor.qiang.api;

import com.talrinor.qiang.model.SysMember;
import com.talrinor.qiang.model.SysMemberExample;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.comm.Pagination;

/**
 * Members are read by id, by tenant plus member, or by username.
 */
public interface SysMemberService {

	SysMember get(String id);
    /**
     * The lookup is scoped by tenantId as well as memberId.
     */
    SysMember getTenant(String tenantId, String memberId);
    SysMember findMemberByUsername(String username);

    /**
     * 开通经销商
     * @param userName
     * @param pwd
     * @param mobile
     * @param email
     * @param dlrNo
     * @param dlrName
     * @param activated
     * @return
     */
	IResult createDealerUser(String userName, String pwd, String mobile, String email, String dlrNo, String dlrName, Byte activated);
	
	/**
	 * 添加系统用户
	 * @param userName
	 * @param pwd
	 * @param mobile
	 * @return
	 */
	IResult createSysUser(String userName, String pwd, String mobile);

	/**
	 * Returns true when the given userName already exists.
	 */
	boolean isExistsNo(String userName);
	
	/**
	 * Uses the same example criteria as countSysMember, paged by pageNo and pageSize.
	 */
	Pagination<SysMember> list(SysMemberExample example, int pageNo, int pageSize);
	
	int countSysMember(SysMemberExample example);
}
