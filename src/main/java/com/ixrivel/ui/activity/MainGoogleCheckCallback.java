/*
 * OkHttp callback for a request that probes whether Google can be reached. It records the result
 * in two places: the shared GoogleReachability flag, which SelectLocationSearchListener reads, and
 * a status string on MainActivity.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.utils.GoogleReachability;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MainGoogleCheckCallback implements Callback {
    final MainActivity activity;

    @Override
    public void onFailure(Call call, IOException ioexception) {
        // A network failure, such as a timeout or DNS error, counts as unreachable and writes the
        // same _false status as a non-200 reply.
        GoogleReachability.setReachable(false);
        activity.googleServiceStatus = (new StringBuilder()).append("https://www.google.com.hk").append("_false").toString();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only a response code of exactly 200 counts as reachable. The status string is the
        // probed host plus a _true or _false suffix.
        response.close();
        // The status code stays readable after close, which only frees the body.
        if (response.code() == 200)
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
