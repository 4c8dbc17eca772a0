package com.scwang.smartrefresh.layout.g;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i;

/**
 * Single callback; callers must pass a non-null refresh layout.
 */
public interface b_2 {

    void b(@NonNull i refreshLayout);
}
