/* ExoPlayer stand-in (a video renderer, not served here): bandwidth estimate. */
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
