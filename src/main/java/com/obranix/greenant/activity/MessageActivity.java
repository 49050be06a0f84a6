/*
 * Shows the signed-in member's messages as a paged list with pull-to-refresh and load-more, using
 * a presenter that reports back through the MessageContract.View methods. mPageIndex sets which
 * page is requested, and when a reply arrives it also decides whether the reply replaces the list
 * (page 1) or is appended to it. Tapping a row sends a read request and opens
 * MessageDeatilsActivity with the message id. The row's views are kept in fields so
 * readMessageSuccess can restyle that row later. Deletes are matched by message id when their
 * reply arrives, and the "fresh_msg_list" EventBus string reloads from page 1 while the screen is
 * registered, from initView until onDestroy.
 */
package com.obranix.greenant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.MessageAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.MessageContract;
import com.obranix.greenant.presenter.MessagePesnter;
import com.obranix.greenant.response.MessageInfoResponse;
import com.obranix.greenant.response.MessageResponse;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.widet.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity<MessagePesnter> implements MessageContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page to request next, starting at 1; isrefresh treats 1 as a refresh, so that reply replaces
     * the list.
     */
    private int mPageIndex = 1;
    /**
     * Initial backing list handed to the adapter at construction; later changes go through
     * messageAdapter.getData().
     */
    private List<MessageResponse> mMessageList = new ArrayList<>();
    private MessageAdapter messageAdapter;


    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }


    @Override
    public void initView() {
        customInit(true);
        //注册订阅者
        EventBus.getDefault().register(this);
        title.setText("我的消息");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The first page is requested here; its reply lands in getMessageSuccess, which uses
        // messageAdapter.
        getMsgList();
        messageAdapter = new MessageAdapter(R.layout.item_message, mMessageList, this);
        recyclerView.setAdapter(messageAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(loadMoreListener);
        // Starts paging at page 1 and turns load-more on before the user can pull.
        resetRefresh();
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageResponse item = (MessageResponse) adapter.getItem(position);
                String memberId = "";
                // A null item makes the tap do nothing for every child id.
                if (item != null) {
                    switch (view.getId()) {
                        case R.id.click_message:
                            // The tapped child's parent is the swipe row, and its title, time,
                            // content and dot views are stored so readMessageSuccess restyles this
                            // same row. A later tap overwrites them.
                            SwipeMenuLayout menuLayout = (SwipeMenuLayout) view.getParent();
                            msgTitle = menuLayout.findViewById(R.id.title);
                            mMsgTime = menuLayout.findViewById(R.id.time);
                            mMsgcontent = menuLayout.findViewById(R.id.content);
                            mMsgShowRedDot = menuLayout.findViewById(R.id.msg_show_red_dot);
                            mMsgDot = menuLayout.findViewById(R.id.msg_img);
                            // While the swipe menu is open, a tap only closes it and neither marks
                            // the message read nor opens it.
                            if (!menuLayout.isExpand) {
                                // memberId stays the empty string when no "member_id" is stored.
                                if (!StringUtils.isEmpty(spUtils.getString("member_id"))) {
                                    memberId = spUtils.getString("member_id");
                                }
                                // The read request is sent and the detail screen opens at once,
                                // without waiting for the reply.
                                readMessage(item, memberId);
                                Intent intent = new Intent(MessageActivity.this, MessageDeatilsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getMessages_id());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                menuLayout.smoothClose();
                            }
                            break;
                        case R.id.delete:
                            memberId = "";
                            if (!StringUtils.isEmpty(spUtils.getString("member_id"))) {
                                memberId = spUtils.getString("member_id");
                            }
                            // The reply names the message by id, so delMessageSuccess finds its row
                            // even if the list has changed since the tap.
                            delMessage(position, item, memberId);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        messageAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A long press on the row opens its swipe menu, which exposes the delete
                    // button. The method returns true for every child id, so the long press never
                    // falls through as a click.
                    case R.id.click_message:
                        ((SwipeMenuLayout) view.getParent()).smoothExpand();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

    }

    /**
     * Views of the most recently tapped row, filled in the click handler and read only by
     * readMessageSuccess. They are null until the first tap.
     */
    private TextView msgTitle;
    private TextView mMsgTime;
    private TextView mMsgcontent;
    private TextView mMsgShowRedDot;
    private ImageView mMsgDot;

    private void delMessage(int position,MessageResponse item,String memberId) {
        // The position goes to the presenter too, but removal in delMessageSuccess is done by id.
        mPresenter.delMessage(memberId, item.getMessages_id(),position);
    }

    private void readMessage(MessageResponse item, String memberId) {
        mPresenter.readMessage(memberId, item.getMessages_id());
    }

    private void getMsgList() {
        // Passes whatever is stored under "member_id", with no empty-string substitute as in the
        // click paths.
        mPresenter.getMessage(mPageIndex, spUtils.getString("member_id"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Other strings are ignored. The reload starts over at page 1, so its reply replaces the
        // list.
        if (TextUtils.equals(message, "fresh_msg_list")) {
            mPageIndex = 1;
            getMsgList();
        }
    }

    @Override
    public void getMessageSuccess(List<MessageResponse> data) {

        // finishRefresh ends whichever spinner is active, and the empty view is installed before
        // data is set. Example: after two load-mores mPageIndex is 3, so the reply is appended. A
        // pull-down sets it to 1, so the next reply replaces the list. Exceptions are printed and
        // swallowed.
        try {
            finishRefresh();
            showListEmpty();
            if (isrefresh()) {
                messageAdapter.setNewData(data);
            } else {
                messageAdapter.addData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMessageLoginError(int code, String msg) {
        // Only code 1002 is handled: it shows the message, clears all stored preferences and opens
        // the login screen. Any other code is ignored.
        if (code == 1002) {
            ToastUtil.showToast(msg);
            spUtils.clear();
            JumpActivitys(LoginActivity.class);
        }
    }

    @Override
    public void readMessageSuccess(MessageInfoResponse messageInfoResponse) {
        // Restyles the row captured at the last tap to show it as read.
        msgTitle.setTextColor(getResources().getColor(R.color.nav_color_txt));
        mMsgTime.setTextColor(getResources().getColor(R.color.nav_color_txt));
        mMsgcontent.setTextColor(getResources().getColor(R.color.nav_color_txt));
        mMsgShowRedDot.setVisibility(View.INVISIBLE);
        mMsgDot.setAlpha(0.7f);
    }

    @Override
    public void delMessageSuccess(MessageInfoResponse messageInfoResponse,String messageId) {
        // Removes the row that now holds the deleted message. notifyDataSetChanged then redraws
        // the whole list.
        for (int i = 0; i < messageAdapter.getData().size(); i++) {
            if (TextUtils.equals(messageAdapter.getData().get(i).getMessages_id(), messageId)) {
                messageAdapter.getData().remove(i);
                break;
            }
        }
        messageAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Load-more increments the page before requesting it. Refresh resets to page 1, so the reply
     * replaces the data.
     */
    OnRefreshLoadMoreListener loadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            mPageIndex++;
            getMsgList();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mPageIndex = 1;
            getMsgList();
        }
    };

    /**
     * 初始化refreshlayout
     */
    private void resetRefresh() {
        mPageIndex = 1;
        refreshLayout.setEnableLoadMore(true);
    }

    private void finishRefresh() {
        // Called for every list reply. If a refresh is not running, it ends the load-more
        // animation instead.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 是否处于刷新状态
     */
    public boolean isrefresh() {
        // True only on page 1, the state set by refresh, by the event reload and by resetRefresh.
        return mPageIndex == 1;
    }


    public void showListEmpty() {
        // Installs the empty view once; later calls leave it as it is.
        if (null == messageAdapter.getEmptyView()) {
            messageAdapter.setEmptyView(showEmptyView());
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

    @Override
    protected void onDestroy() {
        // Unregistering stops onMessageEvent from being delivered to a destroyed activity.
        super.onDestroy();
        //取消注册订阅者
        EventBus.getDefault().unregister(this);
    }

}
