package com.selvenia.v9.tool;

import android.content.Context;
import android.util.Base64;
import android.util.TypedValue;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Utility {

    /**
     * Converts a size in dp to whole pixels for the context's display density.
     */
    public static int convertDpToPixel(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * The id of the resource of that type ("mipmap", "drawable", ...) and name in the app's package, or -1 when
     * there is none.
     */
    public static int getResourceIDByName(Context context, String type, String name) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        return id == 0 ? -1 : id;
    }

    /** Whether the text is a JSON object or array. */
    public static boolean isJSONValid(String text) {
        try {
            return JsonParser.parseString(text).isJsonObject() || JsonParser.parseString(text).isJsonArray();
        } catch (JsonSyntaxException e) {
            return false;
        }
    }

    /** The device's UTC offset as "+HH:mm" / "-HH:mm", the form the user time zone takes after "GMT". */
    public static String getSystemTimeZone() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /** The current time, as the requests send it (yyyy-MM-dd'T'HH:mm:ss, device time). */
    public static String getCurrentime() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * AES-128 (CBC, PKCS5 padding) decryption of Base64 text with the given 16-character key, which is also the
     * IV; the DNS list of the domain look-up comes this way.
     */
    public static String decryptFor128(String data, String key) throws GeneralSecurityException, IOException {
        if (data == null || key == null) {
            throw new GeneralSecurityException("no data or key");
        }
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        byte[] plain;
        try {
            plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            throw new IOException("not Base64", e);
        }
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * The key of the app's encrypted config (R.array.server / R.array.key) is hidden in one of its bitmaps. It is
     * not recovered here, so this always fails and ConfigManager leaves those entries unset.
     */
    public static String getEncryptKeyFromBitmap(Context context) throws GeneralSecurityException {
        throw new GeneralSecurityException("the config key is not available");
    }
}
