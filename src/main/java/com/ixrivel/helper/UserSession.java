/*
 * Static accessors for saved session data: account, settings, badges, first-time flags, explore
 * choices and recent lists. Values held by AppPreferences pass straight through it. The rest are
 * read and written here under their own keys in the "App" file, with every setter using apply, and
 * lists go through readList and writeList as Gson JSON. Several methods are plain aliases that
 * return another method's result.
 */
package com.ixrivel.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.LocationContact;
import com.ixrivel.model.api.GetAppVersionResponse;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.response.Reaction;
import com.ixrivel.session.AppPreferences;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The events shell's name for the session store. It reads and writes the same "App" preferences
 * file as session.AppPreferences, delegating wherever that class already holds the value.
 */
public class UserSession {

    /**
     * Fetched on each call from the application object, so every method needs BaseApplication's
     * instance to exist.
     */
    private static SharedPreferences getPreferences() {
        return BaseApplication.getInstance().getSharedPreferences("App", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * A missing or empty key, or stored JSON "null", yields a new empty list, so callers can add
     * to the result without a null check. The TypeToken subclass keeps the element type; without
     * it Gson would fill the list with maps.
     */
    private static <T> ArrayList<T> readList(String key, TypeToken<ArrayList<T>> type) {
        String json = getPreferences().getString(key, "");
        ArrayList<T> list = TextUtils.isEmpty(json) ? null : new Gson().<ArrayList<T>>fromJson(json, type.getType());
        return list != null ? list : new ArrayList<T>();
    }

    private static void writeList(String key, ArrayList<?> list) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new list; a null list is stored as "null", which readList
        // reads back as empty.
        getEditor().putString(key, new Gson().toJson(list)).apply();
    }

    // account

    public static String getToken() {
        return AppPreferences.getApiToken();
    }

    public static void setToken(String token) {
        AppPreferences.setApiToken(token);
    }

    public static User getCurrentUser() {
        return AppPreferences.getAppUser();
    }

    public static User getUser() {
        return getCurrentUser();
    }

    public static User getLoginUser() {
        return getCurrentUser();
    }

    /**
     * Returns the saved User, not a UserSession.
     */
    public static User getInstance() {
        return getCurrentUser();
    }

    public static void saveUser(User user) {
        AppPreferences.setAppUser(user);
    }

    /** Reloads the stored user, so callers that cache it see the latest saved copy. */
    public static User load() {
        return getCurrentUser();
    }

    public static String getUserId() {
        User user = getCurrentUser();
        // An empty string, not null, when no user is saved.
        return user != null ? user.getUser_id() : "";
    }

    public static boolean isLoggedOut() {
        // Counts as logged out if either the API token is empty or no user is saved.
        return TextUtils.isEmpty(getToken()) || getCurrentUser() == null;
    }

    public static int getAccountType() {
        // Returns 1 when no account type has been stored; no method here writes this key.
        return getPreferences().getInt("KEY_ACCOUNT_TYPE", 1);
    }

    public static String getRongToken() {
        return AppPreferences.getRongImToken();
    }

    public static String getChatToken() {
        return getRongToken();
    }

    /** Drops a token that Rong refused, so the next sign-in stores a fresh one. */
    public static void refreshRongToken() {
        AppPreferences.clearRongImToken();
    }

    // app settings

    public static Locale getLocale() {
        return AppPreferences.getAppLocale();
    }

    public static Locale getLanguageLocale() {
        return getLocale();
    }

    public static void setLocale(Locale locale) {
        AppPreferences.setAppLocale(locale);
    }

    public static void saveAppVersion(GetAppVersionResponse response) {
        AppPreferences.setAppVersionInfo(response);
    }

    public static GetAppVersionResponse getConfig() {
        // Reads the key directly; when it is missing, Gson parses the empty string to null, so
        // callers get null rather than an empty response.
        return new Gson().fromJson(getPreferences().getString("KEY_APP_VERSION_INFO", ""), GetAppVersionResponse.class);
    }

    public static String getCurrency() {
        return AppPreferences.getBusinessCurrency();
    }

    public static void setCurrency(String currency) {
        AppPreferences.setBusinessCurrency(currency);
    }

    public static void setNotificationEnabled(boolean enabled) {
        AppPreferences.setNotifyEnabled(enabled);
    }

    public static boolean isCalendarSyncEnabled() {
        return AppPreferences.isSyncCalendar();
    }

    public static void setCalendarSyncEnabled(boolean enabled) {
        // Writes the key itself, while reading goes through AppPreferences.isSyncCalendar.
        getEditor().putBoolean("KEY_SYNC_CALENDAR", enabled).apply();
    }

    public static String getCalendarAccountName() {
        // Null until an account name is set, and again after clearCalendarAccountName.
        return getPreferences().getString("KEY_CALENDAR_ACCOUNT_NAME", null);
    }

    public static void setCalendarAccountName(String accountName) {
        getEditor().putString("KEY_CALENDAR_ACCOUNT_NAME", accountName).apply();
    }

    public static void clearCalendarAccountName() {
        getEditor().remove("KEY_CALENDAR_ACCOUNT_NAME").apply();
    }

    public static String getGoogleAccountName() {
        return getPreferences().getString("KEY_GOOGLE_ACCOUNT_NAME", null);
    }

    public static void setGoogleAccountName(String accountName) {
        getEditor().putString("KEY_GOOGLE_ACCOUNT_NAME", accountName).apply();
    }

    public static boolean shouldSyncContacts() {
        // Defaults to true, so contacts are read until this flag is turned off.
        return getPreferences().getBoolean("KEY_READ_CONTACTS", true);
    }

    public static void setReadContactsFlag(boolean read) {
        getEditor().putBoolean("KEY_READ_CONTACTS", read).apply();
    }

    public static boolean hasSyncedContacts() {
        return getPreferences().getBoolean("KEY_CONTACTS_SYNCED", false);
    }

    public static void setContactsSynced(boolean synced) {
        getEditor().putBoolean("KEY_CONTACTS_SYNCED", synced).apply();
    }

    // badges and first-time pages

    public static int getBadgeCount() {
        return AppPreferences.getAppIconUnreadCount();
    }

    public static void setBadgeCount(int count) {
        AppPreferences.setAppIconUnreadCount(count);
    }

    public static int getMenuBadgeState() {
        return getPreferences().getInt("KEY_MENU_BADGE_STATE", 0);
    }

    public static void setMenuBadgeState(int state) {
        getEditor().putInt("KEY_MENU_BADGE_STATE", state).apply();
    }

    public static int getGameBadgeState() {
        return getPreferences().getInt("KEY_GAME_BADGE_STATE", 0);
    }

    public static void setGameBadgeState(int state) {
        getEditor().putInt("KEY_GAME_BADGE_STATE", state).apply();
    }

    public static boolean isFirstTimePolling() {
        // The first-time flags default to true, so each page counts as new until its setter stores
        // false.
        return getPreferences().getBoolean("KEY_FIRST_TIME_POLLING", true);
    }

    public static void setFirstTimePolling(boolean firstTime) {
        getEditor().putBoolean("KEY_FIRST_TIME_POLLING", firstTime).apply();
    }

    public static boolean isFirstTimeBusiness() {
        return getPreferences().getBoolean("KEY_FIRST_TIME_BUSINESS", true);
    }

    public static void setFirstTimeBusiness(boolean firstTime) {
        getEditor().putBoolean("KEY_FIRST_TIME_BUSINESS", firstTime).apply();
    }

    public static boolean isAppropriateExpanded() {
        return getPreferences().getBoolean("KEY_APPROPRIATE_EXPANDED", true);
    }

    public static void setAppropriateExpanded(boolean expanded) {
        getEditor().putBoolean("KEY_APPROPRIATE_EXPANDED", expanded).apply();
    }

    public static String getGameToken() {
        return AppPreferences.getJiawawaToken();
    }

    public static void setGameToken(String token) {
        AppPreferences.setJiawawaToken(token);
    }

    // explore

    public static int getCityId() {
        // When unset, the city id reads -1 but the selected city id reads 0.
        return getPreferences().getInt("KEY_CITY_ID", -1);
    }

    public static void setCityId(int cityId) {
        getEditor().putInt("KEY_CITY_ID", cityId).apply();
    }

    public static int getSelectedCityId() {
        return getPreferences().getInt("KEY_SELECTED_CITY_ID", 0);
    }

    public static void setSelectedCityId(int cityId) {
        getEditor().putInt("KEY_SELECTED_CITY_ID", cityId).apply();
    }

    public static ArrayList<Reaction> getReactions() {
        return readList("KEY_REACTIONS", new TypeToken<ArrayList<Reaction>>() { });
    }

    public static void setReactions(ArrayList<Reaction> reactions) {
        writeList("KEY_REACTIONS", reactions);
    }

    /** The reaction a comment "like" sends: the default one, else the first. */
    public static Reaction getCommentReaction() {
        // With reactions [A, B] where B is the default it returns B; with no default it returns A;
        // with an empty or unset list, null.
        ArrayList<Reaction> reactions = getReactions();
        for (Reaction reaction : reactions) {
            if (reaction.is_default()) {
                return reaction;
            }
        }
        return reactions.isEmpty() ? null : reactions.get(0);
    }

    // search history

    public static String getSearchHistory() {
        return AppPreferences.getSearchHistory();
    }

    public static void setSearchHistory(String history) {
        AppPreferences.setSearchHistory(history);
    }

    public static ArrayList<String> getRecentSearchList() {
        return readList("KEY_EVENT_RECENT_SEARCH_LIST", new TypeToken<ArrayList<String>>() { });
    }

    /** Newest first, without repeats. */
    public static void addRecentSearch(String query) {
        ArrayList<String> list = getRecentSearchList();
        // Removes an equal earlier entry first, so with ["b", "a"] adding "a" gives ["a", "b"].
        list.remove(query);
        list.add(0, query);
        writeList("KEY_EVENT_RECENT_SEARCH_LIST", list);
    }

    public static ArrayList<LocationContact> getRecentLocations() {
        return readList("KEY_RECENT_LOCATIONS", new TypeToken<ArrayList<LocationContact>>() { });
    }

    public static void addRecentLocation(LocationContact location) {
        ArrayList<LocationContact> list = getRecentLocations();
        // Unlike addRecentSearch, no earlier copy is removed, so repeated calls put the same
        // location in the list more than once.
        list.add(0, location);
        writeList("KEY_RECENT_LOCATIONS", list);
    }

    public static void saveRecentLocation(LocationContact location) {
        addRecentLocation(location);
    }
}
