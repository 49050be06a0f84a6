/*
 * Message record; only is_read is an int, the rest are Strings.
 */
package com.obranix.greenant.bean;

public class MessageModel {
    public String contents;
    public String title;
    public String messages_id;
    public int  is_read;
    public String create_time;

}
