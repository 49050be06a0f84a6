package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.MyOrderResponse;

import java.util.List;

/**
 * Orders are requested by an int page; login-related failures report an int code with a message.
 */
public interface MyOrderContract {

    interface View extends IView {
        void getMyOrderSuccess(List<MyOrderResponse> result);
        void getLoginAgainFailed(int code,String message);
    }

    interface Presenter extends IPresenter<View> {
        void getOrder(int page, String memberId);
    }
}
