/*
 * Every method forwards to GoogleReachability: the three checks make the same isReachable call,
 * and the two setters make the same setReachable call.
 */
package com.ixrivel.helper.util;

import com.ixrivel.utils.GoogleReachability;

/**
 * The events shell's name for utils.GoogleReachability: whether Google services can be used.
 */
public class GoogleServiceUtil {

    public static boolean isAvailable() {
        return GoogleReachability.isReachable();
    }

    public static boolean isGoogleServiceAvailable() {
        return isAvailable();
    }

    public static boolean isGooglePlayServicesAvailable() {
        return isAvailable();
    }

    public static void setGoogleAvailable(boolean available) {
        // This is the same call setPlayServicesEnabled makes, so the two setters can be used
        // interchangeably.
        GoogleReachability.setReachable(available);
    }

    public static void setPlayServicesEnabled(boolean enabled) {
        GoogleReachability.setReachable(enabled);
    }
}
