/*
 * Holds a brand's service domains, two CDN versions and two flags, all loaded from PreferenceStore
 * under fixed keys with the brand id at construction. A domain field is null when nothing was
 * stored. updateDomain takes a key-to-domain map, persists the value under the same key, sets the
 * matching field, and reports whether a known value changed. hasAllDomains tells whether the
 * required set has been filled in.
 */
package app.connection2;

import java.util.HashMap;

import app.auth3.PreferenceStore;

public final class ConnectionParams {

    /**
     * Brand id under which every value is read and written in PreferenceStore.
     */
    public final String brandId;

    public String asyncMessagingEntDomain;

    public String tokenizerDomain;

    public String idpDomain;

    public String pusherDomain;

    public String acCdnDomain;

    public String leCdnDomain;

    public String loggosDomain;

    public String swiftDomain;

    public String msgHistDomain;

    public String eventManagerDomain;

    public String acCdnVersion;

    public String leCdnVersion;

    /**
     * Defaults to true when nothing is stored; autoMessagesEnabled defaults to false.
     */
    public boolean fullConnectionFlowRequired;

    public boolean autoMessagesEnabled;

    public ConnectionParams(final String brandId) {
        this.brandId = brandId;
        this.asyncMessagingEntDomain = PreferenceStore.getString("asyncMessagingEnt", brandId, null);
        this.tokenizerDomain = PreferenceStore.getString("tokenizer", brandId, null);
        this.idpDomain = PreferenceStore.getString("idp", brandId, null);
        this.pusherDomain = PreferenceStore.getString("pusher", brandId, null);
        this.acCdnDomain = PreferenceStore.getString("acCdnDomain", brandId, null);
        this.leCdnDomain = PreferenceStore.getString("leCdnDomain", brandId, null);
        this.loggosDomain = PreferenceStore.getString("loggos", brandId, null);
        this.swiftDomain = PreferenceStore.getString("swift", brandId, null);
        this.msgHistDomain = PreferenceStore.getString("msgHist", brandId, null);
        this.eventManagerDomain = PreferenceStore.getString("eventManager", brandId, null);
        this.acCdnVersion = PreferenceStore.getString("ac_cdn_version_key", brandId, null);
        this.leCdnVersion = PreferenceStore.getString("le_cdn_version_key", brandId, null);
        PreferenceStore.getInstance().getClass();
        this.fullConnectionFlowRequired = PreferenceStore.getBoolean("full_connection_flow_required_key", brandId, true);
        PreferenceStore.getInstance().getClass();
        this.autoMessagesEnabled = PreferenceStore.getBoolean("auto_messages_enabled_key", brandId, false);
    }

    /** Whether every required domain is known; the swift domain is not required. */
    public final boolean hasAllDomains() {
        // eventManagerDomain is not checked either, besides swift; a null in any of the eight
        // listed fields gives false.
        if (this.asyncMessagingEntDomain == null || this.tokenizerDomain == null || this.idpDomain == null || this.pusherDomain == null || this.acCdnDomain == null || this.leCdnDomain == null || this.loggosDomain == null || this.msgHistDomain == null) {
            return false;
        }
        return true;
    }

    /**
     * Stores the domain for the given key, if the map has one, and returns
     * whether it differs from a known previous value.
     */
    public final boolean updateDomain(final HashMap map, final String key, String previousValue) {
        // A missing key or a null value returns false and changes neither the store nor any field.
        String value = (String)map.get(key);
        boolean z = false;
        if (value != null) {
            PreferenceStore.getInstance().getClass();
            PreferenceStore.putString2(key, this.brandId, value);
            // A null previous value never counts as a change. For example, previous null and new
            // "x" gives false; "x" to "y" gives true; "x" to "x" stores again and gives false.
            if (previousValue != null && !value.equals(previousValue)) {
                z = true;
            }
            // Keys match those read in the constructor; any other key is still persisted under
            // that key, but no field changes.
            switch (key) {
                case "asyncMessagingEnt":
                    this.asyncMessagingEntDomain = value;
                    break;
                case "tokenizer":
                    this.tokenizerDomain = value;
                    break;
                case "idp":
                    this.idpDomain = value;
                    break;
                case "pusher":
                    this.pusherDomain = value;
                    break;
                case "acCdnDomain":
                    this.acCdnDomain = value;
                    break;
                case "leCdnDomain":
                    this.leCdnDomain = value;
                    break;
                case "loggos":
                    this.loggosDomain = value;
                    break;
                case "swift":
                    this.swiftDomain = value;
                    break;
                case "msgHist":
                    this.msgHistDomain = value;
                    break;
                case "eventManager":
                    this.eventManagerDomain = value;
                    break;
            }
            return z;
        }
        return false;
    }
}
