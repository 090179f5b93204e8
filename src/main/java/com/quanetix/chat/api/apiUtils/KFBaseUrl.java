package com.quanetix.chat.api.apiUtils;

import android.text.TextUtils;

/**
 * Resolves the server root; a host set at runtime wins, otherwise the built-in default is used.
 * The setting "kf.server" (a system property, e.g. http://localhost:8090/) sets it at start, as "v9.server" does for
 * the app's backend.
 */
public class KFBaseUrl {
    private static String api_host;
    public static final String defaultHostname = "203.0.113.10";

    private final static String baseHost = "http://" + defaultHostname + "/";

    static {
        setApi_Host(System.getProperty("kf.server"));
    }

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
