/* ExoPlayer stand-in (a video renderer, not served here): a seek bar's contract. */
package com.google.android.exoplayer2.ui;

public interface TimeBar {
    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }

    void setListener(OnScrubListener listener);

    void setPosition(long position);

    void setDuration(long duration);
}
