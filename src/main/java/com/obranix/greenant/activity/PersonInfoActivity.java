/*
 * Shows and edits the member's profile: avatar, nickname and mobile. Each resume first fills the
 * views from values cached in spUtils, then asks MyPresenter for the profile. getMyInfoSuccess
 * writes the fresh face and nickname back to spUtils and to the views. Tapping the avatar opens a
 * one-photo picker; the pick is decoded, Base64-encoded and sent through setFace, and a successful
 * upload fetches the profile again so the new avatar appears. The nickname and mobile rows open
 * other screens, and coming back resumes this one, which requests the profile once more.
 */
package com.obranix.greenant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.obranix.greenant.MyApplication;
import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.MyContract;
import com.obranix.greenant.presenter.MyPresenter;
import com.obranix.greenant.response.MyReponse;
import com.obranix.greenant.response.SetFaceResponse;
import com.obranix.greenant.util.BitmapUtils;
import com.obranix.greenant.util.ConvertUtils;
import com.obranix.greenant.util.GlideUtil;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;

import java.util.List;

/**
 * 个人信息: avatar (a picked photo is sent Base64-encoded through setFace), nickname (edited on
 * ChangNameActivity) and mobile (ShowMobileActivity).
 */
public class PersonInfoActivity extends BaseActivity<MyPresenter> implements MyContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.person_face)
    ImageView personFace;
    @BindView(R.id.person_nickname)
    TextView personNickname;
    @BindView(R.id.person_mobile)
    TextView personMobile;

    @Override
    public int getContentViewId() {
        return R.layout.activity_personinfo;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        title.setText("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cached values first; the profile request then refreshes face and nickname.
        if (!StringUtils.isEmpty(spUtils.getString("face")))
            GlideUtil.loadUserImageViewSize(getApplicationContext(), spUtils.getString("face"), personFace);
        // Nickname and mobile are set even when empty. Mobile is only ever read from spUtils,
        // because the profile response handled here never updates it.
        personNickname.setText(spUtils.getString("nickname"));
        personMobile.setText(spUtils.getString("mobile"));
        // Runs on every resume, so returning from the nickname or mobile screen requests the
        // profile again.
        mPresenter.getMy(spUtils.getString("member_id"));
    }

    @OnClick({R.id.back, R.id.person_face, R.id.click_nickname, R.id.click_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.person_face:
                MyUtil.createPhotoChooseDialog(0, 1, this, MyApplication.getFunctionConfig(), new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int requestCode, List<PhotoInfo> list) {
                        // A cancelled or empty pick returns before the loading dialog is shown, so
                        // no dialog is left open. The failure callback below does nothing at all.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // Only the first photo is used. It is decoded by BitmapUtils with 480 and
                        // 480 as the size arguments, then turned into a Base64 string for the
                        // request.
                        String face = ConvertUtils.bitmapToBase64(BitmapUtils.decodeSampledBitmapFromFile(list.get(0).getPhotoPath(), 480, 480));
                        showLoadingDialog("上传中...");
                        mPresenter.setFace(spUtils.getString("member_id"), face);
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String msg) {
                    }
                });
                break;
            case R.id.click_nickname:
                // The nickname currently on screen is passed as the "nickname" extra, not the
                // cached value.
                startActivity(new Intent(this, ChangNameActivity.class).putExtra("nickname", personNickname.getText().toString()));
                break;
            case R.id.click_mobile:
                JumpActivitys(ShowMobileActivity.class);
                break;
        }
    }

    @Override
    public void getMyInfoSuccess(MyReponse result) {
        // A null result leaves the cached values and the views as they are.
        if (result != null) {
            spUtils.put("face", result.getFace());
            spUtils.put("nickname", result.getNickname());
            GlideUtil.loadUserImageViewSize(getApplicationContext(), result.getFace(), personFace);
            personNickname.setText(result.getNickname());
        }
    }

    @Override
    public void getMyInfoFailed(String message) {
        // Closes the loading dialog that an upload-triggered refresh may still be showing. The
        // cached values stay on screen.
        dismissLoadingDialog();
        ToastUtil.showToast(message);
    }

    @Override
    public void getMyLoginErrorFailed(int code, String message) {
        // Only code 1002 is acted on: the message is shown, every stored spUtils value is cleared
        // and the login screen opens. Any other code is ignored, and this screen is not finished.
        if (code == 1002) {
            ToastUtil.showToast(message);
            spUtils.clear();
            JumpActivitys(LoginActivity.class);
        }
    }

    @Override
    public void setUserImgSuccess(SetFaceResponse result, String message) {
        dismissLoadingDialog();
        ToastUtil.showToast(message);
        // Fetches the profile again after the upload, so getMyInfoSuccess loads and caches the new
        // face.
        mPresenter.getMy(spUtils.getString("member_id"));
    }

    @Override
    public void setUserImgFailed(String message) {
        dismissLoadingDialog();
        ToastUtil.showToast(message);
    }
}
