/*
 * Common base for presenters. It holds the injected Activity and DataManager and the attached
 * view. It also keeps a CompositeSubscription, created lazily, that subclasses fill through
 * addSubscribe. attachView must come before any request callback dereferences mView. detachView
 * nulls the view and unsubscribes every pending request.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.network.DataManager;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<T extends IView> implements IPresenter<T> {

     protected final Activity mActivity;//注入进来的是activity
     protected final DataManager dataManager;//注入是进来的网络请求管理者
    protected T mView; // p需要一个view的接口
    /**
     * WeakReference是java语言规范中为了区别强、软两个引用类型，
     * 专门提供的一种弱引用的实现，是用来描述那些非必须对象的。
     * 对于被弱引用关联的对象而言，它只能存活到下一次垃圾收集之前。
     * 垃圾收集器线程正常工作后，不论内存是否足够，都会将只被弱引用关联的对象进行回收。
     */
    protected WeakReference<T> weakReference;

    public BasePresenter(Activity activity, DataManager dataManager) {
        this.mActivity = activity;
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(T t) {
    this.mView=t;
        // The view is held both strongly in mView and through weakReference. detachView clears
        // both.
        weakReference=new WeakReference<T>(t);

    }

    @Override
    public void detachView() {
        this.mView=null;
        // Pending requests are unsubscribed right after mView is nulled, because their callbacks
        // read mView when they fire.
        cancelRequest();
        if(weakReference!=null){
            weakReference.clear();
            weakReference=null;
        }
        System.gc();
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // After unsubscribe(), an RxJava CompositeSubscription unsubscribes anything added to
            // it immediately. Requests added after this therefore do not deliver results.
            mCompositeSubscription.clear();
        }
    }

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            // The set is created on the first request. Before any request, unSubscribe and
            // cancelRequest find it null and do nothing.
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }


    /**
     * 订阅管理。
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * 取消监听。
     */
    public void cancelRequest() {
        // This does the same work as unSubscribe but is public, and detachView calls it.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription.clear();
}
    }
}
