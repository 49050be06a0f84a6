/*
 * Feedback form where the user types text, attaches photos shown in a NineView grid, and submits.
 * On submit, each photo is decoded, Base64-encoded and sent through the presenter with the text
 * and member id. imageList drives the grid: it holds photo paths plus, at most once and always
 * last, the "default" marker that renders the add-photo tile. The grid callbacks edit imageList
 * and push it back with urlList, and the presenter answers through feedBackSuccess or
 * feedBackFailed.
 */
package com.obranix.greenant.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.obranix.greenant.MyApplication;
import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.bean.SendMemberFeedeckRequest;
import com.obranix.greenant.module.contract.FeedBackContract;
import com.obranix.greenant.presenter.FeedBackPresenter;
import com.obranix.greenant.util.BitmapUtils;
import com.obranix.greenant.util.ConvertUtils;
import com.obranix.greenant.util.GlideUtil;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.widet.ninegride.NineView;
import com.obranix.greenant.widet.ninegride.RatioImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements NineView.NineViewShowCallBack, FeedBackContract.View {
    /**
     * Photo paths in grid order, followed by the "default" marker while fewer than nine photos are
     * attached.
     */
    private List<String> imageList = new ArrayList<>();

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.editor_font_count)
    TextView editorFontCount;
    @BindView(R.id.sub_feedback)
    Button subFeedback;
    @BindView(R.id.nine)
    NineView nine;

    @Override
    public void initView() {
        customInit(true);
        title.setText(getString(R.string.feed_txt));
        // Seeds the grid with only the add tile.
        imageList.add("default");
        checkCameraPermission();
        // 图片显示
        nine.maxCount(9)
                .CloseSize(70)
                .isShowCloseButton(true)
                .spacing(6)
                .setNineViewShowCallBack(this)
                .setUrlList(imageList);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Reaching exactly 140 characters hides the soft keyboard.
                if (editable.length() == 140) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                }
                // Empty text turns the button gray but does not call setEnabled(false);
                // onViewClicked still rejects blank input.
                if (s.length() > 0) {
                    subFeedback.setEnabled(true);
                    subFeedback.setBackgroundResource(R.drawable.green_gradient);
                } else {
                    subFeedback.setBackgroundResource(R.drawable.gray_shape);
                }
                // The counter shows the current length followed by the feed_txt5 string, so 12
                // characters show "12" plus that suffix.
                editorFontCount.setText(s.length() + getString(R.string.feed_txt5));
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * 动态获取相机权限
     */
    private void checkCameraPermission() {
        // Below API 23, camera access is granted at install, so only newer systems get a runtime
        // request, with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        }
    }

    @OnClick({R.id.back, R.id.sub_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sub_feedback:
                // The text is trimmed, so input of only spaces counts as empty and shows the
                // feed_txt4 toast.
                String s = input.getText().toString().trim();
                if (StringUtils.isEmpty(s)) {
                    ToastUtil.showToast(getString(R.string.feed_txt4));
                } else {
                    // 开始提交意见反馈
                    startFeedBack();
                }
                break;
        }
    }

    private void startFeedBack() {
        String feedBackMessage = input.getText().toString().trim();
        List<String> imageBase64 = new ArrayList<>();
        // The "default" marker is skipped, and each real path is decoded with a 480 by 480 target
        // size before encoding.
        for (int i = 0; i < imageList.size(); i++) {
            if (!"default".equals(imageList.get(i))) {
                Bitmap image = BitmapUtils.decodeSampledBitmapFromFile(imageList.get(i), 480, 480);
                String base64 = ConvertUtils.bitmapToBase64(image);
                imageBase64.add(base64);
            }
        }
        // The loading dialog is dismissed by feedBackSuccess or feedBackFailed.
        showLoadingDialog(getString(R.string.user_submiting));
        SendMemberFeedeckRequest request = new SendMemberFeedeckRequest();
        request.setContent(feedBackMessage);
        request.setMember_id(spUtils.getString("member_id"));
        request.setPhoto(imageBase64);
        mPresenter.FeedBackSubmit(request);
    }

    @Override
    public void onDisplayOneImage(final RatioImageView imageView, String pictureUrl, int MaxWidth, Context context) {
        // The marker shows the add_photo drawable instead of loading a file.
        if ("default".equals(pictureUrl)) {
            addImageViewList(GlideUtil.glideLoad(false, imageView, this, R.mipmap.add_photo));
        } else {
            // The path is stored under glide_tag on the view before GlideUtil.downLoader is called
            // with that view.
            imageView.setTag(R.id.glide_tag, pictureUrl);
            addImageViewList(GlideUtil.downLoader(false, imageView, this));
        }
    }

    @Override
    public void onDisplayImage(final RatioImageView first, RatioImageView second, String pictureUrl, int MaxWidth, Context context) {
        if ("default".equals(pictureUrl)) {
            addImageViewList(GlideUtil.glideLoad(false, first, this, R.mipmap.add_photo));
            // second may be null; it is hidden for the add tile and shown for a real photo.
            if (second != null) {
                second.setVisibility(View.GONE);
            }
        } else {
            first.setTag(R.id.glide_tag, pictureUrl);
            addImageViewList(GlideUtil.downLoader(false, first, this));
            if (second != null) {
                second.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClickImage(int index, String pictureUrl, List<String> pictureUrlList, Context context) {
        if ("default".equals(pictureUrl)) {
            int maxcount = 0;
            // With n photos the list holds n+1 entries, so 9 - size + 1 equals 9 - n; for example,
            // 3 photos give size 4 and a limit of 6, and a lone marker allows nine.
            if (imageList.size() > 1) {
                maxcount = 9 - imageList.size() + 1;
            } else {
                maxcount = 9;
            }
            MyUtil.createPhotoChooseDialog(0, maxcount, this, MyApplication.getFunctionConfig(), new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int i, List<PhotoInfo> list) {
                    // A cancelled or empty choice leaves the grid as it was.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    // The marker is removed first so that new paths follow the existing photos,
                    // then it is added back last if room remains; 3 photos plus 6 new ones reach
                    // 9, so no add tile returns.
                    for (int j = 0; j < imageList.size(); j++) {
                        if ("default".equals(imageList.get(j))) {
                            imageList.remove(j);
                        }
                    }
                    for (int k = 0; k < list.size(); k++) {
                        imageList.add(list.get(k).getPhotoPath());
                    }
                    if (imageList.size() < 9) {
                        imageList.add("default");
                    }
                    nine.urlList(imageList);
                }

                @Override
                public void onHanlderFailure(int i, String s) {
                }
            });
        } else {
            //如果已经选过图片了
            List<String> realImageList = new ArrayList<>();
            // Only real photos are passed on, and since the marker is always last, index in
            // imageList is also the position in this list.
            for (int i = 0; i < imageList.size(); i++) {
                if (!"default".equals(imageList.get(i))) {
                    realImageList.add(imageList.get(i));
                }
            }
            startActivity(new Intent(this, BigImageActivity.class)
                    .putStringArrayListExtra("data", (ArrayList<String>) realImageList)
                    .putExtra("current", index));
        }
    }

    @Override
    public void onClickImageClose(int index, String pictureUrl, List<String> pictureUrlList, Context context) {
        // index is a position in imageList; removing a photo from a full grid leaves no marker, so
        // one is appended, turning 9 photos into 8 photos plus the add tile.
        imageList.remove(index);
        int count = 0;
        for (int i = 0; i < imageList.size(); i++) {
            if ("default".equals(imageList.get(i))) {
                count++;
            }
        }
        if (count == 0) {
            imageList.add("default");
        }
        nine.urlList(imageList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageList != null) {
            imageList.clear();
            imageList = null;
        }
    }

    @Override
    public void onSamePhotos(List<String> stringList) {

    }

    @Override
    public void feedBackSuccess(String message) {
        dismissLoadingDialog();
        ToastUtil.showToast(message);
        // The form closes only on success; on failure the text and photos stay for another try.
        finish();
    }

    @Override
    public void feedBackFailed(String message) {
        dismissLoadingDialog();
        ToastUtil.showToast(message);
    }
}
