/*
 * Saves one GroupReadReceiptInfo as JSON in the private "App" preferences file and reads it back.
 */
package io.rong.imkit.custom;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class RongIMConfig {

    private static final String KEY_GROUP_READ_RECEIPT_INFO = "KEY_GROUP_READ_RECEIPT_INFO";


    public static void setGroupReadReceiptInfo(Context context, GroupReadReceiptInfo info) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        getSharedPreferencesEditor(context).putString(KEY_GROUP_READ_RECEIPT_INFO, new Gson().toJson(info)).apply();
    }

    public static GroupReadReceiptInfo getGroupReadReceiptInfo(Context context) {
        String jsonStr = getSharedPreferences(context).getString(KEY_GROUP_READ_RECEIPT_INFO, "");
        // With nothing saved, the empty default makes Gson return null, so callers must check for
        // null.
        return new Gson().fromJson(jsonStr, GroupReadReceiptInfo.class);
    }


    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("App", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getSharedPreferencesEditor(Context context) {
        return getSharedPreferences(context).edit();
    }

}
