/*
 * Holds a message's title, create time and contents as Strings.
 */
package com.obranix.greenant.response;

public class MessageInfoResponse {
    private String title;
    private String create_time;
    private String contents;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContents() {
        return contents;
    }
}
