/*
 * Field holder that pairs an int form_id and a name with an int isChecked.
 */
package com.obranix.greenant.bean;

public class Datas {
    public int form_id;
    public String name;
    public int isChecked;
}
