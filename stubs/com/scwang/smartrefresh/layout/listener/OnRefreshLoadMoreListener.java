package com.scwang.smartrefresh.layout.listener;

/** Stand-in for SmartRefreshLayout's combined refresh and load-more listener. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
