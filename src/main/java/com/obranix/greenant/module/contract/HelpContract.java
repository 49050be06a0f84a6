package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.HelpCateListResponse;
import com.obranix.greenant.response.HelpCateResponse;

import java.util.List;

public interface HelpContract {

    interface View extends IView {
        void getHelpCateListSuccess(List<HelpCateResponse> result);

        void getHelpListSuccessSuccess(List<HelpCateListResponse> result);

        void getHelpListsCateSuccess(List<HelpCateListResponse> result);
    }

    /**
     * getHelpList and getHelpLists take identical arguments but answer through different
     * callbacks, so the view can tell the two requests apart.
     */
    interface Presenter extends IPresenter<View> {
        void getHelpCate(String token);

        void getHelpList(String cateId, int type, String token);

        void getHelpLists(String cateId, int type, String token);
    }
}
