package com.quanetix.chat.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * The KF SDK's JSON conversions (Gson): a reply body that does not parse gives null, so the callers report it as a
 * failed request.
 */
public final class KFGsonUtil {
    private static final Gson GSON = new Gson();

    private KFGsonUtil() {
    }

    public static <T> T jsonToBeans(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T jsonToBean(String json, Class<T> type) {
        return jsonToBeans(json, type);
    }

    public static String beanToJson(Object bean) {
        return GSON.toJson(bean);
    }
}
