/*
 * Holds money, remark and create time, all as Strings, so amounts must be parsed before any
 * arithmetic.
 */
package com.obranix.greenant.response;

public class FinanceResponse {
    private String money;
    private String remark;
    private String create_time;

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }
}
