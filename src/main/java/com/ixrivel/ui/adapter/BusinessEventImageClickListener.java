/*
 * Handles a click on a row's poster image by opening ShowImageActivity through the adapter's
 * context, passing the raw poster-URL string as "imgs" and the row position as "position".
 */
package com.ixrivel.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrivel.ui.activity.ShowImageActivity;

class BusinessEventImageClickListener implements View.OnClickListener {
    final BusinessEventAdapter adapter;
    final String imageUrl;
    final int position;

    BusinessEventImageClickListener(BusinessEventAdapter adapter, String imageUrl, int position) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A null URL makes the click do nothing.
        if (imageUrl == null) {
            return;
        } else {
            Intent intent = new Intent(adapter.context, ShowImageActivity.class);
            // setFlags replaces any existing intent flags, leaving only no-animation.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("imgs", (new StringBuilder()).append(imageUrl).toString());
            intent.putExtra("position", position);
            adapter.context.startActivity(intent);
            return;
        }
    }
}
