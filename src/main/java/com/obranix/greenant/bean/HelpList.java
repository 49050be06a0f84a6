/*
 * Help article entry holding only its id and title.
 */
package com.obranix.greenant.bean;

public class HelpList {
    public String article_id;
    public String title;
}
