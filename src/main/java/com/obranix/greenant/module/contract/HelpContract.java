package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.HelpCateListResponse;
import com.obranix.greenant.response.HelpCateResponse;

import java.util.List;

public interface HelpContract {

    interface View extends IView {
        void getHelpCateListSuccess(List<HelpCateResponse> result);

        void getHelpListSuccess(List<HelpCateListResponse> result);

        void getHelpListsCateSuccess(List<HelpCateListResponse> result);
    }

    /**
     * getHelpList and getHelpLists take the same argument types but answer through different
     * callbacks, so the view can tell the two requests apart.
     */
    interface Presenter extends IPresenter<View> {
        void getHelpCate(String memberId);

        void getHelpList(String memberId, int page, String isTop);

        void getHelpLists(String memberId, int page, String cateId);
    }
}
