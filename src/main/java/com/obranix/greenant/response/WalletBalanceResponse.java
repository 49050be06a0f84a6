/*
 * A Serializable wallet snapshot (balance, deposit, deposit count, ids, state name, name and
 * feedback), kept in private fields with a getter and setter for each.
 */
package com.obranix.greenant.response;

import java.io.Serializable;

public class WalletBalanceResponse implements Serializable {

    /**
     * balance is a String, so callers must parse it before any arithmetic.
     */
    private String balance;
    private String md_id;
    /**
     * deposit is a double here, while AddressResponse and DepositInfoResponse store it as a
     * String, so the same value needs different handling in each class.
     */
    private double deposit;
    private String setting_id;
    /**
     * The int fields finance_id and deposit_count read 0 when the response leaves them out.
     */
    private int finance_id;
    private int deposit_count;
    private String state_name;
    private String name;
    private String feedback;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMd_id() {
        return md_id;
    }

    public void setMd_id(String md_id) {
        this.md_id = md_id;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getSetting_id() {
        return setting_id;
    }

    public void setSetting_id(String setting_id) {
        this.setting_id = setting_id;
    }

    public int getFinance_id() {
        return finance_id;
    }

    public void setFinance_id(int finance_id) {
        this.finance_id = finance_id;
    }

    public int getDeposit_count() {
        return deposit_count;
    }

    public void setDeposit_count(int deposit_count) {
        this.deposit_count = deposit_count;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
