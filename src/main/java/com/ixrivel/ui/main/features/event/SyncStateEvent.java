package com.ixrivel.ui.main.features.event;

/**
 * Posted when the device-calendar sync is switched; isSync tells whether it is now on.
 */
public class SyncStateEvent {
    public boolean isSync;

    public SyncStateEvent(boolean isSync) {
        this.isSync = isSync;
    }
}
