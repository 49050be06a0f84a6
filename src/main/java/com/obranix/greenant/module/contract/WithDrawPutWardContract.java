package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.ContractMemberResponse;
import com.obranix.greenant.response.PartnetBalanceResponse;
import com.obranix.greenant.response.ZfbAuthResponse;

/**
 * Not every request has a failure callback here: ZfbAuth, getMemberContract and getBalance declare
 * only a success method.
 */
public interface WithDrawPutWardContract {
    interface View extends IView {
        void WithDrawSuccess(String msg);

        void WithDrawFailed(String msg);

        void ZfbAuthSuccess(ZfbAuthResponse response);

        void getMemberContractSuccess(ContractMemberResponse response);

        void getPartnerBalanceSuccess(PartnetBalanceResponse response);

        void getSmsFailed(String msg);

        /**
         * getSmsError carries no message, unlike getSmsFailed.
         */
        void getSmsError();
        void getSmsZfbSuccess(String msg);

        void getSmsZfbFailed(String msg);

        void getSmsWxSuccess(String msg);

        void getSmsWxFailed(String msg);
    }

    interface Presenter extends IPresenter<WithDrawPutWardContract.View> {
        /**
         * Both withdraw methods share the signature price, name, number, tokem, with the last
         * parameter spelled tokem as it stands.
         */
        void WithDrawZfb(String price,String name,String number,String tokem);
        void WithDrawWx(String price,String name,String number,String tokem);
        void ZfbAuth(String tokem);
        void getMemberContract(String tokem);
        void getBalance(String tokem);

        void SendwxSms(String mobile, String tokem);
        void SendZfbSms(String mobile, String tokem);
    }
}
