/*
 * Help category entry with sort order and logo, all Strings.
 */
package com.obranix.greenant.bean;

public class HelpCate {
    public String cate_id;
    public String sort;
    public String logo;
    public String name;
}
