package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's layout interface, as handed to the listeners. */
public interface RefreshLayout {
    void finishRefresh();
    void finishLoadMore();
}
