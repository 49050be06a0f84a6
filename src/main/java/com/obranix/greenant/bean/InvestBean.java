/*
 * Investment record with contract and order references, all kept as Strings.
 */
package com.obranix.greenant.bean;

public class InvestBean {

    public String years;
    public String money;
    public String create_time;
    public String number;
    public String order_code;
    public String invest_id;
    public String contract_id;
}
