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
import com.talrinor.qiang.model.comm.Pagination;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.*;

public class MemberTest extends Fixture {

	static Member register(String customerId, String certiNumber) {
		Member member = new Member();
		member.setCustomerId(customerId);
		member.setCertiNumber(certiNumber);
		assertEquals(IResult.SUCC, services.getMembers().addMember(member).getCode());
		return member;
	}

	@Test
	public void memberRegistersOnceThenIsUpdatedAndQueried() {
		MemberService members = services.getMembers();
		String id = uid();
		register(id, "C" + id);
		Member again = new Member();
		again.setCustomerId(id);
		assertEquals(IResult.FAIL, members.addMember(again).getCode());

		members.updateWYToken(id, "token");
		members.certi(id, true);
		Member read = members.getMemberByCustomerId(id);
		assertEquals("token", read.getWyToken());
		assertEquals(Short.valueOf((short) 1), read.getIsCerti());
		assertNotNull(read.getCreateTime());

		read.setLoginName("name");
		assertEquals(1, members.updateByPrimaryKey(read));
		MemberExample example = new MemberExample();
		example.setCertiNumber("C" + id);
		example.setIsCerti((short) 1);
		assertEquals("name", members.getMembers(example).get(0).getLoginName());
		members.certi(id, false);
		assertTrue(members.getMembers(example).isEmpty());
	}

	@Test
	public void certificateDataComesFromTheMember() {
		CertificateService certificates = services.getCertificates();
		String a = uid(), b = uid(), certi = "C" + a;
		register(a, certi);
		register(b, certi);
		assertFalse(certificates.isCertificate(a));
		assertNull(certificates.getCertificateTime(a));
		services.getMembers().certi(a, true);
		assertTrue(certificates.isCertificate(a));
		assertEquals(certi, certificates.getCertificateNum(a));
		assertNotNull(certificates.getCertificateTime(a));
		assertEquals(certi, certificates.getCertiDtoByAuth(a).getCertiNumber());
		assertNull(certificates.getCertiDtoByAuth("nobody"));
		assertEquals(new HashSet<>(Arrays.asList(a, b)), certificates.getCustomers(certi));
	}

	@Test
	public void phonesKeepOneDefaultAndStayWithTheirCustomer() {
		MemberPhoneInfoService phones = services.getMemberPhones();
		String customer = uid(), other = uid();
		MemberPhoneInfo first = phone(customer, "13800000001");
		assertTrue(phones.addDefaultMemberPhone(first));
		MemberPhoneInfo second = phone(customer, "13800000002");
		assertTrue(phones.addDefaultMemberPhone(second));
		MemberPhoneInfo third = phone(customer, "13800000003");
		assertTrue(phones.addMemberPhone(third));
		MemberPhoneInfo foreign = phone(other, "13800000004");
		phones.addMemberPhone(foreign);

		assertEquals(3, phones.getPhoneCount(customer));
		assertEquals(second.getId(), phones.getDefaultMemberPhone(customer).getId());
		assertEquals(second.getId(), phones.findAllPhoneByCustomerId(customer).get(0).getId());

		assertFalse(phones.setDefaultMemberPhone(customer, foreign.getId()));
		assertNull(phones.getDefaultMemberPhone(other));
		assertTrue(phones.setDefaultMemberPhone(customer, first.getId()));
		assertEquals(first.getId(), phones.getDefaultMemberPhone(customer).getId());
		assertEquals(Short.valueOf((short) 0), phones.getMemberPhone(second.getId()).getIsDefault());

		assertNull(phones.getMemberPhone(foreign.getId(), customer));
		third.setPhoneNo("13900000000");
		assertTrue(phones.updateMemberPhone(third));
		assertEquals("13900000000", phones.getMemberPhone(third.getId(), customer).getPhoneNo());
	}

	private static MemberPhoneInfo phone(String customerId, String phoneNo) {
		MemberPhoneInfo phone = new MemberPhoneInfo();
		phone.setCustomerId(customerId);
		phone.setPhoneNo(phoneNo);
		return phone;
	}

	@Test
	public void systemUsersHaveUniqueNamesAndHashedPasswords() {
		SysMemberService users = services.getSysMembers();
		String name = uid(), dealer = uid(), dlrNo = "D" + uid();
		IResult created = users.createSysUser(name, "secret", "13800000000");
		assertEquals(IResult.SUCC, created.getCode());
		SysMember user = users.findMemberByUsername(name);
		assertNotEquals("secret", user.getPassword());
		assertFalse(user.getPassword().contains("secret"));
		assertEquals(name, users.get(user.getId()).getUsername());
		assertTrue(users.isExistsNo(name));
		assertEquals(IResult.FAIL, users.createSysUser(name, "other", null).getCode());
		assertEquals(IResult.FAIL, users.createDealerUser(name, "p", null, null, dlrNo, "d", (byte) 1).getCode());

		SysMember d1 = (SysMember) users.createDealerUser(dealer, "p", null, "e@x", dlrNo, "Dealer", (byte) 1).getData();
		users.createDealerUser(dealer + "b", "p", null, null, dlrNo, "Dealer", (byte) 0);
		users.createDealerUser(dealer + "c", "p", null, null, dlrNo, "Dealer", (byte) 1);
		assertEquals(d1.getId(), users.getTenant(dlrNo, d1.getId()).getId());
		assertNull(users.getTenant("other", d1.getId()));

		SysMemberExample example = new SysMemberExample();
		example.setDlrNo(dlrNo);
		example.setActivated((byte) 1);
		example.setOrderByClause("username");
		assertEquals(2, users.countSysMember(example));
		Pagination<SysMember> page = users.list(example, 2, 1);
		assertEquals(2, page.getMaxPage());
		assertEquals(dealer + "c", page.getData().get(0).getUsername());
	}
}
