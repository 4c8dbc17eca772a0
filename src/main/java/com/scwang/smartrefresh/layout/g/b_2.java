package com.scwang.smartrefresh.layout.g;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Single callback; callers must pass a non-null refresh layout.
 */
public interface b_2 extends OnLoadMoreListener {

    void b(@NonNull RefreshLayout refreshLayout);

    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        b(refreshLayout);
    }
}
