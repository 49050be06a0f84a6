/*
 * Adds four screen states to IView: content, loading, an error with a message, and no data.
 */
package com.obranix.greenant.module.view;

public interface ILoadingView extends IView {

    /**
     * 显示主界面
     */
    void showContent();

    /**
     * 显示加载进度
     */
    void showLoading();

    /**
     * 显示网络错误
     */
    void showError(String msg);
    void  showNotdata();

}
