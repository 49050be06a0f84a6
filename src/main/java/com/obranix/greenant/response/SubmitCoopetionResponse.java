/*
 * Holds ids and money, both as Strings.
 */
package com.obranix.greenant.response;

public class SubmitCoopetionResponse {
    private String ids;
    private String money;

    public String getIds() {
        return ids;
    }

    public String getMoney() {
        return money;
    }
}
