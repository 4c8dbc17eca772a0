/* ExoPlayer stand-in (a video renderer, not served here): picks tracks. */
package com.google.android.exoplayer2.trackselection;

public class TrackSelector {
}
