/*
 * Public-field coupon record whose values are all Strings, including flags and amounts.
 */
package com.obranix.greenant.bean;

/**
 * 优惠券
 */
public class CouponModel {
    public String endTime;
    public String mc_id;
    public String statusName;
    public String type_name;
    public String remark;
    public String money;

    public String is_disable;

    public String activity_id;
    public String discount;
    public String name;
    public String member_id;
    /**
     * Defaults to the string "0" rather than null, so string comparisons work before any value is
     * assigned.
     */
    public String is_check="0";
}
