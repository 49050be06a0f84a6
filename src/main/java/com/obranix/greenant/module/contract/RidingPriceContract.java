/*
 * Pairs a View and Presenter for fetching an order's price and settling it by Zfb, Wx or a balance
 * payment. The three payment requests take identical argument lists that end in ids and mcId
 * rather than areaId and ids.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.OrderBalanceResponse;
import com.obranix.greenant.response.RidingPriceResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

public interface RidingPriceContract {

    interface View extends IView {
        void payWxSuccess(WxResponse result);

        void payWxFailed(String result);

        void payZfbSuccess(ZfbResponse result);

        void payZfbFailed(String result);

        void getOrderPriceSuccess(RidingPriceResponse result);

        /**
         * Unlike the other success callbacks here, this one also receives a message string.
         */
        void payOrderBalanceSuccess(OrderBalanceResponse result,String message);

        void payOrderBalancePriceFailed(String result);
    }

    interface Presenter extends IPresenter<View> {
        void payZfb(String memberId,String paymentMode,String money,String type,String ids,String mcId);

        void payWx(String memberId,String paymentMode,String money,String type,String ids,String mcId);

        void getOrderPrice(String memberId, String orderId);

        void payOrderPrice(String memberId,String paymentMode,String money,String type,String ids,String mcId);
    }
}
