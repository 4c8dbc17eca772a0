package com.ixrivel.helper.util;

/**
 * The business pages shown in the app's web view.
 */
public class WebUrls {

    public static String getBusinessAccountUrl() {
        return "https://www.eventapp.example/business/account";
    }

    public static String getMemberSettingUrl() {
        return "https://www.eventapp.example/business/member-setting";
    }
}
