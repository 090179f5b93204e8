/*
 * Lazily opens the private lp_shared SharedPreferences and exposes static typed reads and writes
 * on it, each under a key built by CommonUtils2.concatThree around a $$ separator. The constructor
 * fills the static prefs field, so getInstance must have been called once before any static
 * accessor, or prefs is still null.
 */
package app.auth3;

import android.content.Context;
import android.content.SharedPreferences;

import infra.AppSingleton;
import app.misc.CommonUtils2;

public final class PreferenceStore {
	public static volatile PreferenceStore instance;
	public static volatile SharedPreferences prefs;

	public PreferenceStore() {
		prefs = AppSingleton.instance.context.getSharedPreferences("lp_shared", Context.MODE_PRIVATE);
	}

	public static String buildKey(String key, String topGroup) {
		return CommonUtils2.concatThree(key, "$$", topGroup);
	}

	public static PreferenceStore getInstance() {
		// Double-checked locking: the volatile field lets threads skipping the lock see a fully
		// built instance, and the inner check stops two threads creating two.
		if (instance == null) {
			synchronized (PreferenceStore.class) {
				if (instance == null) {
					instance = new PreferenceStore();
				}
			}
		}
		return instance;
	}

	public static boolean contains(String group, String key) {
		return prefs.contains(buildKey(group, key));
	}

	public static boolean getBoolean(String group, String key, boolean defValue) {
		return prefs.getBoolean(buildKey(group, key), defValue);
	}

	public static int getInt(int defValue, String group, String key) {
		return prefs.getInt(buildKey(group, key), defValue);
	}

	public static long getLong(long defValue, String key, String group) {
		return prefs.getLong(buildKey(key, group), defValue);
	}

	/**
	 * The first two arguments form the key and the third is the default returned when the entry is
	 * absent.
	 */
	public static String getString(String string,  String group, String key) {
		return prefs.getString(buildKey(string, group), key);
	}

	public static void remove2(String string, String group) {
		// apply() updates the in-memory values at once and writes to disk in the background,
		// without reporting failure.
		prefs.edit().remove(buildKey(string, group)).apply();
	}

	public static void putBoolean2(String arg2, String str, boolean arg3) {
		prefs.edit().putBoolean(buildKey(arg2, str), arg3).apply();
	}

	public static void putInt2(int arg1, String group, String key) {
		prefs.edit().putInt(buildKey(group, key), arg1).apply();
	}

	public static void putLong2(long arg1, String group, String key) {
		prefs.edit().putLong(buildKey(group, key), arg1).apply();
	}

	public static void putString2(String group, String key, String value) {
		prefs.edit().putString(buildKey(group, key), value).apply();
	}
}
