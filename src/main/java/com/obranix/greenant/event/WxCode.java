/*
 * Immutable holder for one code string, assigned once at construction.
 */
package com.obranix.greenant.event;

public class WxCode {

   public final String code;
    public WxCode(String code){
        this.code=code;
    }
}
