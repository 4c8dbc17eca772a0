package com.ixrivel.ui.main.features.more.polling.main;

/** The "past polls" footer of the poll list was tapped. */
public interface PastPollingListener {
    void onPastPollingClicked();
}
