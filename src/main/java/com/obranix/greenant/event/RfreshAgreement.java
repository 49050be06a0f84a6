package com.obranix.greenant.event;

/**
 * Event carrying the selected contract tab, which is also the contract status to list.
 */
public class RfreshAgreement {

    private final int type;

    public RfreshAgreement(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
