/*
 * Feedback option like FeedBackInfo, with the flag named is_check.
 */
package com.obranix.greenant.bean;

public class FeedInfo {
    public String name;
    public int form_id;
    public int is_check;

}
