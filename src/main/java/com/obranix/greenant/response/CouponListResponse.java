/*
 * Public String fields with no getters, so callers read the fields directly.
 */
package com.obranix.greenant.response;

public class CouponListResponse {
    public String mc_id;
    public String name;
    public String type_name;
    public String remark;
    public String discount;
    public String is_check;
    public String is_disable;
}
