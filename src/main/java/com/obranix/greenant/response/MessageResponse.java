/*
 * Holds a message's id, title, time and contents as Strings, plus a read flag.
 */
package com.obranix.greenant.response;

public class MessageResponse {
    private String messages_id;
    private String title;
    private String create_time;
    private String contents;
    /**
     * An int, so a missing value reads as 0.
     */
    private int is_read;

    public String getMessages_id() {
        return messages_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContents() {
        return contents;
    }

    public int getIs_read() {
        return is_read;
    }
}
