package com.ixrivel.ui.main.features.more.polling.create.event_time;

/** The chosen time option, or the custom option's start or end, changed. */
public interface OnTimeOptionsChangedListener {
    void onTimeOptionsChanged();
}
