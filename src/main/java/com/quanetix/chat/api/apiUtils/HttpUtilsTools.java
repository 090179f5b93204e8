package com.quanetix.chat.api.apiUtils;

import com.quanetix.chat.core.HttpUtils;
import com.quanetix.chat.utils.LogUtils;

import java.util.Map;

/**
 * Thin static facade over the shared HttpUtils instance, so callers never fetch the singleton
 * themselves.
 */
public class HttpUtilsTools {
    /**
     * post
     * @param tag tag
     * @param url url
     * @param params params
     * @param callback callback
     */
    public static void doPost(Object tag, String url, Map<String, String> params, HttpUtils.ResponseCallback callback) {
        HttpUtils.getInstance().doPost(tag, url, params, callback);
    }

    /**
     * Same as the tagged overload but with a null tag, so the request cannot be grouped with
     * others by tag.
     */
    public static void doPost(String url, Map<String, String> params, HttpUtils.ResponseCallback callback) {
        HttpUtils.getInstance().doPost(null, url, params, callback);
    }

    /**
     * upload file
     *
     * @param tag      tag
     * @param url      url
     * @param params   params
     * @param filePath 	 filePath
     * @param callback callback
     */
    public static void uploadFile(Object tag, String url, Map<String, String> params, String filePath,
                                  HttpUtils.ResponseCallback callback) {
        // Logging happens only when params is non-null; a null map skips the log line and the
        // upload still goes ahead.
        if (params != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("kefu---请求参数： url = " + url + ", filePath=" + filePath + "  ");
            for (String key : params.keySet()) {
                stringBuilder.append(new StringBuilder(key).append("=").append(params.get(key)).
                        append(", ").toString());
            }
            // drop the trailing separator
            LogUtils.i(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 2));
        }
        // The upload is sent whether or not logging ran.
        HttpUtils.getInstance().uploadFile(tag, url, params, filePath, callback);
    }
}
