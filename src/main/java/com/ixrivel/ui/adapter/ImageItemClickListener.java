/*
 * Sends a tap on an image cell to the ImageListAdapter's listener with the array index bound to
 * that cell.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
    final ImageListAdapter adapter;
    final int position;
    ImageItemClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onClick(position);
    }
}
