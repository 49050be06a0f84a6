/*
 * Holder of seven public string fields, including numbers such as sell_price.
 */
package com.obranix.greenant.bean;

public class DepositCoupon {
    public String type;
    public String name;
    public String describe;
    public String ids;
    public String activity;
    public String sell_price;
    public String total;
}
