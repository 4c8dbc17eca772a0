package com.ixrivel.helper.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.ixrivel.helper.UserSession;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The contacts sync of the events shell (run off the main thread): the phone numbers of the
 * device's contacts are read, those of the device's accounts' contacts added, and the list sent
 * to the server, which matches them to users.
 */
public class ContactSyncUtil {

    /** True while a sync runs. */
    public static volatile boolean isSyncing = false;

    private static final LinkedHashSet<String> phoneNumbers = new LinkedHashSet<>();

    /** Reads the device contacts' phone numbers (digits and "+" only). */
    public static void loadPhoneContacts(Activity activity) {
        synchronized (phoneNumbers) {
            phoneNumbers.clear();
        }
        readNumbers(activity, null);
    }

    /** Adds the numbers of contacts that belong to an account (with includeAll, every account). */
    public static void loadAccountContacts(Activity activity, boolean includeAll) {
        readNumbers(activity, includeAll ? ContactsContract.RawContacts.ACCOUNT_TYPE + " IS NOT NULL" : null);
    }

    private static void readNumbers(Activity activity, String selection) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try (Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, selection, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (!TextUtils.isEmpty(number)) {
                    synchronized (phoneNumbers) {
                        phoneNumbers.add(number.replaceAll("[^0-9+]", ""));
                    }
                }
            }
        } catch (RuntimeException e) {
            LogUtil.error("contacts: " + e);
        }
    }

    /** Sends the numbers read to the server; the sync is then marked done. */
    public static void uploadContacts(final Activity activity) {
        final ArrayList<String> numbers;
        synchronized (phoneNumbers) {
            numbers = new ArrayList<>(phoneNumbers);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                APIManager.getInstance().matchContacts(new BaseCallback<Object>(activity) {
                    @Override
                    public void onAPISuccess(Object data) {
                        UserSession.setContactsSynced(true);
                    }
                }, numbers);
            }
        });
    }
}
