/*
 * Click listener that closes ShowImageActivity by calling finish; it behaves the same as
 * ShowImageBackClickListener.
 */
package com.ixrivel.ui.activity;

import android.view.View;

class ShowImageCloseClickListener implements android.view.View.OnClickListener {
    final ShowImageActivity activity;

    public void onClick(View view) {
        activity.finish();
    }

    ShowImageCloseClickListener(ShowImageActivity showimageactivity) {
        super();
        activity = showimageactivity;
    }
}
