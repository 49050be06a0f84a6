/*
 * Holds face, nickname, the is_open and is_partner flags, and member_token. All are Strings and
 * are null when absent from the reply.
 */
package com.obranix.greenant.response;

public class MyReponse {
    private String face;
    private String nickname;
    private String is_open;
    private String is_partner;
    private String member_token;

    public String getFace() {
        return face;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIs_open() {
        return is_open;
    }

    public String getIs_partner() {
        return is_partner;
    }

    public String getMember_token() {
        return member_token;
    }
}
