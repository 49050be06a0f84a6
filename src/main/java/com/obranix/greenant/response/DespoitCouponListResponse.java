/*
 * Public String fields, but only name, describe, sell_price and total have getters, so ids, type
 * and activity are read as fields.
 */
package com.obranix.greenant.response;

public class DespoitCouponListResponse {
    public String ids;
    public String type;
    public String name;
    public String describe;
    public String sell_price;
    public String total;
    public String activity;

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getTotal() {
        return total;
    }
}
