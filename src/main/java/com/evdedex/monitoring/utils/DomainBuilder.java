/*
 * Chooses the csds domain for a brand id. It reads a QA or production string resource and falls
 * back to a fixed default when the context, the brand id or the resource is empty.
 */
package com.evdedex.monitoring.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evdedex.infra.log.LPMobileLog;
import com.selvenia.v9.R;

public class DomainBuilder {
    public static final String TAG = "DomainBuilder";
    private static String defaultDoamin = "adminlogin.evdedex.net";

    /**
     * building the csds domain according to the brand id
     */
    public static String getCsdsDomain(Context context, String brandId) {
        if (context == null || TextUtils.isEmpty(brandId)) {
            LPMobileLog.w(TAG, "getCsdsDomain: context or brandId is empty. Using default domain");
            return defaultDoamin;
        }

        String csdsDomain;
        // The prefix test is case-sensitive: "qa123" and "le42" use the QA resource, while "QA123"
        // uses the production one.
        if (brandId.startsWith("qa") || brandId.startsWith("le")) {
            csdsDomain = context.getResources().getString(R.string.csds_qa_url);
        } else {
            csdsDomain = context.getResources().getString(R.string.csds_url);
        }

        // A resource defined as an empty string also falls back to the default, because
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(csdsDomain)) {
            LPMobileLog.w(TAG, "getCsdsDomain: could not get domain from resources. Using default domain");
            csdsDomain = defaultDoamin;
        }

        return csdsDomain;
    }
}
