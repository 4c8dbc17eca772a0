/* ExoPlayer stand-in (a video renderer, not served here): container parsers. */
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
