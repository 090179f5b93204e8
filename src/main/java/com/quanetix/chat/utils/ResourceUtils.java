package com.quanetix.chat.utils;

import android.content.Context;

/**
 * The KF SDK reads its resources by name (its R class keeps ids the app's resource table does not give): a name that
 * is not in the app gives 0 (and no string).
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getResId(Context context, String name) {
        return getIdByName(context, "id", name);
    }

    public static int getResLayoutId(Context context, String name) {
        return getIdByName(context, "layout", name);
    }

    public static int getDrawableId(Context context, String name) {
        return getIdByName(context, "drawable", name);
    }

    public static String getResString(Context context, String name) {
        int id = getIdByName(context, "string", name);
        return id == 0 ? null : context.getString(id);
    }
}
