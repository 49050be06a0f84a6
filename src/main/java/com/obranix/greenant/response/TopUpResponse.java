/*
 * A Serializable top-up option holding money, gain, a subject and an is_check int, plus an
 * isChecked boolean that has no accessor.
 */
package com.obranix.greenant.response;

import java.io.Serializable;

public class TopUpResponse implements Serializable {

    public String money;
    public String gain;
    public String subject;
    /**
     * is_check comes with a getter and setter; isChecked is a separate public field.
     */
    public int is_check;
    /**
     * isChecked starts false and is not linked to is_check.
     */
    public boolean isChecked = false;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGain() {
        return gain;
    }

    public void setGain(String gain) {
        this.gain = gain;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }
}
