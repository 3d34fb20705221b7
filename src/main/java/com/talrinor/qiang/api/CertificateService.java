package com.talrinor.qiang.api;

import com.talrinor.qiang.dto.CertifiDTO;

import java.util.Date;
import java.util.Set;

/**
 * Lookups run from customerId to certificate data. getCustomers runs the other way and returns a
 * Set, so one certificate number can map to several customer IDs, each listed once.
 */
public interface CertificateService {

	/**
	 * 判断certinumber与customerId是否是同一个人
	 * @param customerId
	 * @return
	 */
	boolean isCertificate(String customerId);

	/**
	 * 根据授权码，返回序号
	 * @param customerId
	 * @return
	 */
	String getCertificateNum(String customerId);

	/**
	 * 返回时间戳（MM)
	 * @param customerId
	 * @return
	 */
	Date getCertificateTime(String customerId);

	/**
	 * 返回用户的信息
	 * @param customerId
	 * @return
	 */
	CertifiDTO getCertiDtoByAuth(String customerId);
	
	/**
	 * 根据证件号获取用户列表
	 * @param certiNumber
	 * @return
	 */
	Set<String> getCustomers(String certiNumber);

}
