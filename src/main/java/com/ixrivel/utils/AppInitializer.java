package com.ixrivel.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ixrivel.model.api.LoginResponse;
import com.ixrivel.session.AppPreferences;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * What follows a sign-in: the API token, the chat token and the user are stored, the chat
 * connection is opened, and the signed-in user lands on the shell's main screen.
 */
public class AppInitializer {

    public static final String TRAVEL_MAIN = "com.ixrivel.ui.activity.MainActivity";
    public static final String EVENTS_MAIN = "com.ixrivel.ui.main.MainActivity";

    /** Stores the session of a sign-in reply. */
    public static void saveLoginInfo(Activity activity, LoginResponse response) {
        if (response == null) {
            return;
        }
        AppPreferences.setApiToken(response.getApi_token());
        AppPreferences.setRongImToken(response.getChat_token());
        AppPreferences.setAppUser(response.getUser_info());
    }

    /** Opens the chat connection with the stored token, when signed in and not yet connected. */
    public static void init() {
        String token = AppPreferences.getRongImToken();
        if (TextUtils.isEmpty(token) || RongIM.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onTokenIncorrect() {
                AppPreferences.clearRongImToken();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /** Stores the session, connects the chat and returns to the travel shell's main screen. */
    public static void initAfterLogin(Activity activity, LoginResponse response) {
        login(activity, response, TRAVEL_MAIN);
    }

    public static void onLoginSuccess(Activity activity, LoginResponse response) {
        initAfterLogin(activity, response);
    }

    public static void handleLoginInfo(Activity activity, LoginResponse response) {
        initAfterLogin(activity, response);
    }

    /** Stores the session, connects the chat anew (as this user) and opens the given main screen over the sign-in screens. */
    public static void login(Activity activity, LoginResponse response, String mainScreen) {
        saveLoginInfo(activity, response);
        RongIM.getInstance().logout();
        init();
        if (activity != null) {
            activity.startActivity(new Intent().setClassName(activity, mainScreen)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        }
    }
}
