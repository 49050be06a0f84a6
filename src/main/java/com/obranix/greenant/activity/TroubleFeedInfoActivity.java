/*
 * Shows one earlier feedback entry in read-only form: its text, any reply, its photos and its list
 * of feedback types. initView reads the "feedbackId" extra, sets up the photo grid and type grid
 * on empty lists, and asks the presenter for details. toubleFeedInfoSuccess then fills those
 * views, hiding any section whose data is empty. The NineView callbacks only draw photos and open
 * the full-screen viewer; closing photos and same-photo events do nothing here.
 */
package com.obranix.greenant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.adapter.TroubleFeedInfoAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.ToubleFeedInfoContract;
import com.obranix.greenant.presenter.ToubleFeedInfoPresenter;
import com.obranix.greenant.response.ToubleFeedInfoResponse;
import com.obranix.greenant.util.GlideUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.widet.SpaceItemDecoration;
import com.obranix.greenant.widet.ninegride.NineView;
import com.obranix.greenant.widet.ninegride.RatioImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈信息详情
 */
public class TroubleFeedInfoActivity extends BaseActivity<ToubleFeedInfoPresenter> implements NineView.NineViewShowCallBack, ToubleFeedInfoContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nine)
    NineView nine;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.reply)
    EditText reply;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Photo URLs returned for this feedback; the NineView draws this list, and the viewer reads
     * it.
     */
    private final List<String> imageList = new ArrayList<>();
    private final List<ToubleFeedInfoResponse.FeedbackListBean> feedList=new ArrayList<>();
    private TroubleFeedInfoAdapter troubleFeedInfoAdapter;
    /**
     * Bundle.getInt gives 0 when "feedbackId" is absent, and that 0 is then sent to the presenter.
     */
    private int feedbackId;

    @Override
    public int getContentViewId() {
        return R.layout.trouble_feed_info;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {

        if(getIntent()!=null&&getIntent().getExtras()!=null){
            Bundle extras = getIntent().getExtras();
            if(extras!=null){
               feedbackId = extras.getInt("feedbackId");

            }
        }
        title.setText("查看反馈信息");
        // Unlike the reporting screen, no close buttons and no "default" add tile are set, so the
        // grid is display-only.
        nine.maxCount(9).spacing(3).setNineViewShowCallBack(this).setUrlList(imageList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        troubleFeedInfoAdapter = new TroubleFeedInfoAdapter(this, feedList);
        mRecyclerView.setAdapter(troubleFeedInfoAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
        getFeedBackInfo();
    }
    /**
     * 获取反馈详情
     */
    private void getFeedBackInfo() {
        // Sends the stored member_id with the id read from the intent; the answer comes back in
        // toubleFeedInfoSuccess.
        mPresenter.getToubleFeedInfo(spUtils.getString("member_id"),feedbackId);

    }

    @Override
    public void onDisplayOneImage(RatioImageView imageView, String url, int parentWidth, Context context) {
        // "default" entries are skipped here, so only real URLs are tagged under glide_tag and
        // loaded through GlideUtil.downLoader.
        if (!"default".equals(url)) {
            imageView.setTag(R.id.glide_tag, url);
            addImageViewList(GlideUtil.downLoader(false, imageView, this));
        }

    }

    @Override
    public void onDisplayImage(RatioImageView imageView, RatioImageView imageView2, String url, int type, Context context) {
        if (!"default".equals(url)) {
            imageView.setTag(R.id.glide_tag, url);
            addImageViewList(GlideUtil.downLoader(false, imageView, this));
        }
    }

    @Override
    public void onClickImage(int index, String url, List<String> urls, Context context) {
            // Filters out any "default" entry and passes the tapped index as "current" to
            // BigImageActivity.
            List<String> list = new ArrayList<>();

            for (int i = 0; i < imageList.size(); i++) {
                if (!"default".equals(imageList.get(i))) {
                    list.add(imageList.get(i));
                }
            }
            Intent intent = new Intent(this, BigImageActivity.class);
            startActivity(intent.putStringArrayListExtra("data", (ArrayList<String>) list).putExtra("current", index));

    }

    @Override
    public void onClickImageClose(int index, String url, List<String> urls, Context context) {

    }

    @Override
    public void onSamePhotos(List<String> sames) {

    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void toubleFeedInfoSuccess(ToubleFeedInfoResponse data) {
        if(data!=null){
            try {
                // An empty reply hides the reply box entirely, and content is handled the same
                // way.
                if(StringUtils.isEmpty(data.getReply())){
                    reply.setVisibility(View.GONE);
                }else{
                    reply.setVisibility(View.VISIBLE);
                    reply.setText(data.getReply());
                }

                if(StringUtils.isEmpty(data.getContent())){
                   input.setVisibility(View.GONE);
                }else{
                    input.setText(data.getContent());
                    // ScrollingMovementMethod lets long feedback text scroll inside the box.
                    input.setMovementMethod(ScrollingMovementMethod.getInstance());
                    input.setVisibility(View.VISIBLE);
                }
                List<String> photo = data.getPhoto();
                // Photos are appended to imageList before the grid is pointed at it; no photos
                // hides the grid.
                if(photo!=null&&photo.size()>0){
                    imageList.addAll(photo);
                    nine.urlList(imageList);
                    nine.setVisibility(View.VISIBLE);
                }else {
                    nine.setVisibility(View.GONE);
                }
                List<ToubleFeedInfoResponse.FeedbackListBean> feedbackList = data.getFeedback_list();
                if(feedbackList!=null&&feedbackList.size()>0){
                    feedList.addAll(feedbackList);
                    // The adapter is handed the response's own list, while feedList gets a copy of
                    // its items.
                    troubleFeedInfoAdapter.setNewData(feedbackList);

                }

            } catch (Exception e) {
                // Any exception while filling the views is only printed, so the screen keeps
                // whatever was set before the failure.
                e.printStackTrace();
            }

        }
    }
}
