/*
 * Holds the app's session and configuration state in one lazily created shared instance, pairing
 * in-memory fields with two private SharedPreferences files. One file holds per-user data such as
 * the login JSON, tokens, language and lock pattern; the other holds the app-wide CDN version and
 * theme JSON. Several getters read a value from preferences once, parse it with Gson and cache it
 * in a field, so later reads skip the disk until clearUserData or a setter replaces it. Lobby
 * timing runs in order: setIsNewPromotionOn fixes the expected API count, setLobbyLoadingTime
 * records a start, and setLobbyApiCount logs the elapsed time through FirebaseUtil once that count
 * is reached.
 */
package com.selvenia.v9.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.selvenia.v9.bean.MemberInfoBean;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.bean.PromotionBean;
import com.selvenia.v9.bean.StaticContentBean;
import com.selvenia.v9.bean.VipInfoBean;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.content.Context.MODE_PRIVATE;

public class DataManager {
    
    /**
     * Single instance created on the first getInstance call; its instance fields live as long as
     * it does, while the static fields below belong to the class itself.
     */
    private static DataManager mDataManager;
    /**
     * Name of the per-user preferences file; every USER_DATA_* key below is stored in it.
     */
    private static final String USER_DATA = "USER_DATA";
    private static final String USER_DATA_CURRENCY_CODE = "CURRENCY_CODE";
    private static final String USER_DATA_SING_IN = "SING_IN";
    private static final String USER_DATA_SSO_TOKEN = "SSO_TOKEN";
    private static final String USER_DATA_LIGHTSPEED = "LIGHTSPEED_TOKEN";
    private static final String USER_DATA_BLACKBOX = "BLACKBOX";
    private static final String USER_DATA_LOGIN_NAME = "LOGIN_NAME";
    private static final String USER_DATA_LANG_CODE = "LANG_CODE";
    private static final String USER_DATA_NAME = "NAME";
    private static final String USER_DATA_FCM_TOKEN = "FCM_TOKEN";
    private static final String USER_DATA_DEVICE_ID = "DEVICE_ID";
    private static final String USER_DATA_LOCK_PATTER = "LOCK_PATTER";
    private static final String USER_DATA_LOCK_PATTER_NAME = "USER_DATA_LOCK_PATTER_NAME";
    private static final String USER_DATA_NOTIFY_ENABLE = "NOTIFY";
    private static final String USER_DATA_LAST_LAUNCH = "USER_DATA_LAST_LAUNCH";
    private static final String USER_DATA_LOBBY_LIST = "LOBBY_LIST";
    private static final String USER_DATA_RAW_DATA = "RAW_DATA";
    private static final String USER_DATA_PROFILE = "PROFILE";
    private static final String USER_DATA_LIGHTSPEED_ENABLE = "LIGHTSPEED_ENABLE";
    private static final String USER_DATA_LIGHTSPEED_TIME = "USER_DATA_LIGHTSPEED_TIME";
    private static final String USER_DATA_SBK_HERO_SHOW = "USER_DATA_SBK_HERO_SHOW";
    /**
     * Fallbacks returned by getCurrencyCode when no login data exists and by getLangCode when no
     * language is stored.
     */
    private static final String DEFAULT_CURRENCY = "VND";
    private static final String DEFAULT_LANGUAGE = "en-gb";

    /**
     * Name of the app-wide preferences file holding the CDN version and theme JSON; clearUserData
     * leaves it untouched.
     */
    private static final String APP_DATA = "APP_DATA";
    private static final String APP_CDN_VERSION_DATA = "APP_CDN_VERSION";
    private static final String APP_CDN_HERO_DATA = "APP_CDN_HERO";

    private static final String APP_CDN_THEME_DATA = "APP_CDN_THEME";

    /**
     * Static caches filled lazily from preferences or by setters; mUser mirrors the RAW_DATA JSON
     * and is the only one of them that clearUserData resets.
     */
    private static MemberProfileObject mMemberProfile;
    private static MemberInfoBean mMuneProfile;
    private static UserLoginObject mUser;

    /**
     * Number of lobby API responses that completes a lobby load; setIsNewPromotionOn sets it to 7
     * or 5, and it stays 0 until then.
     */
    public static int API_COUNT_LOBBY;
    private static List<AnnouncementObject> mAnnouncementList = new ArrayList<>();
    private static List<ProductBean> mProductList = new ArrayList<>();
    private static VipInfoBean mVipInfo;
    private List<PromotionBean> mPromotion;
    private CDNInfoObject mCDNInfoObject;
    private CustomThemeObject mCustomThemeObject;
    /**
     * Separate from the static mMuneProfile: setMenuProfile(MemberInfoBean) and getMenuProfile use
     * only this field, while the Context overloads use the persisted one, so a value set through
     * one pair is not seen by the other.
     */
    private MemberInfoBean mMenuProfileObject;
    private HeroSettingObject mHeroSetting;
    private ProductBean mPromote;
    private ProductBean mEuro;
    protected  Map<Integer, StaticContentBean> mStaticPage;
    private boolean mIsNewPromotionOn = false;
    private boolean mIsTransferShow = true;
    private boolean mIsIndoClose = false;
    private boolean mIsKHClose = false;
    private boolean mIsNormalHeroShow = true;
    private boolean mIsPromoteHeroShow = true;
    private boolean mIsServiceOn = false;
    /**
     * Returned by get188URL until set188URL replaces it.
     */
    private String m188URL = "http://m.velderio.example";
    protected boolean mIsBindBank = false;
    /**
     * Start timestamp in milliseconds; 0 means no load is being timed.
     */
    private long mLobbyLoadingTime = 0;
    private int mLobbyApiCount = 0;
    /**
     * Duration of the last complete lobby load, kept so sendTimeForLobbyWithWidget can add widget
     * time to it.
     */
    private long mWholeLobbyLoadingTime = 0;

    public int getLobbyApiCount() {
        return mLobbyApiCount;
    }

    /**
     * Records how many lobby APIs have answered; when the count equals API_COUNT_LOBBY it logs the
     * current time minus the start and resets the start to 0. For example, a start of 10,000 and a
     * current time of 13,500 logs 3,500 ms. Call setLobbyLoadingTime first, because with a start
     * of 0 the logged value is the raw current time.
     */
    public void setLobbyApiCount(Context context, int lobbyApiCount) {
        mLobbyApiCount = lobbyApiCount;
        if (mLobbyApiCount == API_COUNT_LOBBY)
        {
            mWholeLobbyLoadingTime = System.currentTimeMillis() - mLobbyLoadingTime;

            Bundle bundle  = new Bundle();
            bundle.putLong("loading_time", mWholeLobbyLoadingTime);
            FirebaseUtil.logEvent(context,  "Loading_time_whole_lobby", bundle);

            mLobbyLoadingTime = 0;
        }
    }

    /**
     * Logs the stored whole-lobby duration plus widgetTime, e.g. 3,500 + 800 = 4,300 ms. It relies
     * on setLobbyApiCount having reached the target count earlier; otherwise the base is 0 or the
     * duration from an earlier load.
     */
    public void sendTimeForLobbyWithWidget(Context context, long widgetTime)
    {
        Bundle bundle  = new Bundle();
        bundle.putLong("loading_time", mWholeLobbyLoadingTime + widgetTime);
        FirebaseUtil.logEvent(context,  "Loading_time_whole_lobby_with_widget", bundle);
    }

    public long getLobbyLoadingTime() {
        return mLobbyLoadingTime;
    }

    public void setLobbyLoadingTime(long lobbyLoadingTimeStart) {
        mLobbyLoadingTime = lobbyLoadingTimeStart;
    }

    /**
     * Starts empty and is replaced wholesale by setKeepProdList; the getter returns this same list
     * object rather than a copy.
     */
    private List<ProductBean> mKeepPriduct = new ArrayList<>();

    public List<PromotionBean> getPromotion()
    {
        return mPromotion;
    }

    public void setPromotion(List<PromotionBean> promotion)
    {
        mPromotion = promotion;
    }

    public boolean isNewPromotionOn() {
        return mIsNewPromotionOn;
    }

    /**
     * Also sets the lobby target count to 7 APIs when the new promotion is on and 5 otherwise, so
     * call it before a timed lobby load.
     */
    public void setIsNewPromotionOn(boolean isNewPromotionOn)
    {
        mIsNewPromotionOn = isNewPromotionOn;
        if (mIsNewPromotionOn)
        {
            API_COUNT_LOBBY = 7;
        } else {
            API_COUNT_LOBBY = 5;
        }
    }

    public boolean isBindBank() {
        return mIsBindBank;
    }

    public void setIsBindBank(boolean isBindBank)
    {
        mIsBindBank = isBindBank;
    }
    public Map<Integer, StaticContentBean> getStaticPage()
    {
        return mStaticPage;
    }

    public void setStaticPage(Map<Integer, StaticContentBean> staticPage)
    {
        mStaticPage = staticPage;
    }

    public void set188URL(String data)
    {
        m188URL = data;
    }

    public String get188URL()
    {
        return m188URL;
    }
    
    public void setVipInfo(VipInfoBean vipInfo)
    {
        mVipInfo = vipInfo;
    }

    public VipInfoBean getVipInfo()
    {
        return mVipInfo;
    }

    public void setServiceOn(boolean isOn) {
        mIsServiceOn = isOn;
    }

    public boolean isServiceOn() {
        return mIsServiceOn;
    }

    public boolean isIndoClose() {
        return mIsIndoClose;
    }
    public boolean isKHClose() {
        return mIsKHClose;
    }

    public void setIsKHClose(boolean isKHClose) {
        mIsKHClose = isKHClose;
    }

    public void setIsIndoClose(boolean isIndoClose) {
        mIsIndoClose = isIndoClose;
    }

    public CDNInfoObject getCDNInfoObject()
    {
        return mCDNInfoObject;
    }

    public void setCDNInfoObject(CDNInfoObject cdnInfoObject)
    {
        mCDNInfoObject = cdnInfoObject;
    }

    public boolean isNormalHeroShow() {
        return mIsNormalHeroShow;
    }

    public boolean isPromoteHeroShow() { return mIsPromoteHeroShow; }

    /**
     * Returns 0 when no version has been saved.
     */
    public int getCDNVersion(Context context) {
        return context.getSharedPreferences(APP_DATA, MODE_PRIVATE).getInt(APP_CDN_VERSION_DATA, 0);
    }

    public void setCDNVersion(Context context, int version) {
        // commit writes synchronously, so the version is on disk before this returns.
        context.getSharedPreferences(APP_DATA, MODE_PRIVATE).edit().putInt(APP_CDN_VERSION_DATA, version).commit();
    }

    /**
     * Parses the stored theme JSON only while no object is cached; with nothing stored it returns
     * null.
     */
    public CustomThemeObject getCustomThemeObject(Context context) {
        if (mCustomThemeObject == null) {
            String preCusThemeData = context.getSharedPreferences(APP_DATA, MODE_PRIVATE).getString(APP_CDN_THEME_DATA, "");
            if (!preCusThemeData.isEmpty()) {
                Gson gson = new Gson();
                mCustomThemeObject = gson.fromJson(preCusThemeData, CustomThemeObject.class);
            }
        }
        return mCustomThemeObject;
    }

    public void setCustomThemeObject(CustomThemeObject customThemeObject) {
        mCustomThemeObject = customThemeObject;
    }

    public void setIsNormalHeroShow(boolean isNormalHeroShow) {
        mIsNormalHeroShow = isNormalHeroShow;
    }

    public void setIsPromoteHeroShow(boolean isPromoteHeroShow) { mIsPromoteHeroShow = isPromoteHeroShow; }

    public MemberInfoBean getMenuProfile() {
        return mMenuProfileObject;
    }

    public void setMenuProfile(MemberInfoBean profile) {
        mMenuProfileObject = profile;
    }

    public HeroSettingObject getHeroSetting() {
        return mHeroSetting;
    }

    public void setHeroSetting(HeroSettingObject heroSetting) {
        mHeroSetting = heroSetting;
    }

    public boolean isTransferShow() {
        return mIsTransferShow;
    }

    public void setIsTransferShow(boolean isTransferShow) {
        this.mIsTransferShow = isTransferShow;
    }

    public ProductBean getPromote()
    {
        return mPromote;
    }

    public void setPromote(ProductBean promote)
    {
        mPromote = promote;
    }

    /**
     * Lazily creates the single instance on the first call; later calls return the same object.
     */
    public static DataManager getInstance() {
        if (mDataManager == null) {
            mDataManager = new DataManager();
        }
        return mDataManager;
    }

    public List<ProductBean> getKeepProdList() {
        return mKeepPriduct;
    }

    public void setKeepProdList(List<ProductBean> keepPriduct)
    {
        mKeepPriduct = keepPriduct;
    }

    public void setEuroProduct(ProductBean euro)
    {
        mEuro = euro;
    }

    public ProductBean getEuroProduct() {
        return mEuro;
    }
    /**
     * Writes an empty pattern, and setLockPatternKey still records the current user name beside
     * it.
     */
    public void clearLockPattern(Context context)
    {
        setLockPatternKey(context, "");
    }

    public List<ProductBean> getProductInfoList() {
        return mProductList;
    }

    public List<AnnouncementObject> getAnnouncementList()
    {
        return mAnnouncementList;
    }

    public void setAnnouncementList(List<AnnouncementObject> announcement)
    {
        mAnnouncementList = announcement;
    }

    /**
     * Persists profile.toString() under PROFILE, or an empty string for null; getMuneProfile later
     * parses that text only if Utility.isJSONValid accepts it.
     */
    public void setMenuProfile(Context context, MemberInfoBean profile) {
        mMuneProfile = profile;
        if (profile != null) {
            context.getSharedPreferences(USER_DATA, MODE_PRIVATE).edit().putString(USER_DATA_PROFILE, profile.toString()).apply();
        } else  {
            context.getSharedPreferences(USER_DATA, MODE_PRIVATE).edit().putString(USER_DATA_PROFILE, "").apply();
        }
    }

    /**
     * Returns the cached profile, else reads PROFILE: an empty string gives null, valid JSON is
     * parsed and cached, and any other text leaves the result null, so the next call reads
     * preferences again.
     */
    public MemberInfoBean getMuneProfile(Context context) {
        if (mMuneProfile == null) {
            String memberInfoBeanString= context.getSharedPreferences(USER_DATA, MODE_PRIVATE).getString(USER_DATA_PROFILE, "");
            if (memberInfoBeanString.isEmpty())
            {
                return null;
            }
            if (Utility.isJSONValid(memberInfoBeanString)) {
                Gson gson = new Gson();
                mMuneProfile = gson.fromJson(memberInfoBeanString, MemberInfoBean.class);
            }
        }
        return mMuneProfile;
    }

    /**
     * Keeps the profile in memory only; context is not used and nothing is persisted, so the value
     * is lost when the process ends.
     */
    public void setMemberProfile(Context context, MemberProfileObject data) {
        mMemberProfile = data;

    }

    public MemberProfileObject getMemberProfile(Context context) {
        return mMemberProfile;
    }

    /**
     * Drops the cached user and the product list, restores both hero flags to true, and blanks the
     * sign-in time, user name, device id, last launched product and raw login JSON. The lock
     * pattern, FCM token, language, login name and both cached profiles stay as they are.
     */
    public void clearUserData(Context context) {

        mUser = null;
        mProductList.clear();
        setIsPromoteHeroShow(true);
        setIsNormalHeroShow(true);
        setUserSignIn(context, "");
        setUserName(context, "");
        setDeviceID(context, "");
        setLastLaunchProduct(context, "");

        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putString(USER_DATA_RAW_DATA, "").apply();
    }

    /**
     * When a theme string is already stored, the cached object is parsed from that earlier string;
     * only when none exists is the new theme parsed. In both cases the new string replaces the
     * stored one, so a later getCustomThemeObject with an empty cache reads the new string.
     */
    public void setThemeData(Context context, String theme) {
        String preCusThemeData = context.getSharedPreferences(APP_DATA, MODE_PRIVATE).getString(APP_CDN_THEME_DATA, "");
        Gson gson = new Gson();
        CustomThemeObject customThemeObject;

        if (!preCusThemeData.isEmpty()) {
            customThemeObject = gson.fromJson(preCusThemeData, CustomThemeObject.class);
        } else {
            customThemeObject = gson.fromJson(theme, CustomThemeObject.class);
        }

        context.getSharedPreferences(APP_DATA, MODE_PRIVATE).edit().putString(APP_CDN_THEME_DATA, theme).commit();
        setCustomThemeObject(customThemeObject);
    }

    /**
     * Parses the login JSON into the cached user, saves its device id, and stores the raw JSON so
     * getUserData can rebuild the object after the in-memory cache is gone.
     */
    public void setUserData(Context context, JsonElement data) {

        Gson gson = new Gson();
        UserLoginObject user = gson.fromJson(data, UserLoginObject.class);
        mUser = user;
        setDeviceID(context, user.getDeviceID());
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putString(USER_DATA_RAW_DATA, data.toString()).apply();
    }

    /**
     * Rebuilds the user from RAW_DATA only when the cache is empty; an empty string, as written by
     * clearUserData, yields null.
     */
    public UserLoginObject getUserData(Context context) {
        if (mUser == null)
        {
            SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
            String userInfo = preferences.getString(USER_DATA_RAW_DATA, "");
            if (userInfo.equals("")) return null;
            Gson gson = new Gson();
            mUser = gson.fromJson(userInfo, UserLoginObject.class);
        }
        return mUser;
    }

    /**
     * Stores a millisecond timestamp as text, and isNeedShowUserSignIn parses it back, so
     * non-numeric text makes Long.parseLong throw there; an empty string means no sign-in is
     * recorded.
     */
    public void setUserSignIn(Context context, String time) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putString(USER_DATA_SING_IN, time).apply();
    }

    /**
     * True when no sign-in time is stored or at least 24 hours (86,400,000 ms) have passed; e.g. a
     * time stored 90,000,000 ms ago gives true, and one stored 3,600,000 ms ago gives false.
     */
    public boolean isNeedShowUserSignIn(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        String time = preferences.getString(USER_DATA_SING_IN, "");
        if (time.equals("")) return true;

        long diff = System.currentTimeMillis() - Long.parseLong(time);
        return diff >= 24 * 60 * 60 * 1000;
    }

    public String getBlackbox(Context context) {
        return "";
    }

    public void setFCMToken(Context context, String token) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putString(USER_DATA_FCM_TOKEN, token).apply();
    }

    public String getFCMToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        return preferences.getString(USER_DATA_FCM_TOKEN, "");
    }

    public void setDeviceID(Context context, String deviceID) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putString(USER_DATA_DEVICE_ID, deviceID).apply();
    }

    /**
     * Returns "no data" only when the key was never written; clearUserData writes an empty string,
     * which is then returned as is.
     */
    public String getDeviceID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        return preferences.getString(USER_DATA_DEVICE_ID, "no data");
    }

    /**
     * Defaults to "no data" when the key is absent, like getDeviceID.
     */
    public String getLightSpeed(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        return preferences.getString(USER_DATA_LIGHTSPEED, "no data");
    }

    /**
     * The token comes from the cached or persisted login data; the result is empty when no user is
     * stored.
     */
    public String getSSOToken(Context context) {
        if (getUserData(context) != null) {
            return getUserData(context).getSsoToken();
        }
        return "";
    }

    public void setBlackBox(Context context, String blackbox) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putString(USER_DATA_BLACKBOX, blackbox).apply();
    }

    public void setLangCode(Context context, String langCode) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putString(USER_DATA_LANG_CODE, langCode).apply();
    }

    /**
     * Accepts a null context and returns the default language code in that case.
     */
    public String getLangCode(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
            return preferences.getString(USER_DATA_LANG_CODE, DEFAULT_LANGUAGE);
        }
        return DEFAULT_LANGUAGE;
    }

    public void setUserName(Context context, String userName) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putString(USER_DATA_NAME, userName).apply();
    }

    public String getUserName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        return preferences.getString(USER_DATA_NAME, "");
    }

    /**
     * Falls back to the system time zone from Utility when no user data exists.
     */
    public String getUserTimeZone(Context context) {
        if (getUserData(context) != null) {
            return getUserData(context).getTimeZone();
        }

        return Utility.getSystemTimeZone();
    }

    /**
     * Falls back to the default currency when no user data exists.
     */
    public String getCurrencyCode(Context context) {
        if (getUserData(context) != null) {
            return getUserData(context).getCurrencyCode();
        }
        return DEFAULT_CURRENCY;
    }

    /**
     * Saves the pattern together with the current user name, so getLockPatternKeyName tells which
     * user set it.
     */
    public void setLockPatternKey(Context context, String lockPatterm) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putString(USER_DATA_LOCK_PATTER_NAME, getUserName(context)).putString(USER_DATA_LOCK_PATTER, lockPatterm).apply();
    }

    public String getLockPatternKey(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        return preferences.getString(USER_DATA_LOCK_PATTER, "");
    }

    public String getLockPatternKeyName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        return preferences.getString(USER_DATA_LOCK_PATTER_NAME, "");
    }

    /**
     * Notifications count as enabled when the flag was never stored.
     */
    public boolean getNotifyEnable(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        return preferences.getBoolean(USER_DATA_NOTIFY_ENABLE, true);
    }

    public void setLoginName(Context context, String loginName) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putString(USER_DATA_LOGIN_NAME, loginName).apply();
    }

    public String getLoginName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        return preferences.getString(USER_DATA_LOGIN_NAME, "");
    }

    public void setLastLaunchProduct(Context context, String id) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putString(USER_DATA_LAST_LAUNCH, id).apply();
    }

    public String getLastLaunchProduct(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        return preferences.getString(USER_DATA_LAST_LAUNCH, "");
    }

    /**
     * Writes true unconditionally, and isSBKHeroShow reads false until then; clearUserData does
     * not reset this flag.
     */
    public void setIsSBKHeroShow(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        preferences.edit().putBoolean(USER_DATA_SBK_HERO_SHOW, true).apply();
    }

    public boolean isSBKHeroShow(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_DATA, MODE_PRIVATE);
        return preferences.getBoolean(USER_DATA_SBK_HERO_SHOW, false);
    }
}
