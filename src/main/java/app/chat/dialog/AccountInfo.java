/*
 * Holds one brand's account state: the connector id restored from preferences, the brand's
 * connection domains in ConnectionParams, and auth flags, while the messaging token itself lives
 * on the consumer of the app-wide ConsumerManager. setCSDSMap fills the domains from a CSDS map,
 * and getServiceUrl and getDomain read them back. The token helpers read the consumer,
 * isJwtExpired decodes a JWT payload's exp claim, and setToken swaps the consumer under the
 * manager's lock and saves it. updateUnAuthenticated derives the unAuthenticated flag from the
 * stored current auth type.
 */
package app.chat.dialog;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

import app.auth3.AuthState;
import app.auth3.ConsumerManager;
import app.auth3.PreferenceStore;
import app.connection2.ConnectionParams;
import app.util2.EncryptionVersion;
import auth.AccountRecord;
import auth.AuthType;
import banking.AuthPreferences;
import app.crypto.Decryptor;
import infra.AppSingleton;
import logging.Logger;
import message.Consumer;

public final class AccountInfo {
    public final String brandId;
    public final ConsumerManager consumerManager;
    /**
     * Set once in the constructor from the encrypted preference and left null when nothing is
     * stored.
     */
    public String connectorId;
    public AccountRecord connectorAuth;
    public final ConnectionParams config;
    /**
     * Written only by updateUnAuthenticated; true only after a reset request finds the stored auth
     * type UN_AUTH.
     */
    public boolean unAuthenticated;
    /** Whether the brand's connectors must be fetched from the AC CDN; null until site settings tell. */
    public Boolean accdnEnabled;
    public String appId;

    public final PreferenceStore prefs = PreferenceStore.getInstance();

    public AccountInfo(String brandId) {
        this.brandId = brandId;
        // Taken from AppSingleton.instance, so every AccountInfo reads tokens and auth state from
        // the same manager, whatever its brand.
        consumerManager = AppSingleton.instance.consumerManager;
        // The connector id is kept encrypted under a brand-specific key and is decrypted with
        // VERSION_1 only when a non-empty value exists.
        String connectorIdEncrypted = PreferenceStore.getString("account_connector_id_enc", brandId, null);
        if (!TextUtils.isEmpty(connectorIdEncrypted)) {
            connectorId = Decryptor.decrypt(EncryptionVersion.VERSION_1, connectorIdEncrypted);
        }

        config = new ConnectionParams(brandId);
        // Debug logging only, with redacted values, and only when a consumer was already restored.
        if (consumerManager.getConsumer() != null) {
            Logger.debug("AmsAccount", "restoring mOriginalConsumerId = " + Logger.redact(consumerManager.getConsumer().originalConsumerId) + ", mConnectorId = " + Logger.redact(connectorId));
            Logger.debug("AmsAccount", "restoring data: mToken = " + Logger.redact(consumerManager.getConsumer().lpToken));
        }
    }

    /**
     * Returns null for an unknown key and for every key while config.hasAllDomains() is false. For
     * example, getServiceUrl("idp") gives config.idpDomain only once that check passes.
     */
    public final String getServiceUrl(String key) {
        if (!this.config.hasAllDomains()) {
            return null;
        }
        switch (key) {
            case "loggos":
                return this.config.loggosDomain;
            case "pusher":
                return this.config.pusherDomain;
            case "leCdnDomain":
                return this.config.leCdnDomain;
            case "idp":
                return this.config.idpDomain;
            case "swift":
                return this.config.swiftDomain;
            case "tokenizer":
                return this.config.tokenizerDomain;
            case "msgHist":
                return this.config.msgHistDomain;
            case "eventManager":
                return this.config.eventManagerDomain;
            case "asyncMessagingEnt":
                return this.config.asyncMessagingEntDomain;
            case "acCdnDomain":
                return this.config.acCdnDomain;
            default:
                return null;
        }
    }

    public final String getToken() {
        // Yields "" rather than null without a consumer, and isJwtExpired reports "" as not
        // expired.
        return this.consumerManager.getConsumer() != null ? this.consumerManager.getConsumer().lpToken : "";
    }

    /** The messaging token has expired (its JWT exp claim lies in the past). */
    public final boolean isTokenExpired() {
        return isJwtExpired(getToken());
    }

    /** The host app's JWT of the consumer's auth params has expired. */
    public final boolean isHostAppJWTExpired() {
        return isJwtExpired(ConsumerManager.getHostAppJwt(consumerManager.getConsumer()));
    }

    /** A token without a readable exp claim does not count as expired. */
    static boolean isJwtExpired(String jwt) {
        if (TextUtils.isEmpty(jwt)) {
            return false;
        }
        // A JWT is header.payload.signature and only the second part is decoded, so a string with
        // fewer than two dot-separated parts counts as not expired.
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            return false;
        }
        try {
            // The payload is base64url without padding or line breaks, decoded as UTF-8 JSON.
            String payload = new String(android.util.Base64.decode(parts[1], android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING), "UTF-8");
            long exp = new org.json.JSONObject(payload).optLong("exp", 0L);
            // exp is in seconds and is scaled to milliseconds before the comparison. For example,
            // exp = 1000 becomes 1,000,000 ms after the epoch, which lies in the past, so the
            // token is expired. A missing exp gives 0, which never counts as expired.
            return exp > 0 && exp * 1000L < System.currentTimeMillis();
        } catch (Exception e) {
            Logger.warn("AmsAccount", "isJwtExpired: token can't be read");
            return false;
        }
    }

    /** Stores a new messaging token on the brand's consumer; without a consumer there is nothing to hold it. */
    public final void setToken(String token) {
        // Replacing the consumer and saving it happen inside the same lock on consumerManager that
        // resetConsumerAuthState uses.
        synchronized (consumerManager) {
            Consumer consumer = consumerManager.consumer;
            if (consumer == null) {
                Logger.warn("AmsAccount", "setToken: no consumer for this brand");
                return;
            }
            // Builds a new Consumer that copies auth params, brand and both ids and changes only
            // the token.
            Consumer updated = new Consumer(consumer.lpAuthenticationParams, consumer.brandId, consumer.consumerId, consumer.originalConsumerId, token);
            consumerManager.consumer = updated;
            consumerManager.storage.saveConsumer(brandId, updated);
        }
    }

    /** Takes the domains of the CSDS map; true when a known domain changed. */
    public final boolean setCSDSMap(HashMap<String, String> csdsMap) {
        if (csdsMap == null) {
            return false;
        }
        // Every updateDomain call runs because "|| changed" comes after the call. Written as
        // "changed || update(...)", a first change would short-circuit and skip the later domains.
        boolean changed = config.updateDomain(csdsMap, "asyncMessagingEnt", config.asyncMessagingEntDomain);
        changed = config.updateDomain(csdsMap, "tokenizer", config.tokenizerDomain) || changed;
        changed = config.updateDomain(csdsMap, "idp", config.idpDomain) || changed;
        changed = config.updateDomain(csdsMap, "pusher", config.pusherDomain) || changed;
        changed = config.updateDomain(csdsMap, "acCdnDomain", config.acCdnDomain) || changed;
        changed = config.updateDomain(csdsMap, "leCdnDomain", config.leCdnDomain) || changed;
        changed = config.updateDomain(csdsMap, "loggos", config.loggosDomain) || changed;
        changed = config.updateDomain(csdsMap, "swift", config.swiftDomain) || changed;
        changed = config.updateDomain(csdsMap, "msgHist", config.msgHistDomain) || changed;
        changed = config.updateDomain(csdsMap, "eventManager", config.eventManagerDomain) || changed;
        return changed;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    /** The brand's messaging (ams) domain. */
    public final String getDomain() {
        // Reads the asyncMessagingEnt domain directly, without the all-domains check that
        // getServiceUrl applies.
        return config.asyncMessagingEntDomain;
    }

    public final void resetConsumerAuthState() {
        if (consumerManager != null) {
            synchronized (consumerManager) {
                // The state change is made while holding the manager's lock. A null manager only
                // logs and changes nothing.
                consumerManager.state = AuthState.NOT_AUTHENTICATED;
            }
        } else {
            Logger.warn("AmsAccount", "resetConsumerAuthState: Consumer manager is not initialized");
        }
    }

    public final void updateUnAuthenticated(boolean resetAuthState) {
        if (resetAuthState) {
            AuthPreferences authPreferences = consumerManager.storage;
            SharedPreferences preferences = authPreferences.prefs;
            // Reads the auth type index stored under a key built from "current_auth_type" and the
            // brand id. Missing preferences give index 0.
            int authTypeValue = preferences != null ? preferences.getInt(AuthPreferences.keyFor("current_auth_type", brandId), 0) : 0;
            // An index with no entry in AuthType.byIndex gives null, and the flag ends up false.
            AuthType authType = AuthType.byIndex.get(authTypeValue);
            if (authType != null && authType.equals(AuthType.UN_AUTH)) {
                unAuthenticated = true;
                return;
            }
        }

        // Reached when no reset was requested or the stored type is not UN_AUTH.
        unAuthenticated = false;
    }
}
