package com.obranix.greenant.response;

/**
 * A contract plan; isChecked is the client's own selection flag.
 */
public class RegularResponse {
    public String title;
    public String name;
    public boolean isChecked;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
