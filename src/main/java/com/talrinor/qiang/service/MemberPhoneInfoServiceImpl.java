/*
 * Stores a customer's phone numbers in t_member_phone_info through DatabaseApiImpl, with
 * setDefaultMemberPhone keeping a single default per customer. Adding a phone writes the generated
 * id back into the passed object, and the default path then uses that id to clear the flag on the
 * others.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.MemberPhoneInfoService;
import com.talrinor.qiang.model.MemberPhoneInfo;

import java.util.List;

public class MemberPhoneInfoServiceImpl implements MemberPhoneInfoService {

	private static final String INSERT = "insert into t_member_phone_info (customer_id, phone_no, is_default, create_time)"
			+ " values (?, ?, ?, now())";

	private final DatabaseApiImpl db;

	public MemberPhoneInfoServiceImpl(DatabaseApiImpl db) {
		this.db = db;
	}

	public List<MemberPhoneInfo> findAllPhoneByCustomerId(String id) {
		// The default phone comes first, then the rest in id order.
		return db.beans(MemberPhoneInfo.class,
				"select * from t_member_phone_info where customer_id = ? order by is_default desc, id", id);
	}

	public boolean addMemberPhone(MemberPhoneInfo memberPhone) {
		if (memberPhone.getIsDefault() == null) {
			// A null flag is stored as 0, so this insert never writes null into is_default.
			memberPhone.setIsDefault((short) 0);
		}
		memberPhone.setId(db.insertKey(INSERT, memberPhone.getCustomerId(), memberPhone.getPhoneNo(),
				memberPhone.getIsDefault()).intValue());
		return true;
	}

	public boolean addDefaultMemberPhone(MemberPhoneInfo memberPhone) {
		memberPhone.setIsDefault((short) 1);
		// The phone is inserted already flagged 1, and setDefaultMemberPhone then clears the flag
		// on the customer's other phones; addMemberPhone always returns true, so the result is
		// that of setDefaultMemberPhone.
		return addMemberPhone(memberPhone) && setDefaultMemberPhone(memberPhone.getCustomerId(), memberPhone.getId());
	}

	public int getPhoneCount(String id) {
		return db.count("select count(*) from t_member_phone_info where customer_id = ?", id);
	}

	public boolean updateMemberPhone(MemberPhoneInfo info) {
		// True only when exactly one row matched the id.
		return db.execute("update t_member_phone_info set phone_no = ? where id = ?", info.getPhoneNo(),
				info.getId()) == 1;
	}

	/** Only a phone of this customer's becomes the default; it is then the only one. */
	public boolean setDefaultMemberPhone(String customerId, int id) {
		return db.setDefault("t_member_phone_info", customerId, id);
	}

	public MemberPhoneInfo getDefaultMemberPhone(String customerId) {
		// limit 1 returns a single row even when several are flagged; a customer with no default
		// gives null.
		return db.bean(MemberPhoneInfo.class,
				"select * from t_member_phone_info where customer_id = ? and is_default = 1 limit 1", customerId);
	}

	public MemberPhoneInfo getMemberPhone(int phoneId) {
		return db.bean(MemberPhoneInfo.class, "select * from t_member_phone_info where id = ?", phoneId);
	}

	public MemberPhoneInfo getMemberPhone(int phoneId, String customerId) {
		return db.bean(MemberPhoneInfo.class, "select * from t_member_phone_info where id = ? and customer_id = ?",
				phoneId, customerId);
	}
}
