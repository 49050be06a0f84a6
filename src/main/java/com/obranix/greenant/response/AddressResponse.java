/*
 * A Serializable holder for an area's name, deposit and finance ids, read through public fields or
 * getter and setter pairs.
 */
package com.obranix.greenant.response;

import java.io.Serializable;

public class AddressResponse implements Serializable {

    public String area_name;
    public String deposit;
    /**
     * An int, unlike the String ids next to it, so it reads 0 when unset.
     */
    public int finance_id;
    public String md_id;
    public String setting_id;
    /**
     * name and feedback have no accessors and are reached only as public fields.
     */
    public String name;
    public String feedback;

    public String getMd_id() {
        return md_id;
    }

    public void setMd_id(String md_id) {
        this.md_id = md_id;
    }

    public String getSetting_id() {
        return setting_id;
    }

    public void setSetting_id(String setting_id) {
        this.setting_id = setting_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getFinance_id() {
        return finance_id;
    }

    public void setFinance_id(int finance_id) {
        this.finance_id = finance_id;
    }
}
