/* ExoPlayer stand-in (a video renderer, not served here): a playback failure. */
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
