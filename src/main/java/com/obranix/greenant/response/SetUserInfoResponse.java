/*
 * Holds a member id and nickname as Strings.
 */
package com.obranix.greenant.response;

public class SetUserInfoResponse {
    private String member_id;
    private String nickname;

    public String getMember_id() {
        return member_id;
    }

    public String getNickname() {
        return nickname;
    }
}
