package com.obranix.greenant.response;

/**
 * One withdrawal: its amount and time, as the server formats them.
 */
public class WithDrawRecordResponse {
    private String money;
    private String create_time;

    public String getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
