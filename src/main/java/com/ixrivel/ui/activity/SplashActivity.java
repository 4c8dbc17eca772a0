/*
 * Splash screen that, when created, forces Traditional Chinese, starts a one-second timer task and
 * requests an advertisement. SplashCountdownTask and SplashAdCallback each get this activity.
 * navigateToMain stops the timer, opens MainActivity with the advertisement and whether it was
 * clicked, then closes the splash.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.AdvertisementBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.utils.LanguageUtil;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动广告页
 */
public class SplashActivity extends BaseActivity {


    int countdown = 5;
    Timer timer = new Timer();
    AdvertisementBean advertisement;
    /**
     * Built with the field initializers, so it exists before onCreate; a TimerTask can be
     * scheduled only once.
     */
    TimerTask timerTask = new SplashCountdownTask(this);
    TextView tabView;
    TextView textView;

    ImageView adView;

    private void loadAdvertisement() {
        // First run after 1000 ms, then every 1000 ms, on the Timer's own background thread rather
        // than the UI thread.
        this.timer.schedule(timerTask, 1000L, 1000L);
        APIManager.getInstance().getAdvertisement(new SplashAdCallback(this, this));
    }

    private void setupAndLoad() {
        // The locale is applied to this activity and also saved in AppPreferences.
        LanguageUtil.changeLanguage(this, Locale.TRADITIONAL_CHINESE);
        AppPreferences.setAppLocale(Locale.TRADITIONAL_CHINESE);
        loadAdvertisement();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        tabView = (TextView) findViewById(R.id.tv_tab);
        textView = (TextView) findViewById(R.id.textview);
        adView = (ImageView) findViewById(R.id.iv_advertisement);
        setupAndLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further timer runs once the activity is gone.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    final void navigateToMain(boolean clickAdver) {
        // Cancelled here as well as in onDestroy so no timer run follows the switch to
        // MainActivity.
        if (this.timer != null) {
            this.timer.cancel();
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("clickAdver", clickAdver);
        // Passes whatever advertisement holds at this moment, null if nothing has assigned it.
        intent.putExtra("AdvertisementBean", advertisement);
        startActivity(intent);
        finish();
    }
}
