package com.obranix.greenant.bean;

import java.util.List;

/**
 * Request body for a trip's fault report; fields are private and set through the setters below.
 */
public class SendFeedeckRequest {
    private String member_id;
    private String content;
    private String order_id;
    private List<String> photo;
    private List<String> form_id;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public void setForm_id(List<String> form_id) {
        this.form_id = form_id;
    }
}
