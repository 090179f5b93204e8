/*
 * Keeps one brand's service domains, the minimal SDK versions from the two CDNs and two connection
 * flags in memory, backed by PreferenceStore entries keyed by these constants plus the brand id.
 * The constructor loads every value from the store, and each update method or setter writes both
 * the field and the store, so a later instance for the same brand starts from the latest values.
 * Update methods report a change only when an earlier value existed and differs, which lets
 * callers tell a first fill apart from a real change. getServiceDomain, isCsdsFilled and
 * isVersionsCompatible read only the in-memory fields.
 */
package com.evdedex.messaging.controller.connection;

import com.evdedex.infra.log.LPMobileLog;
import app.auth3.PreferenceStore;
import com.evdedex.infra.utils.VersionUtils;
import com.evdedex.monitoring.MonitoringFactory;

import java.util.HashMap;

public class ConnectionParamsCache implements IConnectionParamsCache {

    /**
     * Used as the log tag when a null domain map is rejected.
     */
    public static final String TAG = ConnectionParamsCache.class.getSimpleName();

    // CSDS service keys, also used as preference keys for the stored domains
    public static final String CSDS_UMS_DOMAIN_KEY = "asyncMessagingEnt";       // UMS (Unified messaging)
    /**
     * Each key is used three ways: as the lookup key in the received domain map, as a switch
     * label, and as the preference name. Changing a value means domains stored under the old name
     * are no longer read.
     */
    public static final String CSDS_TOKENIZER_DOMAIN_KEY = "tokenizer";
    public static final String CSDS_IDP_DOMAIN_KEY = "idp";
    public static final String CSDS_PUSHER_DOMAIN_KEY = "pusher";
    public static final String CSDS_LOGGOS_DOMAIN_KEY = "loggos";
    public static final String CSDS_LE_CDN_DOMAIN_KEY = "leCdnDomain";
    public static final String CSDS_AC_CDN_DOMAIN_KEY = "acCdnDomain";
    public static final String CSDS_SWIFT_DOMAIN_KEY = "swift";
    public static final String CSDS_INCA_KEY = "msgHist";                       // InCa (message history) service

    // Preference keys for the minimal SDK versions received from the CDNs
    public static final String AC_CDN_VERSION_KEY = "ac_cdn_version_key";
    public static final String LE_CDN_VERSION_KEY = "le_cdn_version_key";

    // Preference key for the flag that requires the full connection flow
    public static final String FULL_CONNECTION_FLOW_REQUIRED_KEY = "full_connection_flow_required_key";

    // Preference key for the auto-messages feature flag
    public static final String AUTO_MESSAGES_ENABLED_KEY = "auto_messages_enabled_key";

    /**
     * Each domain stays null until it is loaded from the store or received in a map, and
     * isCsdsFilled relies on those nulls.
     */
    private String mCsdsUmsDomain;
    private String mCsdsTokenizerDomain;
    private String mCsdsIdpDomain;
    private String mCsdsPusherDomain;
    private String mCsdsAcCdnDomain;
    private String mCsdsLeCdnDomain;
    private String mCsdsLoggosDomain;
    private String mCsdsSwiftDomain;

    private String mIncaDomain;

    private String mAcCdnSdkMinVersion;
    private String mLeCdnSdkMinVersion;

    private boolean mFullConnectionFlowRequired;

    private boolean mAutoMessagesFeatureEnabled;

    /**
     * Scopes every preference read and write, so brands never see each other's values.
     */
    private final String mBrandId;

    public ConnectionParamsCache(String brandId)
    {
        mBrandId = brandId;

        mCsdsUmsDomain = PreferenceStore.getInstance().getString(CSDS_UMS_DOMAIN_KEY, brandId, null);
        mCsdsTokenizerDomain = PreferenceStore.getInstance().getString(CSDS_TOKENIZER_DOMAIN_KEY, brandId, null);
        mCsdsIdpDomain = PreferenceStore.getInstance().getString(CSDS_IDP_DOMAIN_KEY, brandId, null);
        mCsdsPusherDomain = PreferenceStore.getInstance().getString(CSDS_PUSHER_DOMAIN_KEY, brandId, null);
        mCsdsAcCdnDomain = PreferenceStore.getInstance().getString(CSDS_AC_CDN_DOMAIN_KEY, brandId, null);
        mCsdsLeCdnDomain = PreferenceStore.getInstance().getString(CSDS_LE_CDN_DOMAIN_KEY, brandId, null);
        mCsdsLoggosDomain = PreferenceStore.getInstance().getString(CSDS_LOGGOS_DOMAIN_KEY, brandId, null);
        mCsdsSwiftDomain = PreferenceStore.getInstance().getString(CSDS_SWIFT_DOMAIN_KEY, brandId, null);
        mIncaDomain = PreferenceStore.getInstance().getString(CSDS_INCA_KEY, brandId, null);

        mAcCdnSdkMinVersion = PreferenceStore.getInstance().getString(AC_CDN_VERSION_KEY, brandId, null);
        mLeCdnSdkMinVersion = PreferenceStore.getInstance().getString(LE_CDN_VERSION_KEY, brandId, null);

        // With nothing stored, a brand starts with the full connection flow required and auto
        // messages disabled.
        mFullConnectionFlowRequired = PreferenceStore.getInstance().getBoolean(FULL_CONNECTION_FLOW_REQUIRED_KEY, brandId, true);

        mAutoMessagesFeatureEnabled = PreferenceStore.getInstance().getBoolean(AUTO_MESSAGES_ENABLED_KEY, brandId, false);
    }

    @Override
    public boolean updateCsdsDomains(HashMap<String, String> csdsDomains)
    {
        // A null map stores nothing, skips the monitoring update and reports no change.
        if(csdsDomains == null)
        {
            LPMobileLog.e(TAG, "updateCsdsDomains: domains received are null");
            return false;
        }

        // Each updateDomain call comes before "|| changed" so it always runs; written as "changed
        // || updateDomain(...)" the call would be skipped once one change was found, leaving the
        // remaining domains unsaved.
        boolean changed = updateDomain(csdsDomains, CSDS_UMS_DOMAIN_KEY, mCsdsUmsDomain);
        changed = updateDomain(csdsDomains, CSDS_TOKENIZER_DOMAIN_KEY, mCsdsTokenizerDomain) || changed;
        changed = updateDomain(csdsDomains, CSDS_IDP_DOMAIN_KEY, mCsdsIdpDomain) || changed;
        changed = updateDomain(csdsDomains, CSDS_PUSHER_DOMAIN_KEY, mCsdsPusherDomain) || changed;
        changed = updateDomain(csdsDomains, CSDS_AC_CDN_DOMAIN_KEY, mCsdsAcCdnDomain) || changed;
        changed = updateDomain(csdsDomains, CSDS_LE_CDN_DOMAIN_KEY, mCsdsLeCdnDomain) || changed;
        changed = updateDomain(csdsDomains, CSDS_LOGGOS_DOMAIN_KEY, mCsdsLoggosDomain) || changed;
        changed = updateDomain(csdsDomains, CSDS_SWIFT_DOMAIN_KEY, mCsdsSwiftDomain) || changed;
        changed = updateDomain(csdsDomains, CSDS_INCA_KEY, mIncaDomain) || changed;

        // Monitoring gets the whole received map on every non-null call, whether or not anything
        // changed, and only once it is initialized.
        if (MonitoringFactory.INSTANCE.isInitialized()) {
            MonitoringFactory.INSTANCE.getMonitoring().getParamsCache().updateCsdsDomains(csdsDomains);
        }

        return changed;
    }

    @Override
    public boolean updateAcCdnVersion(String acCdnSdkMinVersion)
    {
        // Example: stored "1.0", received "2.0" gives true; stored null, received "2.0" stores it
        // and gives false; received null keeps the old value and gives false.
        boolean changed = false;

        if(acCdnSdkMinVersion != null)
        {
            // Equality is judged by VersionUtils rather than String.equals, so two strings it
            // treats as the same version count as unchanged.
            if(mAcCdnSdkMinVersion != null && !VersionUtils.isVersionsEqual(mAcCdnSdkMinVersion, acCdnSdkMinVersion))
            {
                changed = true;
            }

            PreferenceStore.getInstance().putString2(AC_CDN_VERSION_KEY, mBrandId, acCdnSdkMinVersion);
            mAcCdnSdkMinVersion = acCdnSdkMinVersion;
        }

        return changed;
    }

    @Override
    public boolean updateLeCdnVersion(String leCdnSdkMinVersion)
    {
        boolean changed = false;
        if(leCdnSdkMinVersion != null)
        {
            // Same rule as the AC CDN version: a first value is saved without counting as a
            // change.
            if(mLeCdnSdkMinVersion != null && !VersionUtils.isVersionsEqual(mLeCdnSdkMinVersion, leCdnSdkMinVersion))
            {
                changed = true;
            }

            PreferenceStore.getInstance().putString2(LE_CDN_VERSION_KEY, mBrandId, leCdnSdkMinVersion);
            mLeCdnSdkMinVersion = leCdnSdkMinVersion;
        }

        return changed;
    }

    @Override
    public boolean isCsdsFilled() {
        // The swift domain is not part of this check, so the cache counts as filled while
        // mCsdsSwiftDomain is still null.
        return mCsdsUmsDomain != null &&
                mCsdsTokenizerDomain != null &&
                mCsdsIdpDomain != null &&
                mCsdsPusherDomain != null &&
                mCsdsAcCdnDomain != null &&
                mCsdsLeCdnDomain != null &&
                mCsdsLoggosDomain != null &&
                mIncaDomain != null;
    }

    @Override
    public String getServiceDomain(String service) {

        String domain = null;

        // A null service throws NullPointerException in this String switch; an unknown key matches
        // no case and returns null.
        switch (service) {
            case CSDS_UMS_DOMAIN_KEY:
                domain = mCsdsUmsDomain;
                break;
            case CSDS_TOKENIZER_DOMAIN_KEY:
                domain = mCsdsTokenizerDomain;
                break;
            case CSDS_IDP_DOMAIN_KEY:
                domain = mCsdsIdpDomain;
                break;
            case CSDS_PUSHER_DOMAIN_KEY:
                domain = mCsdsPusherDomain;
                break;
            case CSDS_AC_CDN_DOMAIN_KEY:
                domain = mCsdsAcCdnDomain;
                break;
            case CSDS_LE_CDN_DOMAIN_KEY:
                domain = mCsdsLeCdnDomain;
                break;
            case CSDS_LOGGOS_DOMAIN_KEY:
                domain = mCsdsLoggosDomain;
                break;
            case CSDS_SWIFT_DOMAIN_KEY:
                domain = mCsdsSwiftDomain;
                break;
            case CSDS_INCA_KEY:
                domain = mIncaDomain;
                break;
        }

        return domain;
    }

    @Override
    public boolean isVersionsCompatible() {
        // Compatible when either version is still unknown; only when both are stored must both
        // pass isValidSdkVersion. Example: AC "3.0" and LE null gives true with no validation.
        return (mLeCdnSdkMinVersion == null || mAcCdnSdkMinVersion == null ||
                (VersionUtils.isValidSdkVersion(mAcCdnSdkMinVersion) &&
                        VersionUtils.isValidSdkVersion(mLeCdnSdkMinVersion)));
    }

    @Override
    public boolean isFullConnectionFlowRequired() {
        return mFullConnectionFlowRequired;
    }

    @Override
    public void setFullConnectionFlowRequired(boolean fullConnectionFlowRequired) {
        mFullConnectionFlowRequired = fullConnectionFlowRequired;
        // The field changes first, so readers in this process see the new flag even before the
        // store is written.
        PreferenceStore.getInstance().putBoolean2(FULL_CONNECTION_FLOW_REQUIRED_KEY, mBrandId, fullConnectionFlowRequired);
    }

    public String getAcCdnSdkMinVersion() {
        return mAcCdnSdkMinVersion;
    }

    public String getLeCdnSdkMinVersion() {
        return mLeCdnSdkMinVersion;
    }

    @Override
    public boolean isAutoMessagesFeatureEnabled() {
        return mAutoMessagesFeatureEnabled;
    }

    @Override
    public void setAutoMessagesFeatureEnabled(boolean autoMessagesFeatureEnabled) {
        mAutoMessagesFeatureEnabled = autoMessagesFeatureEnabled;
        PreferenceStore.getInstance().putBoolean2(AUTO_MESSAGES_ENABLED_KEY, mBrandId, autoMessagesFeatureEnabled);
    }

    // Returns true if there was a change in the updated domain
    private boolean updateDomain(HashMap<String, String> csdsDomains, final String key, String memberDomain)
    {
        // A key missing from the map leaves both the field and the store untouched and counts as
        // no change.
        String domain = csdsDomains.get(key);
        boolean domainChanged = false;

        if(domain != null)
        {
            PreferenceStore.getInstance().putString2(key, mBrandId, domain);
            // Example: field "d1", received "d2" gives true; field null, received "d2" is stored
            // but gives false because it is a first fill.
            if(memberDomain != null && !domain.equals(memberDomain))
            {
                domainChanged = true;
            }
            // memberDomain is only a copy of the field's reference, so assigning to it would not
            // update the field; this switch writes the field that matches the key.
            switch (key)
            {
                case CSDS_UMS_DOMAIN_KEY:
                    mCsdsUmsDomain = domain;
                    break;
                case CSDS_TOKENIZER_DOMAIN_KEY:
                    mCsdsTokenizerDomain = domain;
                    break;
                case CSDS_IDP_DOMAIN_KEY:
                    mCsdsIdpDomain = domain;
                    break;
                case CSDS_PUSHER_DOMAIN_KEY:
                    mCsdsPusherDomain = domain;
                    break;
                case CSDS_AC_CDN_DOMAIN_KEY:
                    mCsdsAcCdnDomain = domain;
                    break;
                case CSDS_LE_CDN_DOMAIN_KEY:
                    mCsdsLeCdnDomain = domain;
                    break;
                case CSDS_INCA_KEY:
                    mIncaDomain = domain;
                    break;
                case CSDS_LOGGOS_DOMAIN_KEY:
                    mCsdsLoggosDomain = domain;
                    break;
                case CSDS_SWIFT_DOMAIN_KEY:
                    mCsdsSwiftDomain = domain;
                    break;
            }
        }

        return domainChanged;
    }

}
