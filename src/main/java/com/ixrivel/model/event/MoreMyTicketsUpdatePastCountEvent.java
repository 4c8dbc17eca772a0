/*
 * Wraps one int count of past events, set by the constructor and replaceable through the setter.
 */
package com.ixrivel.model.event;

public class MoreMyTicketsUpdatePastCountEvent {

    private int pastEventCount;

    public MoreMyTicketsUpdatePastCountEvent(int pastEventCount) {
        this.pastEventCount = pastEventCount;
    }

    public int getPastEventCount() {
        return pastEventCount;
    }

    public void setPastEventCount(int pastEventCount) {
        this.pastEventCount = pastEventCount;
    }
}
