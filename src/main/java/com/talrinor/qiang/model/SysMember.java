/*
 * One row of t_sys_member, a back-office account. It holds the tenant, login name, contact data,
 * the dealer it belongs to and an activated flag. SysMemberExample filters on dealer number and
 * activation.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;

/**
 * t_sys_member; password holds a salted hash, never the plain password
 */
public class SysMember implements Serializable {
	private static final long serialVersionUID = 142728234935248434L;

	/**
	 * A String key, unlike the Integer ids of the other tables.
	 */
	private String id;
	/**
	 * Names the tenant that the account belongs to.
	 */
	private String tenantId;
	private String username;
	private String password;
	private String mobile;
	private String email;
	/**
	 * Filtered on through SysMemberExample.setDlrNo.
	 */
	private String dlrNo;
	/**
	 * Stored beside dlrNo, so it can show without a dealer lookup.
	 */
	private String dlrName;
	/**
	 * A Byte, the type SysMemberExample.setActivated takes.
	 */
	private Byte activated;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDlrNo() {
		return dlrNo;
	}

	public void setDlrNo(String dlrNo) {
		this.dlrNo = dlrNo;
	}

	public String getDlrName() {
		return dlrName;
	}

	public void setDlrName(String dlrName) {
		this.dlrName = dlrName;
	}

	public Byte getActivated() {
		return activated;
	}

	public void setActivated(Byte activated) {
		this.activated = activated;
	}
}
