/*
 * Routes each emitted response by its status code to the abstract callbacks subclasses implement.
 * Each stream error goes to onFailure, or to onLoginError for a ResultException, with a message
 * picked by connectivity and exception type.
 */
package com.obranix.greenant.network;

import com.blankj.utilcode.util.LogUtils;
import com.obranix.greenant.MyApplication;
import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.util.NetworkUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    private BaseSubscriber<T> simpleCallback;

    public abstract void onSuccess(T result, String msg);

    public abstract void onFailureData(T result, String msg);

    public abstract void onFailure(String msg, int status);

    public abstract void onLoginError(int status, String msg);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {
        // T must be a BaseResponse at runtime, or this cast throws ClassCastException before any
        // callback runs.
        BaseResponse result = (BaseResponse) t;
        if (result.getStatus() == 1000) {//接口请求成功
            // Exceptions thrown by a subclass's onSuccess are printed and swallowed here, so they
            // never reach onError.
            try {
                onSuccess(t, result.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (result.getStatus() == 1001) {//接口请求异常,这里把数据都返回，交由view层处理
            // Both run, data first, so a subclass can use the response body and also get the
            // message with status 1001.
            onFailureData(t, result.getMessage());
            onFailure(result.getMessage(), result.getStatus());
        } else if (result.getStatus() == 1002) {//登录异常,被踢下线
            onLoginError(result.getStatus(), result.getMessage());
        } else if (result.getStatus() == 9999) {//登录异常,被踢下线
            onLoginError(result.getStatus(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Connectivity is checked first, so when offline even a timeout gets the network message.
        // Every onFailure from here passes status -1, unlike the server status onNext forwards.
        if (!NetworkUtils.isConnected(MyApplication.getContext())) {
            onFailure("请打开手机网络", -1);
        } else if (e instanceof SocketTimeoutException) {
            onFailure("网络超时，请检查您的网络状态", -1);
        } else if (e instanceof TimeoutException) {
            onFailure("网络超时，请检查您的网络状态", -1);
        } else if (e instanceof ConnectException) {
            onFailure("网络中断，请检查您的网络状态", -1);
        } else if (e instanceof ResultException) {//服务器返回的错误
            ResultException resultException = (ResultException) e;
            LogUtils.e("error == status!=1 status == " + resultException.getErrCode());
            onLoginError(resultException.getErrCode(), resultException.getMsg());
        } else {//HTTP 错误码或返回数据解析失败
            onFailure("服务器异常，请稍后重试", -1);
        }
    }
}
