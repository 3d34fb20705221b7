/*
 * Reads and writes t_member rows keyed by customer_id through DatabaseApiImpl. addMember refuses a
 * customer_id that is already present; otherwise it fills in the timestamps and the certification
 * flag and then inserts the row.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.MemberService;
import com.talrinor.qiang.model.Member;
import com.talrinor.qiang.model.MemberExample;
import com.talrinor.qiang.model.comm.IResult;

import java.util.Date;
import java.util.List;

public class MemberServiceImpl implements MemberService {

	private final DatabaseApiImpl db;

	public MemberServiceImpl(DatabaseApiImpl db) {
		this.db = db;
	}

	public IResult addMember(Member member) {
		if (getMemberByCustomerId(member.getCustomerId()) != null) {
			return IResult.createFail("customerId already registered");
		}
		// One Date serves both timestamps, so a new member's create and modified times are equal
		// and match what is inserted.
		Date now = new Date();
		member.setCreateTime(now);
		member.setModifiedTime(now);
		if (member.getIsCerti() == null) {
			// A missing flag is stored as 0, the same value certi writes for false.
			member.setIsCerti((short) 0);
		}
		db.execute("insert into t_member (customer_id, wy_pin, jd_pin, login_name, is_certi, certi_number, wy_token,"
				+ " create_time, modified_time) values (?, ?, ?, ?, ?, ?, ?, ?, ?)", member.getCustomerId(),
				member.getWyPin(), member.getJdPin(), member.getLoginName(), member.getIsCerti(),
				member.getCertiNumber(), member.getWyToken(), now, now);
		return IResult.createSucc(member);
	}

	public Member getMemberByCustomerId(String customerId) {
		return db.bean(Member.class, "select * from t_member where customer_id = ?", customerId);
	}

	public void updateWYToken(String customerId, String wytoken) {
		db.execute("update t_member set wy_token = ? where customer_id = ?", wytoken, customerId);
	}

	/** The certification time is kept as modified_time. */
	public void certi(String customerId, boolean isCerti) {
		db.execute("update t_member set is_certi = ?, modified_time = now() where customer_id = ?",
				isCerti ? 1 : 0, customerId);
	}

	public int updateByPrimaryKey(Member member) {
		// Every listed column is overwritten with the bean's value, nulls included, so the member
		// must be fully loaded; customer_id only selects the row and is never changed.
		return db.execute("update t_member set wy_pin = ?, jd_pin = ?, login_name = ?, is_certi = ?, certi_number = ?,"
				+ " wy_token = ?, create_time = ?, modified_time = ? where customer_id = ?", member.getWyPin(),
				member.getJdPin(), member.getLoginName(), member.getIsCerti(), member.getCertiNumber(),
				member.getWyToken(), member.getCreateTime(), member.getModifiedTime(), member.getCustomerId());
	}

	public List<Member> getMembers(MemberExample memberExample) {
		// The example's SQL text follows the table name directly, so it has to supply its own
		// leading space, and params must match its placeholders in order.
		return db.beans(Member.class, "select * from t_member" + memberExample.toSql(), memberExample.params());
	}
}
