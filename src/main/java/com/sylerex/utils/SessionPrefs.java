/*
 * Static getters and setters are keyed by private constants and reach the file through prefs on
 * each call. Every write uses apply. A key that was never stored reads as null, or as false for
 * the logged-in flag. The login flow writes the tokens, the flag, the id and the name.
 */
package com.sylerex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The values that outlive a screen, kept in one SharedPreferences file: the login session (tokens,
 * logged-in flag, user id and name), the config and area JSON cached at start, and the last area
 * and category picked in search. clearSession removes only the login session.
 */
public class SessionPrefs {

    /**
     * Renaming the file or any key below strands the values already stored on devices under the
     * old names.
     */
    private static final String PREFS_NAME = "session_prefs";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_FILTER_JSON = "filter_json";
    private static final String KEY_AREA_JSON = "area_salon_json";
    private static final String KEY_AREA = "saved_area";
    private static final String KEY_CATEGORIES = "saved_categories";

    /**
     * getSharedPreferences hands back the same cached instance for the same name within a process,
     * so opening it on every access costs little.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, String value) {
        // apply updates the in-memory map at once, so a get right after a put sees the new value.
        // The disk write happens later and any failure in it is not reported.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A null token removes the key, because Editor.putString treats null as a removal.
     */
    public static void setAccessToken(Context context, String token) {
        put(context, KEY_ACCESS_TOKEN, token);
    }

    public static String getAccessToken(Context context) {
        return prefs(context).getString(KEY_ACCESS_TOKEN, null);
    }

    public static void setRefreshToken(Context context, String token) {
        put(context, KEY_REFRESH_TOKEN, token);
    }

    public static String getRefreshToken(Context context) {
        return prefs(context).getString(KEY_REFRESH_TOKEN, null);
    }

    /**
     * The flag is stored as a boolean, so it is the one value that does not go through put.
     */
    public static void setLoggedIn(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public static boolean isLoggedIn(Context context) {
        return prefs(context).getBoolean(KEY_LOGGED_IN, false);
    }

    public static void saveUserId(Context context, String userId) {
        put(context, KEY_USER_ID, userId);
    }

    public static String getUserId(Context context) {
        return prefs(context).getString(KEY_USER_ID, null);
    }

    public static void saveUserName(Context context, String userName) {
        put(context, KEY_USER_NAME, userName);
    }

    public static String getUserName(Context context) {
        return prefs(context).getString(KEY_USER_NAME, null);
    }

    /**
     * The config (FilterModel) response as JSON.
     */
    public static void saveFilterModel(Context context, String json) {
        put(context, KEY_FILTER_JSON, json);
    }

    /**
     * This is null until saveFilterModel has run, so callers have to handle null before they parse
     * it.
     */
    public static String getFilterModel(Context context) {
        return prefs(context).getString(KEY_FILTER_JSON, null);
    }

    /**
     * The popular city's areas and salons (AreaSalonResponse) as JSON.
     */
    public static void saveAreaSalonResponse(Context context, String json) {
        put(context, KEY_AREA_JSON, json);
    }

    public static String getAreaSalonResponse(Context context) {
        return prefs(context).getString(KEY_AREA_JSON, null);
    }

    public static void saveArea(Context context, String area) {
        put(context, KEY_AREA, area);
    }

    public static String getSavedArea(Context context) {
        return prefs(context).getString(KEY_AREA, null);
    }

    /**
     * The service category key picked in search; getSavedCategories reads it back.
     */
    public static void saveServices(Context context, String categories) {
        put(context, KEY_CATEGORIES, categories);
    }

    public static String getSavedCategories(Context context) {
        return prefs(context).getString(KEY_CATEGORIES, null);
    }

    /**
     * All five removals go through one editor and one apply, so a reader never sees half a
     * session, such as a token without the flag. The cached filter and area JSON and the saved
     * area and categories are left in place.
     */
    public static void clearSession(Context context) {
        prefs(context).edit()
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_REFRESH_TOKEN)
                .remove(KEY_LOGGED_IN)
                .remove(KEY_USER_ID)
                .remove(KEY_USER_NAME)
                .apply();
    }
}
