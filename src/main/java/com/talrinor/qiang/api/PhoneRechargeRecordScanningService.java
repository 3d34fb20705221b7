/*
 * Declares a single no-argument scanning operation whose outcome is reported as an IResult.
 */
package com.talrinor.qiang.api;

import com.talrinor.qiang.model.comm.IResult;

public interface PhoneRechargeRecordScanningService {

	/**
	 * 扫描运营商
	 */
	IResult phoneRechargeRecordScanning();

}
