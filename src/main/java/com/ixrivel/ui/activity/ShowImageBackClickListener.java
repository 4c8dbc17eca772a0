/*
 * Click listener that closes ShowImageActivity by calling finish, just as
 * ShowImageCloseClickListener does.
 */
package com.ixrivel.ui.activity;

import android.view.View;

class ShowImageBackClickListener implements android.view.View.OnClickListener {
    final ShowImageActivity activity;

    public void onClick(View view) {
        activity.finish();
    }

    ShowImageBackClickListener(ShowImageActivity showimageactivity) {
        super();
        activity = showimageactivity;
    }
}
