/*
 * Shows one submitted feedback entry: its text, any reply, its photos in a nine-image grid, and
 * the feedback types with their checked state. initView reads the id from the intent and wires the
 * NineView and the grid adapter to imageList and feedList, then sends one request. The response
 * callback fills those same lists and sets the views' visibility. The activity also acts as the
 * NineView callback: it loads each image through GlideUtil and opens BigImageActivity when an
 * image is tapped.
 */
package com.obranix.greenant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.FeedBackInfoAdapter;
import com.obranix.greenant.bean.Datas;
import com.obranix.greenant.okhttp.OkHttpRequest;
import com.obranix.greenant.util.GlideUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.util.Url;
import com.obranix.greenant.view.ninegride.NineView;
import com.obranix.greenant.view.ninegride.RatioImageView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackInfoActivity extends BaseActivity implements NineView.NineViewShowCallBack {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nine)
    NineView nine;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.reply)
    EditText replys;
    @BindView(R.id.grid)
    GridView feedGrid;
    /**
     * This list is shared with the NineView through setUrlList and filled from the response's
     * photo array. Entries equal to "default" are never loaded or previewed.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * This list is shared with the grid adapter and filled from the response's feedback_list.
     */
    private List<Datas> feedList = new ArrayList<>();
    private FeedBackInfoAdapter feedBackInfoAdapter;
    /**
     * Read from the "feedbackId" extra. Bundle.getInt returns 0 when the key is absent, and the
     * request still goes out with that 0.
     */
    private int feedbackIds;

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedbackinfo;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle args = getIntent().getExtras();
            if (args != null) {
                feedbackIds = args.getInt("feedbackId");
            }
        }
        customInit(true, R.color.green);
        title.setText(getString(R.string.feedback_info));
        // The grid shows at most 9 images with 3 spacing. It reports to this activity and starts
        // from the still-empty imageList.
        nine.maxCount(9).spacing(3).setNineViewShowCallBack(FeedBackInfoActivity.this).setUrlList(imageList);
        feedBackInfoAdapter = new FeedBackInfoAdapter(FeedBackInfoActivity.this, feedList);
        feedGrid.setAdapter(feedBackInfoAdapter);
        // The adapter is created before the request, so the response callback can refresh it.
        getFeedBackTypeInfo();
    }

    private void getFeedBackTypeInfo() {
        JsonObject jsonObject = new JsonObject();
        // member_id is sent only when a non-empty value is stored in preferences; otherwise only
        // feedback_id goes out.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("member_id"))) {
            jsonObject.addProperty("member_id", SPUtils.getInstance().getString("member_id"));
        }
        jsonObject.addProperty("feedback_id", feedbackIds);
        OkHttpRequest.getInstance().postRequests(Url.FEED_BACK_INFO, jsonObject.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Once the activity is finishing, the response is dropped and no views are
                        // touched.
                        if (object != null && !isFinishing()) {
                            // Only status "1" updates the screen. Any other status is ignored
                            // without a message.
                            if ("1".equals(object.optString("status"))) {
                                // An empty or missing reply hides the reply field; otherwise it
                                // shows the reply text.
                                if (StringUtils.isEmpty(object.optJSONObject("data").optString("reply"))) {
                                    replys.setVisibility(View.GONE);
                                } else {
                                    replys.setVisibility(View.VISIBLE);
                                    replys.setText(object.optJSONObject("data").optString("reply"));
                                }
                                if (StringUtils.isEmpty(object.optJSONObject("data").optString("content"))) {
                                    input.setVisibility(View.GONE);
                                } else {
                                    input.setText(object.optJSONObject("data").optString("content"));
                                    // The scrolling movement method lets long feedback content
                                    // scroll inside the field.
                                    input.setMovementMethod(ScrollingMovementMethod.getInstance());
                                    input.setVisibility(View.VISIBLE);
                                }
                                JSONArray jsonArray = object.optJSONObject("data").optJSONArray("photo");
                                // Photos are appended to imageList and then handed to the NineView
                                // again, so the grid redraws them. With no photo array, or an
                                // empty one, the grid is hidden.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String url = jsonArray.optString(i);
                                        imageList.add(url);
                                    }
                                    nine.urlList(imageList);
                                    nine.setVisibility(View.VISIBLE);
                                } else {
                                    nine.setVisibility(View.GONE);
                                }
                                JSONArray jsonArrays = object.optJSONObject("data").optJSONArray("feedback_list");
                                // Each entry becomes a Datas holding form_id, name and is_check as
                                // an int. With an empty array the adapter is left unchanged.
                                if (jsonArrays.length() > 0) {
                                    for (int i = 0; i < jsonArrays.length(); i++) {
                                        Datas datas = new Datas();
                                        datas.form_id = jsonArrays.optJSONObject(i).optInt("form_id");
                                        datas.name = jsonArrays.optJSONObject(i).optString("name");
                                        datas.isChecked = jsonArrays.optJSONObject(i).optInt("is_check");
                                        feedList.add(datas);
                                    }
                                    if (feedBackInfoAdapter != null) {
                                        feedBackInfoAdapter.refresh(feedList);
                                    }
                                }
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void failedRequest(String errMsg) {
                // Any failed request shows only the generic network-error toast; errMsg is not
                // shown.
                ToastUtil.showToast(getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onDisplayOneImage(RatioImageView imageView, String url, int imagesize, Context context) {
        if (!"default".equals(url)) {
            imageView.setTag(R.id.glide_tag, url);
            addImageViewList(GlideUtil.downLoader(false, imageView, this));
        }
    }

    @Override
    public void onDisplayImage(RatioImageView imageView, RatioImageView imgList, String url, int imagesize, Context context) {
        if (!"default".equals(url)) {
            imageView.setTag(R.id.glide_tag, url);
            addImageViewList(GlideUtil.downLoader(false, imageView, this));
        }
    }

    @Override
    public void onClickImage(int previewPosition, String url, List<String> urlList, Context context) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            if (!"default".equals(imageList.get(i))) {
                images.add(imageList.get(i));
            }
        }
        startActivity(new Intent(this, BigImageActivity.class).putStringArrayListExtra("data", (ArrayList<String>) images).putExtra("current", previewPosition));
    }

    /**
     * Left empty: closing an image or a same-photo notice changes nothing here.
     */
    @Override
    public void onClickImageClose(int previewPosition, String url, List<String> urlList, Context context) {

    }

    @Override
    public void onSamePhotos(List<String> photoUrls) {

    }

    /**
     * Back simply finishes; no result code is set.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
