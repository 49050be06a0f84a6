/*
 * Holds the text of an update prompt and a store address. isUpdate is kept as a String, not a
 * boolean.
 */
package com.obranix.greenant.response;

public class UpdateResponse {
    private String title;
    private String explain;
    private String isUpdate;
    private String storeUrl;

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getStoreUrl() {
        return storeUrl;
    }
}
