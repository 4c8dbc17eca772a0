/* ExoPlayer stand-in (a video renderer, not served here): helpers. */
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {
    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux; Android " + android.os.Build.VERSION.RELEASE + ")";
    }
}
