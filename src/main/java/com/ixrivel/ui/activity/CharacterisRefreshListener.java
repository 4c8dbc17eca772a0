package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i;

class CharacterisRefreshListener implements com.scwang.smartrefresh.layout.g.d_2 {
    final CharacterisActivity activity;

    /**
     * Resets page to 1 before loadData, so this order matters if loadData reads page.
     */
    public void a(@NonNull i i) {
        activity.page = 1;
        i.a(true);
        activity.loadData();
        i.b(500);
    }

    CharacterisRefreshListener(CharacterisActivity characterisactivity) {
        super();
        activity = characterisactivity;
    }
}
