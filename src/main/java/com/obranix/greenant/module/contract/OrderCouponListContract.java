package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.CouponListResponse;

import java.util.List;

/**
 * Coupon list for a given member and rental cost, delivered whole in one callback.
 */
public interface OrderCouponListContract {

    interface View extends IView {
        void getOrderCouponListSuccess(List<CouponListResponse> result);

    }

    interface Presenter extends IPresenter<View> {
        void getOrderCouponList(String memberId,String rentalCost);
    }
}
