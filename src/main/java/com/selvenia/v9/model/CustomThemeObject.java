/*
 * Models a custom skin configuration with one ThemeContent per region (Thailand, Indonesia,
 * Vietnam, Khmer) and a Default. Each holds image paths and greeting JSON objects. ImageType and
 * GreetingType convert integer codes to constants, falling back to their first constant for
 * unknown codes. ThemeContent is a non-static inner class, so each instance is bound to an
 * enclosing CustomThemeObject.
 */
package com.selvenia.v9.model;

import com.google.gson.JsonObject;

/**
 * 自定义皮肤对象
 */

public class CustomThemeObject {
    public enum ImageType {
        Logo(0),
        NormalBG(1),
        BlurBG(2);

        ImageType(int value) {
            this.value = value;
        }

        /**
         * Every constant's constructor replaces this initial 0.
         */
        private int value = 0;

        public int getValue() {
            return value;
        }

        /**
         * Linear search over values(): code 2 gives BlurBG, and any unmatched code such as 7 or -1
         * gives Logo instead of null or an exception. The implicit valueOf(String) still throws
         * for unknown names.
         */
        public static ImageType valueOf(int code) {
            for (ImageType t : ImageType.values()) {
                if (t.getValue() == code) {
                    return t;
                }
            }
            return Logo;
        }
    }

    public enum GreetingType {
        Login(0),
        SignUp(1),
        Products(2);

        GreetingType(int value) {
            this.value = value;
        }

        private int value = 0;

        public int getValue() {
            return value;
        }

        /**
         * Same lookup as ImageType: 0, 1 and 2 give Login, SignUp and Products, and any other code
         * falls back to Login.
         */
        public static GreetingType valueOf(int code) {
            for (GreetingType t : GreetingType.values()) {
                if (t.getValue() == code) {
                    return t;
                }
            }
            return Login;
        }
    }

    /**
     * Being an inner class, an instance is created through an outer object, as in outer.new
     * ThemeContent().
     */
    public class ThemeContent {
        private String LoadingPagePath = "";//启动界面背景图
        private String NonLoadingPagePath = "";//非启动界面背景图
        private String V9betLogo = "";//品牌Logo

        /**
         * Greetings stay null until set, while the path strings default to empty, so readers must
         * handle both cases.
         */
        private JsonObject GreetingLogin = null;//登入界面欢迎语
        private JsonObject GreetingSignup = null;//注册界面欢迎语
        private JsonObject GreetingProducts = null;//获取产品根目录界面欢迎

        public JsonObject getGreetingProducts() {
            return GreetingProducts;
        }

        public void setGreetingProducts(JsonObject greetingProducts) {
            GreetingProducts = greetingProducts;
        }

        public JsonObject getGreetingLogin() {
            return GreetingLogin;
        }

        public void setGreetingLogin(JsonObject greetingLogin) {
            GreetingLogin = greetingLogin;
        }

        public JsonObject getGreetingSignup() {
            return GreetingSignup;
        }

        public void setGreetingSignup(JsonObject greetingSignup) {
            GreetingSignup = greetingSignup;
        }

        public String getLoadingPagePath() {
            return LoadingPagePath;
        }

        public void setLoadingPagePath(String loadingPagePath) {
            LoadingPagePath = loadingPagePath;
        }

        public String getNonLoadingPagePath() {
            return NonLoadingPagePath;
        }

        public void setNonLoadingPagePath(String nonLoadingPagePath) {
            NonLoadingPagePath = nonLoadingPagePath;
        }

        public String getV9betLogo() {
            return V9betLogo;
        }

        public void setV9betLogo(String v9betLogo) {
            V9betLogo = v9betLogo;
        }

    }

    /**
     * Region slots start null, and nothing here falls back to Default when a region is missing.
     */
    private ThemeContent Thailand;
    private ThemeContent Indonesia;
    private ThemeContent Vietnam;
    private ThemeContent Khmer;
    private ThemeContent Default;

    public ThemeContent getThailand() {
        return Thailand;
    }

    public void setThailand(ThemeContent thailand) {
        Thailand = thailand;
    }

    public ThemeContent getIndonesia() {
        return Indonesia;
    }

    public void setIndonesia(ThemeContent indonesia) {
        Indonesia = indonesia;
    }

    public ThemeContent getVietnam() {
        return Vietnam;
    }

    public void setVietnam(ThemeContent vietnam) {
        Vietnam = vietnam;
    }

    public ThemeContent getKhmer() {
        return Khmer;
    }

    public void setKhmer(ThemeContent khmer) {
        Khmer = khmer;
    }

    public ThemeContent getDefault() {
        return Default;
    }

    public void setDefault(ThemeContent aDefault) {
        Default = aDefault;
    }
}
