/*
 * Opens ShowImageActivity without animation for a CommentListAdapter row, starting it from that
 * adapter's context with the image string under "imgs" and position 0.
 */
package com.ixrivel.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrivel.ui.activity.ShowImageActivity;

class ImageClickListener implements View.OnClickListener {
    private final CommentListAdapter adapter;
    private final String imageUrl;

    ImageClickListener(CommentListAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        // Null makes the tap do nothing; the + "" only turns the value into a String extra.
        if (imageUrl == null) return;
        Intent intent1 = new Intent(adapter.context, ShowImageActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent1.putExtra("imgs", imageUrl + "");
        intent1.putExtra("position", 0);

        adapter.context.startActivity(intent1);
    }
}
