/*
 * A Serializable pair of a setting id and a deposit, both stored as Strings.
 */
package com.obranix.greenant.response;

import java.io.Serializable;

public class DepositInfoResponse implements Serializable{

    private String setting_id;
    private String deposit;

    public String getSetting_id() {
        return setting_id;
    }

    public void setSetting_id(String setting_id) {
        this.setting_id = setting_id;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }
}
