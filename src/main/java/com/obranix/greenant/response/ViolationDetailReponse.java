/*
 * Read-only detail of one violation record: an int state, a picture list and several text fields.
 * Values arrive only by reflection, since there are no setters; absent ones read as null, or 0 for
 * state.
 */
package com.obranix.greenant.response;

import java.util.List;

public class ViolationDetailReponse {
    private int state;
    /**
     * The payment flag is text, not a boolean.
     */
    private String is_payment;
    private String reply;
    private List<String> picture;
    private String vehicle_number;
    private String title;
    private String remark;
    private String address;
    /**
     * The amount is text and must be parsed before any arithmetic.
     */
    private String money;
    private String order_id;

    public int getState() {
        return state;
    }

    public String getIs_payment() {
        return is_payment;
    }

    public String getReply() {
        return reply;
    }

    public List<String> getPicture() {
        return picture;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }

    public String getMoney() {
        return money;
    }

    public String getOrder_id() {
        return order_id;
    }
}
