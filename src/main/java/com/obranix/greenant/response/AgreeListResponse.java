/*
 * One contract row from the server. All five fields are Strings, including money and status, so
 * callers must parse or compare them as text.
 */
package com.obranix.greenant.response;

public class AgreeListResponse {
    private String order_code;
    private String create_time;
    private String number;
    private String money;
    private String status;

    public String getOrder_code() {
        return order_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNumber() {
        return number;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }
}
