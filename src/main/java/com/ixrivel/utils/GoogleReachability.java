/*
 * Holds one process-wide boolean that starts true; all three getters return it and both setters
 * overwrite it, so any of the names reads or writes the same value.
 */
package com.ixrivel.utils;

public class GoogleReachability {
    private static boolean enabled = true;

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        GoogleReachability.enabled = enabled;
    }

    // Callers' names for the same flag.

    public static boolean isReachable() {
        return enabled;
    }

    public static boolean isGoogleReachable() {
        return enabled;
    }

    public static void setReachable(boolean reachable) {
        enabled = reachable;
    }
}
