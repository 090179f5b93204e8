package com.quanetix.chat.api.apiUtils;

import android.text.TextUtils;

/**
 * Resolves the server root; a host set at runtime wins, otherwise the built-in default is used.
 */
public class KFBaseUrl {
    private static String api_host;
    public static final String defaultHostname = "203.0.113.10";

    private final static String baseHost = "http://" + defaultHostname + "/";

    /**
     * Always returns a value ending in "/", because the setter appends one and the default already
     * has it.
     */
    public static String getApi_Host() {
        if (!TextUtils.isEmpty(api_host)) {
            return api_host;
        } else {
            return baseHost;
        }
    }

    public static String getBaseIp() {
        return getApi_Host() + "api/chat/visitor/";
    }


    public static void setApi_Host(String host) {
        if (!TextUtils.isEmpty(host)) {
            if (!host.endsWith("/")) {
                host += "/";
            }
            api_host = host;
        }
    }
}
