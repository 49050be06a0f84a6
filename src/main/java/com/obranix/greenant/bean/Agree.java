/*
 * Public-field data holder for an order record tied to a contract; every value is kept as a
 * String.
 */
package com.obranix.greenant.bean;

public class Agree {

    public String order_code;
    public String create_time;
    public String status;
    public String contract_id;
    public String is_payment;
    public String number;
    public String money;
    public String type;
}
