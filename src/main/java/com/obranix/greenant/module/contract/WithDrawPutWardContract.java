/*
 * Links a withdrawal View and Presenter with seven calls: the two withdraw calls, ZfbAuth,
 * getMemberContract, getBalance and the two SMS senders. Withdraw results go to WithDrawSuccess or
 * WithDrawFailed, and each SMS channel has its own success and failed pair. The three lookups have
 * only a success callback, taking ZfbAuthResponse, ContractMemberResponse or
 * PartnetBalanceResponse. getSmsFailed and getSmsError sit beside the channel pairs, and
 * getSmsError passes no message.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.ContractMemberResponse;
import com.obranix.greenant.response.PartnetBalanceResponse;
import com.obranix.greenant.response.ZfbAuthResponse;

public interface WithDrawPutWardContract {
    interface View extends IView {
        void WithDrawSuccess(String msg);

        void WithDrawFailed(String msg);

        void ZfbAuthSuccess(ZfbAuthResponse response);

        void getMemberContractSuccess(ContractMemberResponse response);

        void getPartnerBalanceSuccess(PartnetBalanceResponse response);

        void getSmsFailed(String msg);

        void getSmsError();
        void getSmsZfbSuccess(String msg);

        void getSmsZfbFailed(String msg);

        void getSmsWxSuccess(String msg);

        void getSmsWxFailed(String msg);
    }

    interface Presenter extends IPresenter<WithDrawPutWardContract.View> {
        /**
         * Both withdraw methods take the money, payment mode, an account value and the SMS
         * verify code, in that order.
         */
        void WithDrawZfb(String money,String paymentMode,String name,String verifyCode);
        void WithDrawWx(String money,String paymentMode,String code,String verifyCode);
        void ZfbAuth(String memberId);
        void getMemberContract(String memberId);
        void getBalance(String memberId);

        void SendwxSms(String account, String type);
        void SendZfbSms(String account, String type);
    }
}
