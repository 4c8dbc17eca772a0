package com.ixrivel.ui.activity;

import com.ixrivel.utils.GoogleReachability;

import java.io.IOException;

class MainGoogleCheckCallback implements e.g_2 {
    final MainActivity activity;

    /**
     * The IOException path always marks Google unreachable.
     */
    public void a(e.f_2 call, IOException ioexception) {
        GoogleReachability.setReachable(false);
        activity.googleServiceStatus = (new StringBuilder()).append("https://www.google.com.hk").append("_false").toString();
    }

    public void a(e.f_2 call, e.K response) {
        // Only a response.d() value of exactly 200 counts as reachable. The status string is the
        // probed host plus a _true or _false suffix.
        if (response.d() == 200)
        {
            GoogleReachability.setReachable(true);
            activity.googleServiceStatus = (new StringBuilder()).append("https://www.google.com.hk").append("_true").toString();
            return;
        } else
        {
            GoogleReachability.setReachable(false);
            activity.googleServiceStatus = (new StringBuilder()).append("https://www.google.com.hk").append("_false").toString();
            return;
        }
    }

    MainGoogleCheckCallback(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }
}
