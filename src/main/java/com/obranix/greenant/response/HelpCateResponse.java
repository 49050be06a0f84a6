/*
 * Holds a category id, name and logo, all as Strings.
 */
package com.obranix.greenant.response;

public class HelpCateResponse {
    private String cate_id;
    private String name;
    private String logo;

    public String getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
