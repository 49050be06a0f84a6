/*
 * A plain screen with a title and three click targets, and no presenter, so initInjector is empty.
 * Back closes it, while help and feedback open HelpActivity and FeedBackActivity through
 * JumpActivitys.
 */
package com.obranix.greenant.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;

public class MoreActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    public int getContentViewId() {
        return R.layout.more;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        customInit(true);
        title.setText(getString(R.string.more_txt));
    }
    @OnClick({R.id.back, R.id.click_my_help, R.id.click_feedback})
    public void onViewClicked(View view) {
        // One handler serves all three ids; other ids fall through with no action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.click_my_help:
                JumpActivitys(HelpActivity.class);
                break;
            case R.id.click_feedback:
                JumpActivitys(FeedBackActivity.class);
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this screen directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
