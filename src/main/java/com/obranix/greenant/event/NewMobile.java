/*
 * Immutable holder for one number string; the constructor accepts null unchecked.
 */
package com.obranix.greenant.event;

public class NewMobile {

    public final String number;

    public NewMobile(String number) {
        this.number = number;
    }
}
