package com.talrinor.qiang.model;

public class SysMemberExample extends BaseExample {

    public void setTenantId(String tenantId) {
        equal("tenant_id", tenantId);
    }

    public void setDlrNo(String dlrNo) {
        equal("dlr_no", dlrNo);
    }

    public void setActivated(Byte activated) {
        equal("activated", activated);
    }
}
