package com.quanetix.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The KF SDK's stored settings (the channel's uid and poll id, the server's config flags), in one preferences file.
 */
public final class SharedPreferencesUtil {
    private static final String FILE = "kf_chat_config";

    private SharedPreferencesUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
