/*
 * Stores session and settings values in one private SharedPreferences file through static getters
 * and setters: login tokens, flags, the cached user and app version as Gson JSON, the chosen
 * locale, and a recent-location list. Every call fetches the preferences through
 * BaseApplication.getInstance(), so the application object must exist before any method runs.
 * Writes use apply(), which updates the in-memory copy at once and persists in the background, so
 * a read right after a set returns the new value. A missing key makes a getter return its fixed
 * default.
 */
package com.ixrivel.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.api.GetAppVersionResponse;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.contract.LocationInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

public class AppPreferences {

    /**
     * Android returns the same cached SharedPreferences instance for the same name within a
     * process, so calling this repeatedly is cheap and every method sees the same data.
     */
    private static SharedPreferences getPreferences() {
        return BaseApplication.getInstance().getSharedPreferences("App", Context.MODE_PRIVATE);
    }

    /**
     * Each setter takes its own editor and applies a single key, so two setters called in a row
     * are two separate writes, not one atomic update.
     */
    private static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public static String getApiToken() {
        return getPreferences().getString("KEY_API_TOKEN", "");
    }

    public static void setApiToken(String apiToken) {
        getEditor().putString("KEY_API_TOKEN", apiToken).apply();
    }

    public static void clearApiToken() {
        getEditor().remove("KEY_API_TOKEN").apply();
    }

    /**
     * With no token stored, the result is "Bearer " followed by nothing. The locale argument has
     * no effect on a %s string.
     */
    public static String getAuthorization() {
        return String.format(Locale.getDefault(), "Bearer %s", AppPreferences.getApiToken());
    }

    public static String getRongImToken() {
        return getPreferences().getString("KEY_RONG_IM_TOKEN", "");
    }

    public static void setRongImToken(String rongImToken) {
        getEditor().putString("KEY_RONG_IM_TOKEN", rongImToken).apply();
    }

    public static void clearRongImToken() {
        getEditor().remove("KEY_RONG_IM_TOKEN").apply();
    }

    /**
     * Returns true until setFirstTimeLogin(false) has been stored.
     */
    public static boolean isFirstTimeLogin() {
        return getPreferences().getBoolean("KEY_FIRST_TIME_LOGIN", true);
    }


    public static String getSearchHistory() {
        return getPreferences().getString("SEARCH_HISTORY", "");
    }

    public static void setSearchHistory(String searchHistory) {
        getEditor().putString("SEARCH_HISTORY", searchHistory).apply();
    }

    public static String getLoginFlag() {
        return getPreferences().getString("LOGIN_FLAG", "");
    }

    public static void setLoginFlag(String loginFlag) {
        getEditor().putString("LOGIN_FLAG", loginFlag).apply();
    }

    public static boolean getAlipayRemarks() {
        return getPreferences().getBoolean("ALIPAY_REMARKS", true);
    }

    public static void setAlipayRemarks(boolean isOpen) {
        getEditor().putBoolean("ALIPAY_REMARKS", isOpen).apply();
    }

    public static void setFirstTimeLogin(boolean isFirst) {
        getEditor().putBoolean("KEY_FIRST_TIME_LOGIN", isFirst).apply();
    }

    public static void setFirstTimeUser(boolean firstTimeUser) {
        getEditor().putBoolean("KEY_FIRST_TIME_USER", firstTimeUser).apply();
    }

    /**
     * With no stored user, the empty string makes Gson.fromJson return null, so callers must
     * handle a null user.
     */
    public static User getAppUser() {
        String jsonString = getPreferences().getString("KEY_APP_USER_INFO", "");
        return new Gson().fromJson(jsonString, User.class);
    }

    public static String getJiawawaToken() {
        return getPreferences().getString("KEY_JIAWAWA_TOKEN", "");
    }

    public static void setJiawawaToken(String jiawawaToken) {
        getEditor().putString("KEY_JIAWAWA_TOKEN", jiawawaToken).apply();
    }

    public static boolean isNotifyEnabled() {
        return getPreferences().getBoolean("SET_NOTIFY", true);
    }

    public static void setNotifyEnabled(boolean isNotifyEnabled) {
        getEditor().putBoolean("SET_NOTIFY", isNotifyEnabled).apply();
    }

    public static boolean isSyncCalendar() {
        return getPreferences().getBoolean("KEY_SYNC_CALENDAR", false);
    }

    /**
     * Gson writes the object's fields, so a null user is stored as the text "null", which
     * getAppUser reads back as null.
     */
    public static void setAppUser(User user) {
        String jsonString = new Gson().toJson(user);
        getEditor().putString("KEY_APP_USER_INFO", jsonString).apply();
    }

    public static void clearAppUser() {
        getEditor().remove("KEY_APP_USER_INFO").apply();
    }

    public static boolean isNotificationOn() {
        return getPreferences().getBoolean("KEY_NOTIFICATION_ON", true);
    }

    /**
     * Works out a default from the system locale, but it is used only while KEY_APP_LOCALE is
     * empty; the first call stores it, so later system language changes are ignored unless
     * setAppLocale is called. clearAll does not remove this key.
     */
    public static Locale getAppLocale() {
        Locale locale = Locale.US;

        Locale currentLocale = Resources.getSystem().getConfiguration().locale;
        // On API 24 and later, exact "zh_CN" or script "Hans" gives simplified Chinese, and script
        // "Hant" gives traditional Chinese. For example, a system locale of zh_HK with script Hant
        // is not "zh_CN", has script "Hant", and so gives TRADITIONAL_CHINESE. Anything else falls
        // back to Locale.US.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (currentLocale.toString().equals("zh_CN")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else if (!TextUtils.isEmpty(currentLocale.getScript())) {
                if (currentLocale.getScript().equals("Hant")) {
                    locale = Locale.TRADITIONAL_CHINESE;
                }
                else if (currentLocale.getScript().equals("Hans")) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                }
            }
        } else {
            // Below API 24, only the exact strings zh_TW, zh_HK and zh_CN are matched; a Chinese
            // locale with any other region gives Locale.US.
            if (currentLocale.toString().equals("zh_TW") || currentLocale.toString().equals("zh_HK")) {
                locale = Locale.TRADITIONAL_CHINESE;
            } else if (currentLocale.toString().equals("zh_CN")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            }
        }

        String jsonString = getPreferences().getString("KEY_APP_LOCALE", "");
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = new Gson().toJson(locale);
            getEditor().putString("KEY_APP_LOCALE", jsonString).apply();
        }

        // The value is returned through a Gson round trip even on the first call, so the first
        // call and later calls return the same deserialised form.
        return new Gson().fromJson(jsonString, Locale.class);
    }

    public static void setAppLocale(Locale locale) {
        String jsonString = new Gson().toJson(locale);
        getEditor().putString("KEY_APP_LOCALE", jsonString).apply();
    }

    public static void setAppIconUnreadCount(int unreadCount) {
        getEditor().putInt("KEY_APP_ICON_UNREAD_COUNT", unreadCount).apply();
    }

    /**
     * The return type is a boxed Integer, but it is never null because the default is 0.
     */
    public static Integer getAppIconUnreadCount() {
        return getPreferences().getInt("KEY_APP_ICON_UNREAD_COUNT", 0);
    }

    public static void setAppVersionInfo(GetAppVersionResponse appVersionInfo) {
        String jsonString = new Gson().toJson(appVersionInfo);
        getEditor().putString("KEY_APP_VERSION_INFO", jsonString).apply();
    }

    /**
     * Reads the whole list, appends to the end and writes it all back, so duplicates are kept and
     * there is no size limit. The writing token and the reading token both describe
     * ArrayList<LocationInfo>, so the stored JSON reads back with the same shape.
     */
    public static void addLocationRecentSearch(LocationInfo location) {
        ArrayList<LocationInfo> locationInfoArrayList = AppPreferences.getLocationRecentSearchList();
        locationInfoArrayList.add(location);
        Type COLLECTION_TYPE = new RecentSearchTypeToken().getType();
        String jsonListString = new Gson().toJson(locationInfoArrayList, COLLECTION_TYPE);
        getEditor().putString("KEY_LOCATION_RECENT_SEARCH_LIST", jsonListString).apply();
    }

    /**
     * Each call returns a new list; changing it does not persist anything unless
     * addLocationRecentSearch writes the list back.
     */
    public static ArrayList<LocationInfo> getLocationRecentSearchList() {
        Type COLLECTION_TYPE = new RecentSearchListTypeToken().getType();
        String jsonString = getPreferences().getString("KEY_LOCATION_RECENT_SEARCH_LIST", "");
        if (!TextUtils.isEmpty(jsonString)) {
            return new Gson().fromJson(jsonString, COLLECTION_TYPE);
        } else {
            return new ArrayList<>();
        }
    }

    public static void clearLocationRecentSearchList() {
        getEditor().remove("KEY_LOCATION_RECENT_SEARCH_LIST").apply();
    }

    public static void clearEventRecentSearchList() {
        getEditor().remove("KEY_EVENT_RECENT_SEARCH_LIST").apply();
    }

    public static void setBusinessCurrency(String currencyCode) {
        getEditor().putString("BUSINESS_CURRENCY", currencyCode).apply();
    }

    public static String getBusinessCurrency() {
        return getPreferences().getString("BUSINESS_CURRENCY", "");
    }

    public static void setMoreCicleTag(int tag) {
        getEditor().putInt("MORE_CICLE_TAG", tag).apply();
    }

    /**
     * Removes only the login tokens, the user and the recent-search keys. The Jiawawa token, login
     * flag, locale, currency, search history, notification and first-time flags are kept.
     */
    public static void clearAll() {
        clearApiToken();
        clearRongImToken();
        clearAppUser();
        clearEventRecentSearchList();
        clearLocationRecentSearchList();
    }
}
