/*
 * Describes this client to the server as a JSON object and as URI query parameters. Both carry the
 * app id, the SDK version, fixed device, OS and integration values, feature names and the default
 * time zone. A non-empty app id or SDK version is stored in PreferenceStore, and an empty one is
 * read back from it, so an instance built with no arguments reuses earlier values. mJson is built
 * once in the constructor, so later saveAppId or saveSDKVersion calls change addToUriBuilder's
 * output but not the JSON.
 */
package com.evdedex.messaging.controller;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.evdedex.infra.Clearable;
import app.messaging.util.AppConfig;
import com.evdedex.infra.log.LPMobileLog;
import app.auth3.PreferenceStore;
import com.evdedex.infra.messaging.R;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientProperties implements Clearable {

    private static final String TAG = ClientProperties.class.getSimpleName();

    /**
     * Built once by createJson and handed out mutable by getJson, so changes made by callers show
     * in getJsonString.
     */
    private JSONObject mJson;
    private String mAppId;
    private String mSdkVersion;

    private static final String APP_ID = "appId";
    private static final String DEVICE_FAMILY = "deviceFamily";
    private static final String OS_NAME = "os";
    private static final String IP_ADDRESS = "ipAddress";
    private static final String OS_VERSION = "osVersion";
    private static final String INTEGRATION = "integration";
    private static final String INTEGRATION_VERSION = "integrationVersion";
    private static final String BROWSER = "browser";
    private static final String BROWSER_VERSION = "browserVersion";
    private static final String FEATURES = "features";
    private static final String TYPE = "type";
    private static final String DEVICE_MODEL = "deviceModel";
    private static final String DEVICE_MANUFACTOR = "deviceManufactor";
    private static final String TIME_ZONE = "timeZone";
    private static final String APP_VERSION = "appVersion";

    private static final String TYPE_VALUE = ".ClientProperties";
    private static final String APP_ID_PREFERENCE_KEY = "APP_ID_PREFERENCE_KEY";
    private static final String SDK_VERSION_PREFERENCE_KEY = "SDK_VERSION_PREFERENCE_KEY";

    public enum Features {
        CO_BROWSE,
        CO_APP,
        PHOTO_SHARING,
        SECURE_FORMS,
        RICH_CONTENT,
        AUTO_MESSAGES,
        QUICK_REPLIES,
        MULTI_DIALOG,
        FILE_SHARING
    }

    private enum OS {
        WINDOWS,
        LINUX,
        OSX,
        ANDROID,
        IOS,
        OTHER
    }

    private enum Browser {
        CHROME,
        FIREFOX,
        IE,
        OPERA,
        SAFARI,
        OTHER
    }

    private enum Integration {
        WEB_SDK,
        MOBILE_SDK,
        BRAND_SDK
    }

    private enum DeviceFamily {
        MOBILE,
        TABLET,
        PERSONAL_COMPUTER,
        PDA,
        OTHER,
        UNKNOWN
    }

    /**
     * Resolved once at construction and sent only through addToUriBuilder. The JSON does not
     * include it.
     */
    private final String ipAddress;

    public ClientProperties() {
        // Passing nulls makes both values come from the stored preferences, or from an empty
        // string if none were stored.
        this(null, null);
    }

    public ClientProperties(String aAppId, String aSdkVersion) {
        String ip;

        try {
            // If the local host cannot be resolved, the address becomes the literal unknown
            // instead of failing construction.
            ip = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException exp) {
            LPMobileLog.e(TAG, "Failed to get ip address, unknown host exception: " + exp);
            ip = "unknown";
        }
        ipAddress = ip;

        // These must run before createJson, because the JSON reads mAppId and mSdkVersion at build
        // time.
        saveAppId(aAppId);
        saveSDKVersion(aSdkVersion);

        createJson();

        // log the static client values on start up
        LPMobileLog.w(TAG, "## DEVICE_FAMILY: " + DeviceFamily.MOBILE.name());
        LPMobileLog.w(TAG, "## OS_NAME: " + OS.ANDROID.name());
        LPMobileLog.w(TAG, "## OS_VERSION: " + String.valueOf(Build.VERSION.SDK_INT));
        LPMobileLog.w(TAG, "## INTEGRATION: " + Integration.MOBILE_SDK.name());
        LPMobileLog.w(TAG, "## OS_VERSION: " + Build.VERSION.CODENAME);
    }

    private void createJson() {
        mJson = new JSONObject();

        try {
            mJson.put(APP_ID, mAppId);
            mJson.put(DEVICE_FAMILY, DeviceFamily.MOBILE.name());
            mJson.put(OS_NAME, OS.ANDROID.name());
            mJson.put(OS_VERSION, String.valueOf(Build.VERSION.SDK_INT));
            mJson.put(INTEGRATION, Integration.MOBILE_SDK.name());
            mJson.put(INTEGRATION_VERSION, mSdkVersion);
            mJson.put(TYPE, TYPE_VALUE);

            final JSONArray features = new JSONArray();
            features.put(Features.PHOTO_SHARING.name())
                    .put(Features.CO_APP.name())
                    .put(Features.RICH_CONTENT.name())
                    .put(Features.SECURE_FORMS.name())
                    .put(Features.AUTO_MESSAGES.name())
                    .put(Features.QUICK_REPLIES.name())
                    .put(Features.MULTI_DIALOG.name());

            // FILE_SHARING is added only when the enable_file_Sharing resource is true.
            // addToUriBuilder never lists it.
            if(AppConfig.getBooleanConfig(R.bool.enable_file_Sharing)) {
                features.put(Features.FILE_SHARING.name());
            }

            mJson.put(FEATURES, features);
            mJson.put(TIME_ZONE, TimeZone.getDefault().getID());

        } catch (JSONException e) {
            // On a JSON error the exception is only printed. mJson keeps whatever entries were put
            // before the failure.
            e.printStackTrace();
        }
    }

    public String getJsonString() {
        return mJson.toString();
    }

    /** The JSON itself, for callers that add to it in place (OpenSocketTask adds CO_BROWSE to its features). */
    public JSONObject getJson() {
        return mJson;
    }

    public void addToUriBuilder(Uri.Builder uriBuilder) {
        // Values are read at call time, so they reflect later saves. Unlike the JSON, this adds
        // ipAddress and leaves out type and FILE_SHARING.
        uriBuilder.appendQueryParameter(APP_ID, mAppId)
                .appendQueryParameter(DEVICE_FAMILY, DeviceFamily.MOBILE.name())
                .appendQueryParameter(OS_NAME, OS.ANDROID.name())
                .appendQueryParameter(IP_ADDRESS, ipAddress)
                .appendQueryParameter(OS_VERSION, String.valueOf(Build.VERSION.SDK_INT))
                .appendQueryParameter(INTEGRATION, Integration.MOBILE_SDK.name())
                .appendQueryParameter(INTEGRATION_VERSION, mSdkVersion)
                .appendQueryParameter(FEATURES,
                                      Features.PHOTO_SHARING.name() + "," +
                                              Features.CO_APP.name() + "," +
                                              Features.RICH_CONTENT.name() + "," +
                                              Features.SECURE_FORMS.name() + "," +
                                              Features.AUTO_MESSAGES.name() + "," +
                                              Features.QUICK_REPLIES.name() + "," +
                                              Features.MULTI_DIALOG.name())
                .appendQueryParameter(TIME_ZONE, TimeZone.getDefault().getID());
    }

    public void saveAppId(String appId) {
        // An empty argument loads the stored value instead of overwriting it. For example,
        // saveAppId("") after an earlier saveAppId("abc") leaves mAppId as abc.
        if (TextUtils.isEmpty(appId)) {
            mAppId = PreferenceStore.getInstance().getString(APP_ID_PREFERENCE_KEY, "appLevelPreferences", "");
        } else {
            mAppId = appId;
            PreferenceStore.getInstance().putString2(APP_ID_PREFERENCE_KEY, "appLevelPreferences", mAppId);
        }
    }

    public void saveSDKVersion(String sdkVersion) {
        if (TextUtils.isEmpty(sdkVersion)) {
            mSdkVersion = PreferenceStore.getInstance().getString(SDK_VERSION_PREFERENCE_KEY, "appLevelPreferences", "");
        } else {
            mSdkVersion = sdkVersion;
            PreferenceStore.getInstance().putString2(SDK_VERSION_PREFERENCE_KEY, "appLevelPreferences", mSdkVersion);
        }
    }

    @Override
    public void clear() {
        // Only the stored preferences are removed. mAppId, mSdkVersion and mJson keep their values
        // in this instance.
        PreferenceStore.getInstance().remove2(APP_ID_PREFERENCE_KEY, "appLevelPreferences");
        PreferenceStore.getInstance().remove2(SDK_VERSION_PREFERENCE_KEY, "appLevelPreferences");
    }
}
