/* ExoPlayer stand-in (a video renderer, not served here): media read from a URI. */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class ExtractorMediaSource implements MediaSource {
    private final Uri uri;

    public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
                                Handler eventHandler, Object eventListener) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
