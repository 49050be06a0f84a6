/*
 * Empty marker type with no fields, so only its class carries meaning to a receiver.
 */
package com.obranix.greenant.event;

public class CoopertionEnd {

    public CoopertionEnd() {
    }
}
