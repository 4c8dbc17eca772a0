/*
 * Stand-in for SmartRefreshLayout's RefreshKernel (the library is not served): hands out the
 * layout it belongs to.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    RefreshLayout getRefreshLayout();
}
