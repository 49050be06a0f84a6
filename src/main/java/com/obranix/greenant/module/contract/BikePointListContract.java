package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.BikePointResponse;

import java.util.List;

/**
 * Loads bike points for a fixed id and hands the whole list to bikePointListSuccess.
 */
public interface BikePointListContract {

    interface View extends IView {
        void bikePointListSuccess(List<BikePointResponse> bikePointList);
    }

    interface Presenter extends IPresenter<View> {
        void getBikePointList(String fixedId);
    }
}
