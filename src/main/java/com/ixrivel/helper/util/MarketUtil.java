package com.ixrivel.helper.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixrivel.R;

/**
 * Links out of the app and into it: the app's store page, an SMS invitation, and the app's own
 * evrarix:// links ("evrarix://user/profile?user_id=..." opens that user's profile).
 */
public class MarketUtil {

    private static final String PROFILE_SCREEN = "com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment";

    /** The app's page in the store app, else on the store's web site. */
    public static void openMarket(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    /** Opens what an evrarix:// link points at; other links are left alone. */
    public static void openUri(Activity activity, Uri uri) {
        if (uri == null || !"evrarix".equals(uri.getScheme())) {
            return;
        }
        if ("user".equals(uri.getHost()) && "/profile".equals(uri.getPath()) && uri.getQueryParameter("user_id") != null) {
            Bundle arguments = new Bundle();
            arguments.putString("user_id", uri.getQueryParameter("user_id"));
            FragmentNavigator.addFragment(activity, Fragment.instantiate(activity, PROFILE_SCREEN, arguments));
        }
    }

    public static void openLink(Activity activity, Uri uri) {
        openUri(activity, uri);
    }

    /** An SMS to the number with the app's invitation text. */
    public static void sendInvite(Activity activity, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber))
                .putExtra("sms_body", activity.getString(R.string.invite_sms_text));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no messaging app
        }
    }
}
