/*
 * Answers certification questions for a customer by loading the member through MemberService and
 * reading its certificate fields. A member counts as certified only when its isCerti flag is 1,
 * and then its modified time serves as the certification time. getCustomers goes the other way,
 * from a certificate number to every customer that shares it.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.CertificateService;
import com.talrinor.qiang.api.MemberService;
import com.talrinor.qiang.dto.CertifiDTO;
import com.talrinor.qiang.model.Member;
import com.talrinor.qiang.model.MemberExample;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class CertificateServiceImpl implements CertificateService {

	/**
	 * Every lookup goes through this service; this class keeps no state of its own.
	 */
	private final MemberService members;

	public CertificateServiceImpl(MemberService members) {
		this.members = members;
	}

	public boolean isCertificate(String customerId) {
		return certified(members.getMemberByCustomerId(customerId));
	}

	private static boolean certified(Member member) {
		// The null checks run first, so the unboxing in == 1 never meets a null; null, 0 or any
		// other value counts as not certified.
		return member != null && member.getIsCerti() != null && member.getIsCerti() == 1;
	}

	public String getCertificateNum(String customerId) {
		Member member = members.getMemberByCustomerId(customerId);
		// Returns the stored number whether or not the member is certified.
		return member == null ? null : member.getCertiNumber();
	}

	/** The time certi last ran for a certified member, else null. */
	public Date getCertificateTime(String customerId) {
		Member member = members.getMemberByCustomerId(customerId);
		return certified(member) ? member.getModifiedTime() : null;
	}

	public CertifiDTO getCertiDtoByAuth(String customerId) {
		Member member = members.getMemberByCustomerId(customerId);
		if (member == null) {
			// An unknown customer gives null rather than an empty DTO.
			return null;
		}
		CertifiDTO dto = new CertifiDTO();
		dto.setCustomerId(customerId);
		dto.setCertiNumber(member.getCertiNumber());
		// A known but uncertified member still gets a DTO, with its number and a null time.
		dto.setCertiTime(certified(member) ? member.getModifiedTime() : null);
		return dto;
	}

	public Set<String> getCustomers(String certiNumber) {
		MemberExample example = new MemberExample();
		// The only criterion is certi_number, so certified and uncertified members are both
		// counted.
		example.setCertiNumber(certiNumber);
		// A LinkedHashSet drops duplicate customer ids while keeping them in the order the members
		// come back.
		Set<String> customers = new LinkedHashSet<>();
		for (Member member : members.getMembers(example)) {
			customers.add(member.getCustomerId());
		}
		return customers;
	}
}
