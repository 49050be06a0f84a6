/*
 * Feedback option with a form id and an int checked flag.
 */
package com.obranix.greenant.bean;

public class FeedBackInfo {
    public String name;
    public int form_id;
    public int isChecked;

}
