package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.OrderBalanceResponse;
import com.obranix.greenant.response.RidingPriceResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

/**
 * Ride payment: order price lookup, and payment through payZfb, payWx or payOrderPrice.
 */
public interface RidingPriceContract {

    interface View extends IView {
        void payWxSuccess(WxResponse result);

        void payWxFailed(String result);

        void payZfbSuccess(ZfbResponse result);

        void payZfbFailed(String result);

        void getOrderPriceSuccess(RidingPriceResponse result);

        void payOrderBalanceSuccess(OrderBalanceResponse result,String message);

        void payOrderBalancePriceFailed(String result);
    }

    interface Presenter extends IPresenter<View> {
        void payZfb(String tokenStr,String typeId,String realOrder,String chargingOrderId,String key,String userId);

        void payWx(String tokenStr,String typeId,String realOrder,String chargingOrderId,String key,String userId);

        void getOrderPrice(String token, String type);

        /**
         * payOrderPrice takes the same six arguments as payZfb and payWx; its answer arrives in
         * the payOrderBalance callbacks.
         */
        void payOrderPrice(String tokenStr,String typeId,String realOrder,String chargingOrderId,String key,String userId);
    }
}
