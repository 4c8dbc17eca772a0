package com.scwang.smartrefresh.layout.g;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface d_2 extends OnRefreshListener {

    /**
     * Single callback; the refresh layout argument must never be null.
     */
    void a(@NonNull RefreshLayout refreshLayout);

    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        a(refreshLayout);
    }
}
