/*
 * Declares an empty View and Presenter pair that add nothing to IView and IPresenter.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;

public interface DefaultContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {
    }
}
