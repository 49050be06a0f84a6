/*
 * Data holder for a finance area entry; only finance_id is numeric.
 */
package com.obranix.greenant.bean;

/**
 * 金融区域
 */
public class AreaModel {
    public int finance_id;
    public String area_name;
    public String md_id;
    public String price;
    public String setting_id;
}
