/*
 * Coupon data holder with a boolean checked flag that starts false. The flag is public and also
 * reachable through isChecked and setChecked.
 */
package com.obranix.greenant.bean;

public class DespoitCoupon {

    public String coupon_id;
    public String name;
    public String sell_price;
    public String picture;
    public String describe;
    public String total;
    public boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
