/*
 * Stores and looks up back-office user accounts in t_sys_member through DatabaseApiImpl. The two
 * creation entry points each fill a SysMember with their own fields, then pass it to one private
 * create step. That step rejects a taken username, assigns a random id, hashes the password with
 * that id and inserts the row. Lookups return a single bean by id, by tenant and id, or by
 * username. list and countSysMember append the example's SQL fragment and its bound parameters to
 * a fixed table clause.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.SysMemberService;
import com.talrinor.qiang.model.SysMember;
import com.talrinor.qiang.model.SysMemberExample;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.comm.Pagination;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.UUID;

/**
 * A dealer's tenant is its dealer number. Passwords are stored as sha256(id + password), the
 * random id serving as salt.
 */
public class SysMemberServiceImpl implements SysMemberService {

	private final DatabaseApiImpl db;

	public SysMemberServiceImpl(DatabaseApiImpl db) {
		this.db = db;
	}

	public SysMember get(String id) {
		return db.bean(SysMember.class, "select * from t_sys_member where id = ?", id);
	}

	/**
	 * Both tenant and id must match, so a member of another dealer is not returned; the member
	 * test expects null for tenant "other".
	 */
	public SysMember getTenant(String tenantId, String memberId) {
		return db.bean(SysMember.class, "select * from t_sys_member where tenant_id = ? and id = ?", tenantId, memberId);
	}

	public SysMember findMemberByUsername(String username) {
		return db.bean(SysMember.class, "select * from t_sys_member where username = ?", username);
	}

	public IResult createDealerUser(String userName, String pwd, String mobile, String email, String dlrNo,
			String dlrName, Byte activated) {
		SysMember member = new SysMember();
		// A dealer user's tenant and dealer number hold the same value.
		member.setTenantId(dlrNo);
		member.setEmail(email);
		member.setDlrNo(dlrNo);
		member.setDlrName(dlrName);
		member.setActivated(activated);
		return create(member, userName, pwd, mobile);
	}

	public IResult createSysUser(String userName, String pwd, String mobile) {
		SysMember member = new SysMember();
		// System users are always activated and carry no tenant, email or dealer fields, so those
		// columns take whatever SysMember's getters give for unset fields.
		member.setActivated((byte) 1);
		return create(member, userName, pwd, mobile);
	}

	private IResult create(SysMember member, String userName, String pwd, String mobile) {
		// A duplicate username ends here with a fail result, and nothing is written.
		if (isExistsNo(userName)) {
			return IResult.createFail("username already taken");
		}
		// The id must exist before hashing because it salts the hash: id "abc" with password "p"
		// hashes the text "abcp".
		member.setId(UUID.randomUUID().toString());
		member.setUsername(userName);
		member.setPassword(DigestUtils.sha256Hex(member.getId() + pwd));
		member.setMobile(mobile);
		// create_time comes from the database clock through now(), not from the JVM.
		db.execute("insert into t_sys_member (id, tenant_id, username, password, mobile, email, dlr_no, dlr_name,"
				+ " activated, create_time) values (?, ?, ?, ?, ?, ?, ?, ?, ?, now())", member.getId(), member.getTenantId(),
				userName, member.getPassword(), mobile, member.getEmail(), member.getDlrNo(), member.getDlrName(),
				member.getActivated());
		// The result carries the member with its new id and hashed password, never the plain one.
		return IResult.createSucc(member);
	}

	public boolean isExistsNo(String userName) {
		return db.count("select count(*) from t_sys_member where username = ?", userName) > 0;
	}

	public Pagination<SysMember> list(SysMemberExample example, int pageNo, int pageSize) {
		// The example's fragment is appended straight after the table name, so it must be empty or
		// start with a space. In the member test, page 2 of size 1 ordered by username gives the
		// second activated user.
		return db.page(SysMember.class, "*", "from t_sys_member" + example.toSql(), pageNo, pageSize, example.params());
	}

	public int countSysMember(SysMemberExample example) {
		return db.count("select count(*) from t_sys_member" + example.toSql(), example.params());
	}
}
