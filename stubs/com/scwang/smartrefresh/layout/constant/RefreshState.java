package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout's state: idle, refreshing or loading more. */
public enum RefreshState {
    None, Refreshing, Loading
}
