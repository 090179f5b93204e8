// Stands in for the E2 (EagleEyes) device-fingerprint SDK's collector (its core is not in the tree and can't be had;
// the tree spells it com.bumptech.glide.BaseHelper): it gathers the device's build facts into a map, writes the map
// as JSON and encodes it with Base64. (The SDK's native root check, com.E2.eagleeyes.details.Root, is not run here:
// a JVM loads a native library into one class loader only, and its own test loads it.)
package com.E2.eagleeyes;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeviceInfoCollector {

    public static void collectInfo(Map<String, String> info, Context context) {
        info.put("MODEL", Build.MODEL);
        info.put("BRAND", Build.MANUFACTURER);
        info.put("OSVER", Build.VERSION.RELEASE);
        info.put("SDK", String.valueOf(Build.VERSION.SDK_INT));
        info.put("APP", context.getPackageName());
        info.put("LANG", Locale.getDefault().toString());
        info.put("TZ", TimeZone.getDefault().getID());
    }

    public static String serialize(Map<String, String> info) {
        return info.isEmpty() ? null : new JSONObject(info).toString();
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
