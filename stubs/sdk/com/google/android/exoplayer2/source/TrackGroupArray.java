/* ExoPlayer stand-in (a video renderer, not served here): the tracks of a source. */
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
