/*
 * Opens ShowImageActivity with no transition animation for a comment's pictures, passing the whole
 * semicolon-separated string under "imgs" and starting the viewer at index 0.
 */
package com.ixrivel.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrivel.ui.activity.ShowImageActivity;

class CommentImageClickListener implements View.OnClickListener {
    private final CommentAdapter adapter;
    private final String imageUrl;

    CommentImageClickListener(CommentAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        // A comment with no picture string leaves the tap without effect.
        if (imageUrl == null) return;

        Intent intent1 = new Intent(adapter.context, ShowImageActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent1.putExtra("imgs", imageUrl + "");
        intent1.putExtra("position", 0);

        adapter.context.startActivity(intent1);
    }
}
