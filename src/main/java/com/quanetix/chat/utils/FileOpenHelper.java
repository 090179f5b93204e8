package com.quanetix.chat.utils;

import android.content.Context;

/**
 * File types by name ending, from the SDK's string arrays (read by name).
 */
public final class FileOpenHelper {
    private FileOpenHelper() {
    }

    /** Whether the text ends with one of the endings of the named string array. */
    public static boolean checkEndsWithInStringArray(String text, Context context, String arrayName) {
        for (String ending : context.getResources().getStringArray(ResourceUtils.getIdByName(context, "array", arrayName))) {
            if (text.endsWith(ending)) {
                return true;
            }
        }
        return false;
    }
}
