/*
 * Handles the splash advertisement response. A non-null ad is stored and the skip countdown label
 * is shown. The poster image loads, a poster tap opens the main screen with true and a skip tap
 * with false. A null ad goes straight to the main screen.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.AdvertisementBean;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.utils.ImageLoader;

class SplashAdCallback extends BaseCallback<AdvertisementBean> {
    final SplashActivity activity;

    SplashAdCallback(SplashActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;

    }

    @Override
    public void onAPISuccess(AdvertisementBean result) {
        if (result != null) {
            activity.advertisement = result;
            // The label shows the current countdown; SplashCountdownRunnable lowers it on each
            // tick.
            activity.textView.setText(activity.countdown+" 秒跳過");
            activity.textView.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithMode(activity.adView, "" + result.getPoster_url(), 4);
            activity.adView.setOnClickListener(new SplashPosterClickListener(this));
            activity.textView.setOnClickListener(new SplashSkipClickListener(this));
        } else {
            // With no ad, navigation happens at once with false, as a skip does.
            activity.navigateToMain(false);
        }

    }

}
