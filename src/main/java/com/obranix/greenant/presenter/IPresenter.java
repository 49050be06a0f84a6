/*
 * Contract for binding a view of type T to a presenter and later releasing it.
 */
package com.obranix.greenant.presenter;

import com.obranix.greenant.module.view.IView;

public interface IPresenter<T extends IView> {

    /**
     * 作用：
     * 绑定View
     */
    void attachView(T view);

    /**
     * 作用：
     * 解绑View
     */
    void detachView();

}
