package com.ixrivel;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Before each test sets up its application: a reply to a request the previous test left under way
 * is let arrive and then dropped from the main looper, so that its callback never runs against the
 * next test's half-built application (a toast there fails inside Robolectric).
 */
public class SettleBetweenTests implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowPausedLooper.resetLoopers();
    }
}
