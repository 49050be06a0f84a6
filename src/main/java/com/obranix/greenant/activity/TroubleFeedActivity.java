/*
 * Lets a member report a problem. They pick one or more feedback types from a grid loaded from the
 * server, type a description, attach up to nine photos and submit. initView asks the presenter for
 * the types, and the presenter answers in toubleFeedSuccess. Each tap on a type flips that item's
 * isChecked flag and adds or removes its form_id in idList. imageList drives the NineView photo
 * grid, where the string "default" marks the add-photo tile, and picking, closing and viewing
 * photos all edit or read that list. onViewClicked checks the input before report() encodes the
 * photos for the presenter, whose success callback posts an EventBus event and closes the screen.
 */
package com.obranix.greenant.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.greenant.MyApplication;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.TroubleFeedAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.bean.SendFeedeckRequest;
import com.obranix.greenant.module.contract.ToubleFeedContract;
import com.obranix.greenant.presenter.ToubleFeedPresenter;
import com.obranix.greenant.response.ToubleFeedResponse;
import com.obranix.greenant.util.BitmapUtils;
import com.obranix.greenant.util.ConvertUtils;
import com.obranix.greenant.util.GlideUtil;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.widet.SpaceItemDecoration;
import com.obranix.greenant.widet.ninegride.NineView;
import com.obranix.greenant.widet.ninegride.RatioImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 问题反馈
 */
public class TroubleFeedActivity extends BaseActivity<ToubleFeedPresenter> implements NineView.NineViewShowCallBack, ToubleFeedContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nine)
    NineView nine;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sub_feedback)
    Button subFeedback;

    /**
     * Photo file paths plus at most one "default" entry for the add tile, which is always kept
     * last. NineView draws this list, and the picker's limit is worked out from its size so the
     * grid stays within nine entries.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Feedback types received from the server; the type grid's adapter shows this same list, and
     * taps flip each item's isChecked flag.
     */
    private List<ToubleFeedResponse> feedList=new ArrayList<>();
    private TroubleFeedAdapter troubleFeedAdapter;
    /**
     * formId holds the form_id of the most recently tapped type and is null until a first tap;
     * mvId comes from the "mv_id" extra and is sent as order_id.
     */
    private String formId,mvId;
    /**
     * The form_ids currently selected. Each tap adds or removes one id, so the list never holds
     * duplicates, and report() sends it as form_id.
     */
    private List<String> idList=new ArrayList<>();



    @Override
    public int getContentViewId() {
        return R.layout.trouble_feed;
    }


    @Override
    public void initInjector() {
       mActivityComponent.inject(this);

    }

    @Override
    public void initView() {
        customInit(true);

        if(getIntent()!=null&&getIntent().getExtras()!=null){
            Bundle extras = getIntent().getExtras();
            if(extras!=null){
                // If "mv_id" is absent, mvId stays null and is sent that way as order_id.
                mvId = extras.getString("mv_id");

            }
        }
        title.setText(getString(R.string.tourble_title));
        // Request code 1 must match the case in onRequestPermissionsResult. This runs before the
        // "default" tile is added, so the grid set up here starts empty; the setup below repeats
        // it once the tile is in the list.
        checkCameraPermission();
        // Feedback types are laid out three to a row with SpaceItemDecoration(10) between items.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        troubleFeedAdapter = new TroubleFeedAdapter(this, feedList);
        mRecyclerView.setAdapter(troubleFeedAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
        // Seeds the add tile, so a fresh grid shows only the add-photo icon.
        imageList.add("default");


        nine.maxCount(9).CloseSize(70).isShowCloseButton(true).spacing(3).setNineViewShowCallBack(this).setUrlList(imageList);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the raw length is checked, so whitespace-only text enables the button;
                // onViewClicked trims and rejects that case.
                if (s.toString().length() > 0) {
                    subFeedback.setEnabled(true);
                    subFeedback.setBackgroundResource(R.drawable.green_gradient);
                } else {
                    subFeedback.setEnabled(false);
                    subFeedback.setBackgroundResource(R.drawable.gray_shape);
                }
            }
        });
        // The list arrives asynchronously in toubleFeedSuccess, which fills feedList and refreshes
        // the adapter.
        getFeedBackType();
        troubleFeedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // Tapping the type with form_id "3" twice first sets isChecked true and adds "3"
                 // to idList, then sets it false and removes "3". formId stays "3" after both
                 // taps.
                 ToubleFeedResponse toubleFeedResponse = feedList.get(position);
                 feedList.get(position).isChecked=!feedList.get(position).isChecked;
                formId = toubleFeedResponse.getForm_id();
                if(!idList.contains(formId)){
                    idList.add(formId);
                }else{
                    idList.remove(formId);
                }
                // A full refresh is needed because only the model flag changed; without it the
                // checked look would not redraw.
                troubleFeedAdapter.notifyDataSetChanged();

            }
        });

    }


    /**
     * 判断 是否需要动态获取权限
     */
    private void checkCameraPermission() {
        // 大于等于23 需要请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断权限
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED){
                nine.maxCount(9).CloseSize(70).isShowCloseButton(true).spacing(3).setNineViewShowCallBack(this).setUrlList(imageList);
            }else{
                // Asks for camera access only. The answer comes back asynchronously in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,new String[]{
                        Manifest.permission.CAMERA,
                },1
                );
            }

        } else {
            nine.maxCount(9).CloseSize(70).isShowCloseButton(true).spacing(3).setNineViewShowCallBack(this).setUrlList(imageList);
        }

    }

    /**
     * 获取反馈类型
     */
    private void getFeedBackType() {
        // Uses the member_id stored through spUtils; the result or error comes back through the
        // contract's view callbacks.
        mPresenter.getToubleFeed(spUtils.getString("member_id"));

    }

    @OnClick({R.id.back, R.id.sub_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sub_feedback:
                // Trimming here catches the whitespace-only text that the TextWatcher lets
                // through.
                if (StringUtils.isEmpty(input.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.tourble_title1));
                    return;
                }
                // formId is null until a type has been tapped, so this stops a submit before any
                // type tap.
                if(StringUtils.isEmpty(formId)){
                    ToastUtil.showToast(getString(R.string.tourble_title2));
                    return;
                }


                 report();
                break;

        }
    }

    /**
     * 问题反馈
     */
    private void report() {
        String content = input.getText().toString().trim();
        //照片
        List<String> photos = new ArrayList<String>();
        // Skips the add tile. Each real path is decoded by BitmapUtils with 480 and 480 as size
        // arguments and turned into a string by ConvertUtils.bitmapToBase64, so the photos travel
        // inside the request body rather than as file paths.
        for (int i = 0; i < imageList.size(); i++) {
            if (!"default".equals(imageList.get(i))) {
                photos.add(ConvertUtils.bitmapToBase64(BitmapUtils.decodeSampledBitmapFromFile(imageList.get(i), 480, 480)));
            }
        }
        JSONArray array=new JSONArray();
        for(int i=0;i<idList.size();i++){
            array.put(idList.get(i));
        }

        // The dialog stays up until toubleFeedSubmitSuccess or toubleFeedSubmitFailed dismisses
        // it.
        showLoadingDialog(getString(R.string.upload_error));

        SendFeedeckRequest request=new SendFeedeckRequest();
        request.setMember_id(spUtils.getString("member_id"));
        request.setContent(content);
        request.setOrder_id(mvId);
        request.setPhoto(photos);
      // The request is given the idList object itself, so it carries every selected type, not only
      // formId.
      request.setForm_id(idList);

        mPresenter.getToubleFeedSubmit(request);

    }

    @Override
    public void toubleFeedSuccess(List<ToubleFeedResponse> data) {
        // A null or empty response leaves the grid unchanged. Otherwise the items are appended, so
        // a second successful load would add them again.
        if(data!=null&&data.size()>0){
            feedList.addAll(data);
            troubleFeedAdapter.setNewData(feedList);

        }

    }
    @Override
    public void toubleFeedSubmitSuccess(String data) {
        dismissLoadingDialog();
        ToastUtil.showToast(data);
        // Posts the plain string "refresh_order_details" to EventBus subscribers of String events
        // before this screen closes.
        EventBus.getDefault().post("refresh_order_details");
        finish();
    }

    @Override
    public void toubleFeedSubmitFailed(String error) {
        dismissLoadingDialog();
        ToastUtil.showToast(error);

    }

    @Override
    public void onDisplayOneImage(RatioImageView imageView, String url, int parentWidth, Context context) {
        // The sentinel shows the add_photo drawable. A real path is stored under glide_tag for
        // GlideUtil.downLoader, and each returned request is registered through addImageViewList.
        if ("default".equals(url)) {
            addImageViewList(GlideUtil.glideLoad(false, imageView, this, R.mipmap.add_photo));

        } else {
            imageView.setTag(R.id.glide_tag, url);
            addImageViewList(GlideUtil.downLoader(false, imageView, this));
        }

    }

    @Override
    public void onDisplayImage(RatioImageView imageView, RatioImageView imageView2, String url, int type, Context context) {
        // The second image view is hidden on the add tile and shown on every photo tile.
        if ("default".equals(url)) {

            addImageViewList(GlideUtil.glideLoad(false, imageView, this, R.mipmap.add_photo));
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
            }
        } else {
            imageView.setTag(R.id.glide_tag, url);
            addImageViewList(GlideUtil.downLoader(false, imageView, this));
            if (imageView2 != null) {
                imageView2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSamePhotos(List<String> sames) {

    }
    @Override
    public void onClickImage(int index, String url, List<String> urls, Context context) {
        if ("default".equals(url)) {
            // Picker limit is the free slots. With imageList ["a", "b", "default"] the size is 3,
            // so total = 9 - 3 + 1 = 7, and 2 + 7 = 9. With only the tile the size is 1 and the
            // limit stays 9.
            int total = 9;

            if (imageList.size() > 1) {
                total = 9 - imageList.size() + 1;
            }

            // Opens the chooser with request code 0, and the callback below gets the picked
            // photos.
            MyUtil.createPhotoChooseDialog(0, total, this, MyApplication.getFunctionConfig(), new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                    // A cancelled or empty pick returns here and leaves the grid unchanged.
                    if (null == resultList || resultList.size() == 0) {
                        return;
                    }

                    // Removes the tile before appending the new paths, so the tile can be appended
                    // again after them and stays last.
                    for (int i = 0; i < imageList.size(); i++) {
                        if ("default".equals(imageList.get(i))) {
                            imageList.remove(i);
                        }
                    }
                    for (int i = 0; i < resultList.size(); i++) {
                        imageList.add(resultList.get(i).getPhotoPath());
                    }
                    // The add tile comes back below 9 entries, so a full grid has none.
                    if (imageList.size() < 9) {
                        imageList.add("default");
                    }
                    nine.urlList(imageList);
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {
                }
            });
        } else {
            // The viewer gets only photo paths, and the tapped index is passed as "current".
            List<String> list = new ArrayList<>();

            for (int i = 0; i < imageList.size(); i++) {
                if (!"default".equals(imageList.get(i))) {
                    list.add(imageList.get(i));
                }
            }
            Intent intent = new Intent(this, BigImageActivity.class);
            startActivity(intent.putStringArrayListExtra("data", (ArrayList<String>) list).putExtra("current", index));
        }
    }
    @Override
    public void onClickImageClose(int index, String url, List<String> urls, Context context) {
        // Closing a photo from a full grid of 9 paths leaves 8 paths and no tile, so a tile is
        // appended and the grid shows 9 entries again. If a tile is already present, nothing is
        // added.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            // 如果请求被取消，那么结果数组就为空
            case 1:
                // A denial or an empty result array leaves the grid as initView set it up.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    nine.maxCount(9).CloseSize(70).isShowCloseButton(true).spacing(3).setNineViewShowCallBack(this).setUrlList(imageList);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears and drops the three lists after super.onDestroy(); the null checks keep a second
        // pass harmless.
        if (imageList != null) {
            imageList.clear();
            imageList = null;
        }
        if(idList!=null){
            idList.clear();
            idList=null;
        }
        if(feedList!=null){
            feedList.clear();
            feedList=null;
        }
    }
}
