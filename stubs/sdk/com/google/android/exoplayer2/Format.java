/* ExoPlayer stand-in (a video renderer, not served here): a track's format (video size). */
package com.google.android.exoplayer2;

public class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
