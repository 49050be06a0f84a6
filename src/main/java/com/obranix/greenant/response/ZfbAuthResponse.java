/*
 * Holds one contents string, null if the reply lacked it.
 */
package com.obranix.greenant.response;

public class ZfbAuthResponse {
    private String contents;

    public String getContents() {
        return contents;
    }
}
