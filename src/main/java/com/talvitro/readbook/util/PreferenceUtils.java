package com.talvitro.readbook.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitro.readbook.App;
import com.talvitro.readbook.model.bean.home.HomeItemIndex;
import com.talvitro.readbook.ui.home.bean.NavBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored settings, in SharedPreferences. The signed-in profile is kept as the JSON of the
 * login answer's data ({@code userId}, {@code userName}, {@code photoUrl}, {@code gradeId},
 * {@code cityId}, {@code token}, ...), stored by LoginHelper; the user getters read it.
 */
public class PreferenceUtils {

    private static final String PREFS = "readbook_prefs";
    private static final String KEY_APP_FLAG = "app_flag";
    private static final String KEY_APP_PROFILE = "app_profile";
    private static final String KEY_APP_PASS = "app_pass";
    private static final String KEY_REAL_NAME = "real_name";
    private static final String KEY_BANJI = "banji";
    private static final String KEY_NJ_ITEMS = "nj_items";
    private static final String KEY_HOME_ITEM = "home_item";
    private static final String KEY_TURN_HY = "turn_hy";
    private static final String KEY_PLAY_WITH_NO_WIFI = "play_with_no_wifi";
    private static final String KEY_CUSTOM_PROFILE = "custom_profile_";

    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether a user is signed in. */
    public static boolean getAppFlag() {
        return prefs().getBoolean(KEY_APP_FLAG, false);
    }

    public static void setAppFlag(boolean flag) {
        prefs().edit().putBoolean(KEY_APP_FLAG, flag).apply();
    }

    /** The signed-in profile; an empty object when none is stored. */
    public static JSONObject getAppProfileJson() {
        String json = prefs().getString(KEY_APP_PROFILE, null);
        JSONObject profile = TextUtils.isEmpty(json) ? null : JSON.parseObject(json);
        return profile == null ? new JSONObject() : profile;
    }

    public static void setAppProfileJson(JSONObject profile) {
        prefs().edit().putString(KEY_APP_PROFILE, profile.toJSONString()).apply();
    }

    public static long getUserId() {
        return getAppProfileJson().getLongValue("userId");
    }

    public static String getUserName() {
        return getAppProfileJson().getString("userName");
    }

    public static String getUserAvatar() {
        return getAppProfileJson().getString("photoUrl");
    }

    /** The user's grade id; 0 (all grades) when the profile has none. */
    public static int getNianji() {
        return getAppProfileJson().getIntValue("gradeId");
    }

    public static void setAppPass(String pass) {
        prefs().edit().putString(KEY_APP_PASS, pass).apply();
    }

    public static String getRealName() {
        return prefs().getString(KEY_REAL_NAME, null);
    }

    public static void setRealName(String realName) {
        prefs().edit().putString(KEY_REAL_NAME, realName).apply();
    }

    public static void setBanji(String banji) {
        prefs().edit().putString(KEY_BANJI, banji).apply();
    }

    /** The cached grade list (NavBeans), a new mutable list on each call; null when none is cached. */
    @SuppressWarnings("rawtypes")
    public static List getNjItems() {
        String json = prefs().getString(KEY_NJ_ITEMS, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, new TypeToken<ArrayList<NavBean>>() {
        }.getType());
    }

    public static void setNjItems(List<NavBean> items) {
        prefs().edit().putString(KEY_NJ_ITEMS, GSON.toJson(items)).apply();
    }

    /** The cached grade name to subjects map, a new copy on each call; null when none is cached. */
    public static ArrayMap<String, List<HomeItemIndex>> getHomeItem() {
        String json = prefs().getString(KEY_HOME_ITEM, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, new TypeToken<ArrayMap<String, List<HomeItemIndex>>>() {
        }.getType());
    }

    public static void setHomeItem(ArrayMap<String, List<HomeItemIndex>> map) {
        prefs().edit().putString(KEY_HOME_ITEM, GSON.toJson(map)).apply();
    }

    /** Night mode: 0 is on, 1 (the default) is off. */
    public static int getTurnHy() {
        return prefs().getInt(KEY_TURN_HY, 1);
    }

    public static void setTurnHy(int turnHy) {
        prefs().edit().putInt(KEY_TURN_HY, turnHy).apply();
    }

    /** Playback over mobile data: 0 off, 1 (the default) Wi-Fi only, 2 mobile data and Wi-Fi. */
    public static int getPlayWithNoWifi() {
        return prefs().getInt(KEY_PLAY_WITH_NO_WIFI, 1);
    }

    /** Per-user JSON record of this device's own bookkeeping (e.g. the dates statistics were sent). */
    public static String getCustomAppProfile(String userId) {
        return prefs().getString(KEY_CUSTOM_PROFILE + userId, null);
    }

    public static void addCustomAppProfile(String userId, String json) {
        prefs().edit().putString(KEY_CUSTOM_PROFILE + userId, json).apply();
    }
}
