package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.OrderDetailResponse;

/**
 * Loads a single order's details by member id and order id into one response.
 */
public interface OrderDetailContract {

    interface View extends IView {
        void getOrderDetailSuccess(OrderDetailResponse result);
    }

    interface Presenter extends IPresenter<View> {
        void getOrderDetailInfo(String memberId,String orderId);
    }
}
