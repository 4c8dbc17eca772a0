package com.scwang.smartrefresh.layout.g;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i;

public interface d_2 {

    /**
     * Single callback; the refresh layout argument must never be null.
     */
    void a(@NonNull i refreshLayout);
}
