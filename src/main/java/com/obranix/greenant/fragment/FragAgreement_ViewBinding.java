/*
 * ButterKnife binding that fills FragAgreement's list view and empty view from the inflated source
 * view, and clears them again on unbind.
 */
package com.obranix.greenant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class FragAgreement_ViewBinding implements Unbinder {
    private FragAgreement target;

    @UiThread
    public FragAgreement_ViewBinding(FragAgreement target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has another type.
        target.agreementListview = Utils.findRequiredViewAsType(source, R.id.agreement_listview, "field 'agreementListview'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    }

    @CallSuper
    public void unbind() {
        FragAgreement target = this.target;
        // A second unbind throws, because the first one set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.agreementListview = null;
            target.emptyView = null;
        }
    }
}
