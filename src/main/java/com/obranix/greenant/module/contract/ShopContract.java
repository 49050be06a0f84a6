/*
 * Payment-only contract: payZfb and payWx take a token rather than a member id, plus type,
 * address, product, member type and deposit strings. The View gets a response on success or a
 * message on failure.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

public interface ShopContract {

    interface View extends IView {

        void payZfbSuccess(ZfbResponse result);

        void payWxSuccess(WxResponse result);

        void payZfbFailed(String message);

        void payWxFailed(String message);

    }

    interface Presenter extends IPresenter<View> {
        void payZfb(String token,String type,String addressId,String productId,String memberType,String deposit);

        void payWx(String token,String type,String addressId,String productId,String memberType,String deposit);
    }
}
