/*
 * Typed equality criteria on the dealer number and activated columns.
 */
package com.talrinor.qiang.model;

public class SysMemberExample extends BaseExample {

	public void setDlrNo(String dlrNo) {
		equal("dlr_no", dlrNo);
	}

	public void setActivated(Byte activated) {
		equal("activated", activated);
	}
}
