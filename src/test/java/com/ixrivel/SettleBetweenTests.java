package com.ixrivel;

import com.bumptech.glide.Glide;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Field;
import java.util.List;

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
        stopImageLoads();
        ShadowPausedLooper.resetLoopers();
        forgetImListeners();
        try {
            // the screens of earlier tests stay registered on the default bus: a new start has a new bus
            forget(Class.forName("org.greenrobot.eventbus.EventBus"), "defaultInstance");
        } catch (ReflectiveOperationException noBus) {
            // no event bus in this build
        }
    }

    /**
     * Glide is a static of this JVM too: its threads would go on decoding the previous test's images
     * natively while the next test sets up. They finish (or are stopped) here, and
     * the new application's screens start a new Glide.
     */
    private static void stopImageLoads() {
        try {
            Glide.tearDown();
        } catch (RuntimeException stuck) {
            // a load that outlived Glide's ten seconds of shutdown: its threads are left to end alone
        }
    }

    /**
     * A test is a new start of the app, but the IM stand-in is a static of this JVM: the screens of
     * earlier tests (their activities are never destroyed) would go on receiving the next user's chats
     * and answering the chat list's taps. Their listeners are dropped; the new application's screens
     * set their own.
     */
    private static void forgetImListeners() {
        try {
            Class<?> client = Class.forName("io.rong.imlib.RongIMClient");
            Field receivers = client.getDeclaredField("receivers");
            receivers.setAccessible(true);
            ((List<?>) receivers.get(client.getMethod("getInstance").invoke(null))).clear();
            forget(client, "statusListener");
            Class<?> kit = Class.forName("io.rong.imkit.RongIM");
            forget(kit, "listBehaviorListener");
            forget(kit, "behaviorListener");
        } catch (ReflectiveOperationException notBuilt) {
            // no IM client in this build
        }
    }

    private static void forget(Class<?> type, String staticField) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }
}
