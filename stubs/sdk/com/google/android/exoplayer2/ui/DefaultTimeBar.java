/* ExoPlayer stand-in (a video renderer, not served here): a seek bar; dragging reports positions to the listener. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DefaultTimeBar extends SeekBar implements TimeBar {
    private OnScrubListener listener;

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onScrubMove(DefaultTimeBar.this, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onScrubStart(DefaultTimeBar.this, getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    // The canceled flag here is always false, while the library's bar passes true
                    // when a scrub is cancelled.
                    listener.onScrubStop(DefaultTimeBar.this, getProgress(), false);
                }
            }
        });
    }

    @Override
    public void setListener(OnScrubListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPosition(long position) {
        // The position is narrowed to the SeekBar's int progress, while the library's bar keeps it
        // as a long.
        setProgress((int) position);
    }

    @Override
    public void setDuration(long duration) {
        setMax((int) duration);
    }
}
