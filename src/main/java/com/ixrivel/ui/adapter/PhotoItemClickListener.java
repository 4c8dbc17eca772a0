/*
 * Handles taps on a cell's delete icon. It calls the listener's onClick with the captured
 * position, except for row 0, where taps are ignored.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {

    final int position;
    final PhotoGridAdapter adapter;

    PhotoItemClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        if(position!=0){
            adapter.listener.onClick(position);
        }
    }
}
