/*
 * Sets ClickableAdapter's selectedPosition to the tapped tab first and then passes it to the
 * adapter's listener, so the listener sees the updated selection.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class TabPositionClickListener implements View.OnClickListener {
    final ClickableAdapter adapter;
    final int position;
    TabPositionClickListener(ClickableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.listener.onClick(adapter.selectedPosition);
    }
}
