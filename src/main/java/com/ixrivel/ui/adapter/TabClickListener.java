/*
 * Handles a tap on a tab: it stores the position as the adapter's selection, redraws all tabs,
 * then calls the adapter's listener. Because the adapter is updated first, the listener already
 * sees the new selection when it runs.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabAdapter adapter;
    final int position;

    TabClickListener(TabAdapter tabAdapter, int position) {
        this.adapter = tabAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedTab = this.position;
        this.adapter.notifyDataSetChanged();
        this.adapter.listener.onClick(this.position);
    }
}
