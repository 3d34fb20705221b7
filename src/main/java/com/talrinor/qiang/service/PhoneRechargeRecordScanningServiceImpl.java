/*
 * Polls the recharge channel for every recharge record still at status 0 that has a channel
 * number, and stores the final answer. SUCCESS becomes status 1 and FAIL becomes status 2 through
 * the record service; any other answer, including PROCESSING, leaves the record for the next scan.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.PhoneRechargeRecordScanningService;
import com.talrinor.qiang.api.PhoneRechargeRecordServcie;
import com.talrinor.qiang.model.PhoneRechargeRecord;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.utils.HttpUtil;

/**
 * The channel at recharge.url answers GET /status (rechargeNo) with SUCCESS, FAIL or PROCESSING.
 */
public class PhoneRechargeRecordScanningServiceImpl implements PhoneRechargeRecordScanningService {

	private final DatabaseApiImpl db;
	private final PhoneRechargeRecordServcie records;
	private final String rechargeUrl;

	public PhoneRechargeRecordScanningServiceImpl(DatabaseApiImpl db, PhoneRechargeRecordServcie records,
			String rechargeUrl) {
		this.db = db;
		this.records = records;
		this.rechargeUrl = rechargeUrl;
	}

	public IResult phoneRechargeRecordScanning() {
		int changed = 0;
		for (PhoneRechargeRecord record : db.beans(PhoneRechargeRecord.class,
				"select * from t_phone_recharge_record where status = 0 and recharge_no is not null")) {
			String answer = HttpUtil.get(rechargeUrl + "/status", "rechargeNo", record.getRechargeNo());
			if ("SUCCESS".equals(answer) || "FAIL".equals(answer)) {
				record.setStatus("SUCCESS".equals(answer) ? 1 : 2);
				changed += records.updateRechargeRecord(record);
			}
		}
		// The count is the sum of what updateRechargeRecord returned, not the number of records
		// checked.
		return IResult.createSucc(changed);
	}
}
