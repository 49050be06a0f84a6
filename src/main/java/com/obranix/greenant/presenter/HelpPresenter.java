/*
 * Loads help content for HelpContract.View through three DataManager calls: the category list, and
 * two paged entry lists, one filtered by isTop and one by cateId. Each result goes to its own view
 * callback. In all three subscribers, onFailure, onFailureData and onLoginError are empty, so the
 * view is only ever told about successes.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.HelpContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.HelpCateListResponse;
import com.obranix.greenant.response.HelpCateResponse;

import java.util.List;

import javax.inject.Inject;

public class HelpPresenter extends BasePresenter<HelpContract.View> implements HelpContract.Presenter {
    @Inject
    public HelpPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    /**
     * Fetches the category list for memberId.
     */
    @Override
    public void getHelpCate(String memberId) {
        addSubscribe(dataManager.getHelpCate(memberId).subscribe(new BaseSubscriber<BaseResponse<List<HelpCateResponse>>>() {

            @Override
            public void onSuccess(BaseResponse<List<HelpCateResponse>> response, String message) {
                // The category list is forwarded without checks, so a null or empty list reaches
                // getHelpCateListSuccess as is.
                mView.getHelpCateListSuccess(response.getData());
            }

            @Override
            public void onFailure(String mMsg, int code) {

            }

            @Override
            public void onFailureData(BaseResponse<List<HelpCateResponse>> response, String message) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    /**
     * Calls getHelpCateList and reports to getHelpListSuccess. getHelpLists below uses
     * getHelpCateLists and getHelpListsCateSuccess instead, so keep each pair matched.
     */
    @Override
    public void getHelpList(String memberId, int page, String isTop) {
        // page is an int passed straight through with no bound check, so 0 or a negative value
        // reaches DataManager unchanged.
        addSubscribe(dataManager.getHelpCateList(memberId, page, isTop).subscribe(new BaseSubscriber<BaseResponse<List<HelpCateListResponse>>>() {

            @Override
            public void onSuccess(BaseResponse<List<HelpCateListResponse>> response, String message) {
                mView.getHelpListSuccess(response.getData());
            }

            @Override
            public void onFailure(String mMsg, int code) {

            }

            @Override
            public void onFailureData(BaseResponse<List<HelpCateListResponse>> response, String message) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    /**
     * Takes the same memberId and page as getHelpList, with cateId in place of isTop, but uses the
     * other data call and view callback.
     */
    @Override
    public void getHelpLists(String memberId, int page, String cateId) {
        // Both list methods yield List<HelpCateListResponse>, so swapping the view callbacks would
        // still compile; which callback fires is the only thing that tells the view which list
        // arrived.
        addSubscribe(dataManager.getHelpCateLists(memberId, page, cateId).subscribe(new BaseSubscriber<BaseResponse<List<HelpCateListResponse>>>() {

            @Override
            public void onSuccess(BaseResponse<List<HelpCateListResponse>> response, String message) {
                mView.getHelpListsCateSuccess(response.getData());
            }

            @Override
            public void onFailure(String mMsg, int code) {

            }

            @Override
            public void onFailureData(BaseResponse<List<HelpCateListResponse>> response, String message) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));

    }

}
