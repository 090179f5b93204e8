package com.selvenia.v9.model;

import java.io.Serializable;

/**
 * The CDN info ("body" of getcurrentcdnversionnumber): its version number and the URLs of the customised theme
 * and hero-banner JSON.
 */
public class CDNInfoObject implements Serializable {
    private int versionNumber;
    private UrlInfo customizedTheme;
    private UrlInfo heroBanner;

    public int getVersionNumber() {
        return versionNumber;
    }

    public UrlInfo getCustomizedTheme() {
        return customizedTheme;
    }

    public UrlInfo getHeroBanner() {
        return heroBanner;
    }

    public static class UrlInfo implements Serializable {
        private String url = "";

        public String getUrl() {
            return url;
        }
    }
}
