/*
 * Serializable option entry with name, type, amount and title. Its boolean checked flag starts
 * false and can be reached both directly and through isChecked and setChecked.
 */
package com.obranix.greenant.bean;

import java.io.Serializable;

public class Regular implements Serializable {
    public String name;//类型名
    public String type;//类型
    public String money;//钱数
    public String title;
    public boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
