/*
 * Handles taps on the first-row tile. It calls onAddPhotoClick only when the captured position is
 * 0, so a listener bound at any other row ignores taps.
 */
package com.ixrivel.ui.adapter;

import android.view.View;

class PhotoFirstItemClickListener implements View.OnClickListener {

    final int position;
    final PhotoGridAdapter adapter;

    PhotoFirstItemClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        if(position==0){
            adapter.listener.onAddPhotoClick(position);
        }
    }
}
