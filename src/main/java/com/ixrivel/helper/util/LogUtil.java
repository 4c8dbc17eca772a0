/*
 * Writes one logcat line per call: d, debug, logDebug and print all pass through log(String), the
 * list forms print the list's toString, and error logs at error level. Every form uses the fixed
 * tag except log(tag, message), which takes the caller's.
 */
package com.ixrivel.helper.util;

import android.util.Log;

import java.util.List;

/**
 * The events shell's log helper: every form writes one line to logcat under the app's tag.
 */
public class LogUtil {

    private static final String TAG = "Evrarix";

    public static void log(String message) {
        // A null message is logged as the text "null" through String.valueOf.
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(List<?> list) {
        logList(list);
    }

    public static void logList(List<?> list) {
        Log.d(TAG, String.valueOf(list));
    }

    public static void d(String message) {
        log(message);
    }

    public static void debug(String message) {
        log(message);
    }

    public static void logDebug(String message) {
        log(message);
    }

    public static void print(String message) {
        log(message);
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
