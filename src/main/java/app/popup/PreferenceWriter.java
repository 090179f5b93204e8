package app.popup;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stores one value under a key the way the stores read it back: a String, Boolean or Integer directly, anything else
 * (null included) as Gson JSON. Callers such as MemberSessionViewModel.setMember read a Member back with
 * Gson.fromJson of the stored string.
 */
public final class PreferenceWriter {

    private PreferenceWriter() {
    }

    public static void put(SharedPreferences preferences, String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }
}
