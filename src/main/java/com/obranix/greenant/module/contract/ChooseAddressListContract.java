/*
 * The Presenter requests addresses by member id, and the View receives them as a list of
 * AddressResponse.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.AddressResponse;

import java.util.List;

public interface ChooseAddressListContract {

    interface View extends IView {
        void getChooseAddressListSuccess(List<AddressResponse> result);

    }

    interface Presenter extends IPresenter<View> {
        /**
         * Has the same name as the view callback, but takes the member id rather than the result
         * list.
         */
        void getChooseAddressListSuccess(String memberId);
    }
}
