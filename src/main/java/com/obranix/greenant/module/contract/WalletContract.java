/*
 * Links a wallet View and Presenter for two requests. getFinance takes member id, type and page
 * and answers with a FinanceResponse list. getBalance takes a member id and answers with one
 * WalletBalanceResponse. getLoginAgainFailed is a further outcome that carries both status and
 * message.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.FinanceResponse;
import com.obranix.greenant.response.WalletBalanceResponse;

import java.util.List;

public interface WalletContract {
    interface View extends IView {
        void getFinanceSuccess(List<FinanceResponse> response);

        /**
         * Unlike getBalanceFailed, this failure passes only a status code and no message text.
         */
        void getFinanceFailed(int status);

        void getBalanceSuccess(WalletBalanceResponse response);

        void getBalanceFailed(String msg);

        void getLoginAgainFailed(int status, String msg);
    }

    interface Presenter extends IPresenter<WalletContract.View> {
        void getFinance(String memberId, String type, int page);

        void getBalance(String memberId);
    }
}
