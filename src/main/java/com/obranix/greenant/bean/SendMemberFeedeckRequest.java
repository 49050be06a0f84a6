package com.obranix.greenant.bean;

import java.util.List;

/**
 * Request body for the member's feedback; fields are private and set through the setters below.
 */
public class SendMemberFeedeckRequest {
    private String member_id;
    private String content;
    private List<String> photo;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }
}
