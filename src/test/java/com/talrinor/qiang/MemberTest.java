/*
 * Integration tests for members, certificates, member phones and back-office users. Every test
 * works on fresh uid ids so that rows from other tests never match.
 */
package com.talrinor.qiang;

import com.talrinor.qiang.api.CertificateService;
import com.talrinor.qiang.api.MemberPhoneInfoService;
import com.talrinor.qiang.api.MemberService;
import com.talrinor.qiang.api.SysMemberService;
import com.talrinor.qiang.model.Member;
import com.talrinor.qiang.model.MemberExample;
import com.talrinor.qiang.model.MemberPhoneInfo;
import com.talrinor.qiang.model.SysMember;
import com.talrinor.qiang.model.SysMemberExample;
import com.talrinor.qiang.model.comm.IResult;
import org.junit.Test;

import java.util.Set;

import static org.junit.Assert.*;

public class MemberTest extends Fixture {

	/**
	 * Registers a member with only a customer id and a certificate number set.
	 */
	static IResult register(String customerId, String certiNumber) {
		Member member = new Member();
		member.setCustomerId(customerId);
		member.setCertiNumber(certiNumber);
		return services.members.addMember(member);
	}

	@Test
	public void memberRegistersOnceThenIsUpdatedAndQueried() {
		MemberService members = services.members;
		String id = uid();
		assertEquals(IResult.SUCC, register(id, "C" + id).getCode());
		// A second registration under the same customer id fails, even with a different
		// certificate.
		assertEquals(IResult.FAIL, register(id, null).getCode());
		members.updateWYToken(id, "token");
		members.certi(id, true);
		Member read = members.getMemberByCustomerId(id);
		assertEquals("token", read.getWyToken());
		read.setLoginName("name");
		assertEquals(1, members.updateByPrimaryKey(read));
		MemberExample example = new MemberExample();
		example.setCertiNumber("C" + id);
		// The filter needs certiNumber and isCerti = 1, so once certi(id, false) has run, the same
		// example finds nothing.
		example.setIsCerti((short) 1);
		assertEquals("name", members.getMembers(example).get(0).getLoginName());
		members.certi(id, false);
		assertTrue(members.getMembers(example).isEmpty());
	}

	@Test
	public void certificateDataComesFromTheMember() {
		CertificateService certificates = services.certificates;
		String a = uid(), b = uid(), certi = "C" + a;
		register(a, certi);
		// Two customers share one certificate number, and getCustomers is expected to return both.
		register(b, certi);
		// Before certi runs, the member counts as uncertified and has no certificate time.
		assertFalse(certificates.isCertificate(a));
		assertNull(certificates.getCertificateTime(a));
		services.members.certi(a, true);
		assertTrue(certificates.isCertificate(a));
		assertEquals(certi, certificates.getCertificateNum(a));
		assertNotNull(certificates.getCertiDtoByAuth(a).getCertiTime());
		assertEquals(Set.of(a, b), certificates.getCustomers(certi));
	}

	@Test
	public void phonesKeepOneDefaultAndStayWithTheirCustomer() {
		MemberPhoneInfoService phones = services.memberPhones;
		String customer = uid();
		MemberPhoneInfo first = phone(customer), second = phone(customer), foreign = phone(uid());
		phones.addDefaultMemberPhone(first);
		// Adding a second default phone makes it the default in place of the first; it is listed
		// first and becomes the default.
		phones.addDefaultMemberPhone(second);
		phones.addMemberPhone(foreign);
		// The other customer's phone is not counted.
		assertEquals(2, phones.getPhoneCount(customer));
		assertEquals(second.getId(), phones.findAllPhoneByCustomerId(customer).get(0).getId());

		// A phone of another customer cannot become this customer's default.
		assertFalse(phones.setDefaultMemberPhone(customer, foreign.getId()));
		assertTrue(phones.setDefaultMemberPhone(customer, first.getId()));
		assertEquals(first.getId(), phones.getDefaultMemberPhone(customer).getId());
		assertNull(phones.getMemberPhone(foreign.getId(), customer));
		first.setPhoneNo("13900000000");
		assertTrue(phones.updateMemberPhone(first));
		assertEquals("13900000000", phones.getMemberPhone(first.getId(), customer).getPhoneNo());
	}

	private static MemberPhoneInfo phone(String customerId) {
		MemberPhoneInfo phone = new MemberPhoneInfo();
		phone.setCustomerId(customerId);
		phone.setPhoneNo("13800000000");
		return phone;
	}

	@Test
	public void systemUsersHaveUniqueNamesAndHashedPasswords() {
		SysMemberService users = services.sysMembers;
		String name = uid(), dlrNo = "D" + name;
		assertEquals(IResult.SUCC, users.createSysUser(name, "secret", null).getCode());
		SysMember user = users.findMemberByUsername(name);
		// The stored value is the salted hash, so the plain password does not appear in it.
		assertFalse(user.getPassword().contains("secret"));
		assertEquals(name, users.get(user.getId()).getUsername());
		assertTrue(users.isExistsNo(name));
		// A dealer user may not reuse a system user's name.
		assertEquals(IResult.FAIL, users.createDealerUser(name, "p", null, null, dlrNo, "d", (byte) 1).getCode());

		SysMember dealer = (SysMember) users.createDealerUser(name + "a", "p", null, null, dlrNo, "d", (byte) 1).getData();
		// Three dealer users share dealer number dlrNo; only "b" is not activated.
		users.createDealerUser(name + "b", "p", null, null, dlrNo, "d", (byte) 0);
		users.createDealerUser(name + "c", "p", null, null, dlrNo, "d", (byte) 1);
		assertEquals(dealer.getId(), users.getTenant(dlrNo, dealer.getId()).getId());
		assertNull(users.getTenant("other", dealer.getId()));
		SysMemberExample example = new SysMemberExample();
		example.setDlrNo(dlrNo);
		example.setActivated((byte) 1);
		example.setOrderByClause("username");
		// Users "a" and "c" are activated, so the count is 2; ordered by username, page 2 of size
		// 1 is "c".
		assertEquals(2, users.countSysMember(example));
		assertEquals(name + "c", users.list(example, 2, 1).getData().get(0).getUsername());
	}
}
