/*
 * A Serializable wrapper for a single unread count, which reads 0 when unset.
 */
package com.obranix.greenant.response;

import java.io.Serializable;

public class UnReadNumberResponse implements Serializable {

    private int unread_number;

    public int getUnread_number() {
        return unread_number;
    }

    public void setUnread_number(int unread_number) {
        this.unread_number = unread_number;
    }
}
