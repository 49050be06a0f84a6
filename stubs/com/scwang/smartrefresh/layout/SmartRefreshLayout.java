/*
 * No header or footer views are added, so nothing is drawn for the refresh or load-more states.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout (pull-to-refresh): a vertical layout holding its content, with no pull gesture.
 * autoRefresh()/autoLoadMore() start a refresh or a load-more from idle as a pull would (state Refreshing or
 * Loading, then the code's listener); finishRefresh()/finishLoadMore() end them.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private RefreshState state = RefreshState.None;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener l) { refreshListener = l; }
    public void setOnLoadMoreListener(OnLoadMoreListener l) { loadMoreListener = l; }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) {
        refreshListener = l;
        loadMoreListener = l;
    }

    public void setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; }
    public RefreshState getState() { return state; }

    /**
     * The listener runs at once inside this call, whereas the library first animates the header
     * open and calls the listener afterwards.
     */
    public boolean autoRefresh() {
        if (state != RefreshState.None) return false;
        state = RefreshState.Refreshing;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore) return false;
        state = RefreshState.Loading;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public void finishRefresh() {
        if (state == RefreshState.Refreshing) state = RefreshState.None;
    }

    @Override
    public void finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
    }
}
