/* ExoPlayer stand-in (a video renderer, not served here): the media's timeline. */
package com.google.android.exoplayer2;

public class Timeline {
    public static final Timeline EMPTY = new Timeline();
}
