package com.obranix.greenant.module.view;

/**
 * <p>描述：UI视图需要实现的基类</p>
 */
public interface IView {

}
