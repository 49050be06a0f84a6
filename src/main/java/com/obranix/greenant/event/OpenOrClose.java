/*
 * Immutable single boolean flag, fixed when the object is constructed.
 */
package com.obranix.greenant.event;

public class OpenOrClose {

    public final boolean isOpen;


    /**
     * 使用isOpen 标记当前是否是打开，关闭
     */
    public OpenOrClose(boolean isOpen) {
        this.isOpen =isOpen;
    }
}
