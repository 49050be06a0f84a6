/*
 * A Serializable holder for three String amounts (profit, surplus profit and withdrawals), each
 * with a getter and setter.
 */
package com.obranix.greenant.response;

import java.io.Serializable;

public class InvestResponse implements Serializable {

    /**
     * All three stay as server strings, so nothing is parsed or summed here.
     */
    private String profit;
    private String surplus_profit;
    private String withdraw;

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getSurplus_profit() {
        return surplus_profit;
    }

    public void setSurplus_profit(String surplus_profit) {
        this.surplus_profit = surplus_profit;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }
}
