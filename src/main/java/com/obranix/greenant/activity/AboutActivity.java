/*
 * Shows the app's version name and, on request, asks the presenter to check for an update. The
 * presenter reports back through updateAppSuccess or updateAppFailed. On success with a response a
 * dialog is shown, and confirming it starts DownloadService with the store URL while the activity
 * only shows a toast. mPresenter, used by the update click, is filled through the activity
 * component in initInjector.
 */
package com.obranix.greenant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.base.OnAskDialogCallBack;
import com.obranix.greenant.dialog.UpdateAppDialog;
import com.obranix.greenant.module.contract.UpdateAppContract;
import com.obranix.greenant.presenter.UpdateAppPresenter;
import com.obranix.greenant.response.UpdateResponse;
import com.obranix.greenant.update.DownloadService;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.ToastUtil;

/**
 * 关于我们: shows the version and checks for an update; a confirmed update is downloaded by
 * DownloadService.
 */
public class AboutActivity extends BaseActivity<UpdateAppPresenter> implements UpdateAppContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.about_version)
    TextView aboutVersion;

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter; without it the update click would dereference null.
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        title.setText("关于我们");
        aboutVersion.setText("当前版本：" + MyUtil.getVersionName());
    }

    @OnClick({R.id.back, R.id.click_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.click_update:
                // The answer comes back through updateAppSuccess or updateAppFailed below.
                mPresenter.updateApp();
                break;
        }
    }

    @Override
    public void updateAppSuccess(final UpdateResponse response) {
        // A null response means no newer version exists, and no dialog is shown.
        if (response == null) {
            ToastUtil.showToast("已是最新版本");
            return;
        }
        // getIsUpdate is passed through unchanged to the dialog, together with the title and
        // explanation text.
        UpdateAppDialog.createUpdateAppDialog(this, response.getTitle(), response.getExplain(), response.getIsUpdate(), new OnAskDialogCallBack() {
            @Override
            public void onokey(Dialog dialog) {
                dialog.dismiss();
                // The download runs in DownloadService, which gets the update action and the APK
                // location from getStoreUrl. The dialog is dismissed first.
                Intent intent = new Intent(AboutActivity.this, DownloadService.class);
                intent.setAction(DownloadService.ACTION_UPDATE);
                intent.putExtra(DownloadService.EXTRA_APK_PATH, response.getStoreUrl());
                startService(intent);
                ToastUtil.showToast("正在后台下载新版本");
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void updateAppFailed(String message) {
        // The presenter's message is shown unchanged.
        ToastUtil.showToast(message);
    }
}
