/*
 * Carries a single contents string; it is null when absent.
 */
package com.obranix.greenant.response;

public class ZfbResponse {
    private String contents;

    public String getContents() {
        return contents;
    }
}
