/*
 * The balance is text, so callers must parse it before any arithmetic.
 */
package com.obranix.greenant.response;

public class PartnetBalanceResponse {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
