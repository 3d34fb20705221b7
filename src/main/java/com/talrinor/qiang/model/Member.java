/*
 * Serializable bean holding one member's identity data: a customer id, two PIN strings, a login
 * name, a certification flag with its certificate number, a token, and creation and modification
 * timestamps. Every accessor reads or writes its field directly, with no validation, defaulting or
 * derived state, so whatever a caller stores is exactly what is read back.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * t_member
 */
public class Member implements Serializable {
    /**
     * 用户id
     */
    private String customerId;

    /**
     * 平台PIN
     */
    private String wyPin;

    /**
     * 京东PIN
     */
    private String jdPin;

    /**
     * 登录名
     */
    private String loginName;

    /**
     * 是否认证 1:已认证 0：未认证
     */
    private Short isCerti;

    /**
     * 身份证号码
     */
    private String certiNumber;

    /**
     * wy_token
     */
    private String wyToken;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date modifiedTime;

    /**
     * Fixed so serialized instances stay readable after recompiles; changing it makes previously
     * serialized members fail to deserialize.
     */
    private static final long serialVersionUID = 5001217832149126066L;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getWyPin() {
        return wyPin;
    }

    public void setWyPin(String wyPin) {
        this.wyPin = wyPin;
    }

    public String getJdPin() {
        return jdPin;
    }

    public void setJdPin(String jdPin) {
        this.jdPin = jdPin;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Short getIsCerti() {
        return isCerti;
    }

    /**
     * Short wrapper, so null (never set) is possible besides 1 and 0; no check restricts the
     * value.
     */
    public void setIsCerti(Short isCerti) {
        this.isCerti = isCerti;
    }

    public String getCertiNumber() {
        return certiNumber;
    }

    public void setCertiNumber(String certiNumber) {
        this.certiNumber = certiNumber;
    }

    public String getWyToken() {
        return wyToken;
    }

    public void setWyToken(String wyToken) {
        this.wyToken = wyToken;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the caller's Date reference, so later mutation of that Date also changes this
     * member's creation time.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
}
