package com.ixrivel.helper.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imlib.model.MessageContent;

/**
 * The one-line summaries the chat list shows for the app's own message kinds, and the summary of
 * the latest push notification (kept in the app's preferences).
 */
public class MessageSummaryUtil {

    /** The summary of a message: its main text (caption, name, title), or "" without one. */
    public static Spannable getSummary(MessageContent content, String text) {
        return new SpannableString(text == null ? "" : text);
    }

    public static Spannable buildSummary(MessageContent content, String text) {
        return getSummary(content, text);
    }

    /** The text that fills a media message's summary format when it has no caption. */
    public static String getSummary(MessageContent content) {
        return "";
    }

    /** Keeps the latest push notification's text. */
    public static void updateSummary(Context context, String pushContent) {
        context.getSharedPreferences("App", Context.MODE_PRIVATE).edit()
                .putString("KEY_LAST_PUSH_SUMMARY", pushContent).apply();
    }
}
