/*
 * Member profile returned at login: identity, contact details, two tokens, service numbers, status
 * flags and an alias. Every field is a String with a plain getter and no setter.
 */
package com.obranix.greenant.response;

public class LoginReponse {
    private String member_id;
    private String account;
    private String email;
    private String mobile;
    private String nickname;
    private String name;
    private String card;
    private String face;
    /**
     * token and member_token are separate keys in the reply and separate fields here, so a caller
     * must read the one its request expects.
     */
    private String token;
    private String member_token;
    private String is_account;
    private String state;
    private String join_tel;
    private String service_tel;
    private String remark;
    /**
     * The is_ flags arrive as Strings, not booleans, and a key absent from the reply leaves its
     * field null.
     */
    private String is_partner;
    private String is_deposit;
    private String is_bank_card;
    private String alias;

    public String getMember_id() {
        return member_id;
    }

    public String getAccount() {
        return account;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getCard() {
        return card;
    }

    public String getFace() {
        return face;
    }

    public String getToken() {
        return token;
    }

    public String getMember_token() {
        return member_token;
    }

    public String getIs_account() {
        return is_account;
    }

    public String getState() {
        return state;
    }

    public String getJoin_tel() {
        return join_tel;
    }

    public String getService_tel() {
        return service_tel;
    }

    public String getRemark() {
        return remark;
    }

    public String getIs_partner() {
        return is_partner;
    }

    public String getIs_deposit() {
        return is_deposit;
    }

    public String getIs_bank_card() {
        return is_bank_card;
    }

    public String getAlias() {
        return alias;
    }
}
