/*
 * Holds picture, title and link URL as text, read only through getters.
 */
package com.obranix.greenant.response;

public class AdResponse {
    private String picture;
    private String title;
    private String link_url;

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getLink_url() {
        return link_url;
    }
}
