/* ExoPlayer stand-in (a video renderer, not served here): the picked tracks. */
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
