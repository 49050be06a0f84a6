package com.obranix.greenant.response;

/**
 * A fault type; isChecked is the client's own selection flag.
 */
public class ToubleFeedResponse {
    private String form_id;
    private String name;
    public boolean isChecked;

    public String getForm_id() {
        return form_id;
    }

    public String getName() {
        return name;
    }
}
