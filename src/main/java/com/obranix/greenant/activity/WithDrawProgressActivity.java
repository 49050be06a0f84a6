/*
 * Shows the withdrawal progress layout under a title set from a string resource; it loads no data,
 * and the back button only closes the screen.
 */
package com.obranix.greenant.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;

public class WithDrawProgressActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    public int getContentViewId() {
        return R.layout.activity_withdraw_prgroess;
    }

    @Override
    public void initView() {
        customInit(true);
        title.setText(getString(R.string.withdrawprgress_title));
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initData() {

    }

    /**
     * Called through WithDrawProgressActivity_ViewBinding, which wraps it in a debouncing click
     * listener on the back view.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
