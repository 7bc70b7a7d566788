package com.quaratra.teacherassistant.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaratra.teacherassistant.app.MyApplication;

/**
 * The app's stored settings, all strings: token, ishy, isone, rwsz, video_url.
 */
public class SpUtil {
    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
