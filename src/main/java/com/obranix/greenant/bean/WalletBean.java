/*
 * Wallet entry; only state is an int, the rest are Strings.
 */
package com.obranix.greenant.bean;

/**
 * Function:钱包列表
 */

public class WalletBean {

    public String remark;
    public int state;
    public String create_time;
    public String finance_id;
    public String money;
}
