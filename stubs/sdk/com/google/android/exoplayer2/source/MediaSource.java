/* ExoPlayer stand-in (a video renderer, not served here): a source of media. */
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
