/*
 * Stand-in for SmartRefreshLayout's CoordinatorLayoutListener (the library is not served): told
 * whether the content may be pulled down (refresh) or up (load more).
 */
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {

    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
