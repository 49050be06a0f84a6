/*
 * Holds a finished ride's fare details in private fields, each with a getter and setter.
 */
package com.obranix.greenant.response;

/**
 * Not Serializable, unlike CurrentPriceResponse, so it cannot be passed as a Serializable extra.
 */
public class RidingPriceResponse {

    /**
     * money and balance are Strings, while insurance_money, discount and coupon_number are ints,
     * so callers must convert before combining them.
     */
    private String money;
    private String number;
    private String run_time;
    /**
     * The int fields read 0 when the response leaves them out.
     */
    private int insurance_money;
    /**
     * is_open is kept as a raw int; this class gives no meaning to its values.
     */
    private int is_open;
    private int discount;
    private int coupon_number;
    /**
     * tips is stored as given, and nothing here formats or checks it.
     */
    private String tips;
    private String balance;

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setRun_time(String run_time) {
        this.run_time = run_time;
    }

    public String getRun_time() {
        return run_time;
    }

    public void setInsurance_money(int insurance_money) {
        this.insurance_money = insurance_money;
    }

    public int getInsurance_money() {
        return insurance_money;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscount() {
        return discount;
    }

    public void setCoupon_number(int coupon_number) {
        this.coupon_number = coupon_number;
    }

    public int getCoupon_number() {
        return coupon_number;
    }
}
