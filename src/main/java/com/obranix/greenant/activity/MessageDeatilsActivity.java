/*
 * Shows the details of one message. It reads the "id" extra from the launching intent, asks the
 * presenter for that message using the stored member id, and fills the title, time and content
 * views when the reply arrives. When the screen stops and MyUtil.isAppIsInBackground returns true,
 * it posts "fresh_msg_list" on EventBus. MessageActivity reloads its list from page 1 on that
 * string.
 */
package com.obranix.greenant.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.MessageInfoContract;
import com.obranix.greenant.presenter.MessageInfoPesnter;
import com.obranix.greenant.response.MessageInfoResponse;
import com.obranix.greenant.util.MyUtil;

import org.greenrobot.eventbus.EventBus;

public class MessageDeatilsActivity extends BaseActivity<MessageInfoPesnter> implements MessageInfoContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.art_title)
    TextView artTitle;
    @BindView(R.id.art_time)
    TextView artTime;
    @BindView(R.id.art_content)
    TextView artContent;

    private String mMessageId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_messagedetails;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        title.setText(getString(R.string.msg_details));
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // mMessageId stays null when the intent carries no extras, and the request at 418
                // is still sent.
                mMessageId = bundle.getString("id");
            }
        }
        getMsgDetails();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // The refresh event is posted only when MyUtil.isAppIsInBackground reports the app as
        // backgrounded; otherwise stopping this screen posts nothing.
        if (MyUtil.isAppIsInBackground(MessageDeatilsActivity.this)) {
            EventBus.getDefault().post("fresh_msg_list");
        }
    }
    private void getMsgDetails() {
        mPresenter.getMessageInfo(spUtils.getString("member_id"), mMessageId);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMessageInfoSuccess(MessageInfoResponse messageInfoResponse) {
        // A null response leaves the views unchanged. Errors while setting text are printed and
        // swallowed.
        if (messageInfoResponse != null) {
            try {
                artTitle.setText(messageInfoResponse.getTitle());
                artTime.setText(messageInfoResponse.getCreate_time());
                artContent.setText(messageInfoResponse.getContents());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
