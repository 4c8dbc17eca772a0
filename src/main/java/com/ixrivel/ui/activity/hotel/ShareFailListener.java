package com.ixrivel.ui.activity.hotel;

import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * The share sheet's result for a hotel: a failure is told to the user; a completed or cancelled
 * share needs nothing more.
 */
class ShareFailListener implements PlatformActionListener {
    final HotelDetailActivity activity;

    ShareFailListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        activity.runOnUiThread(() -> Toast.makeText(activity, String.valueOf(throwable.getMessage()), Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
