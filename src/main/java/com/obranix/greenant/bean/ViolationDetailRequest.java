/*
 * Request body for violation details, with private fields exposed only through getters and
 * setters.
 */
package com.obranix.greenant.bean;

import java.util.List;

public class ViolationDetailRequest {
    private String violation_id;//违章的id
    private String explain;//备注
    /**
     * Stays null until setHanding is called; the setter stores the given list reference as is.
     */
    private List<String> handing;//标签
    private String member_id;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getViolation_id() {
        return violation_id;
    }

    public void setViolation_id(String violation_id) {
        this.violation_id = violation_id;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<String> getHanding() {
        return handing;
    }

    public void setHanding(List<String> handing) {
        this.handing = handing;
    }
}
