package com.ixrivel.helper.util;

import android.app.Activity;

import com.ixrivel.model.api.LoginResponse;
import com.ixrivel.utils.AppInitializer;

/**
 * The events shell's name for utils.AppInitializer: after a sign-in it lands on the events main
 * screen.
 */
public class LoginHelper {

    public static void login(Activity activity, LoginResponse response) {
        AppInitializer.login(activity, response, AppInitializer.EVENTS_MAIN);
    }
}
