package com.selvenia.v9;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String APPLICATION_ID = "com.selvenia.v9";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prd";
    public static final int VERSION_CODE = 1000;
    public static final String VERSION_NAME = "1.20211130.1.106";
    public static final boolean IS_PROMOTION_ON = true;
    public static final String ENV = "1";
}
