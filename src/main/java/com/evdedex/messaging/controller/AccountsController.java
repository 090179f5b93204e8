/*
 * Holds per-brand account state and derives endpoints from it: tokens, auth params, CSDS service
 * domains and the socket URL. Accounts exist only after addNewAccount, so each setter ignores a
 * brand that was not added first. setCSDSMap also initializes the loggos logger with the loggos
 * service URL and the pinning keys from the auth params. Auth params set before the CSDS map are
 * therefore the ones loggos receives. clear() drops every account, including its token and config.
 */
package com.evdedex.messaging.controller;

import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.infra.Clearable;
import infra.AppSingleton;
import com.evdedex.infra.log.LPMobileLog;
import app.chat.dialog.AccountInfo;
import app.connection2.ConnectionParams;
import auth.AccountRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of AccountInfo objects keyed by brand id. Every per-brand accessor copes with an unknown
 * brand by returning null or false, or by doing nothing, and does not throw.
 */
public class AccountsController implements Clearable {
    private static final String TAG = AccountsController.class.getSimpleName();
    private ClientProperties mClientProperties;

    protected static final String SOCKET_URL = "wss://%1$s/ws_api/account/%2$s/messaging/consumer";
    protected static final String KEY_TOKEN = "brand_token";
    protected static final String DOMAIN_VERSION_QUERY = "v";
    /**
     * Appended to the socket URL as the query v=3.
     */
    protected static final int DOMAIN_VERSION_VALUE = 3;
    public static final String QA_CSDS_DOMAIN = "csds-qa.example";
    public static final String ALPHA_CSDS_DOMAIN = "csds-alpha.example";

    protected Map<String, AccountInfo> mAccounts = new HashMap<>();

    public AccountsController(ClientProperties properties) {
        mClientProperties = properties;
    }

    /**
     * Add new account to accounts registry.
     *
     * @param brandId brand id
     */
    public void addNewAccount(String brandId) {
        // create new account in AccountRegistry only if account dont exists
        if (getAccount(brandId) == null) {
            LPMobileLog.i(TAG, "Adding new account: " + brandId);
            // An existing account is kept as it is, so repeated calls do not reset its token or
            // config.
            mAccounts.put(brandId, new AccountInfo(brandId));
        }
    }

    public String getToken(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return null;
        }

        return account.getToken();
    }

    public List<String> getCertificatePinningKeys(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return null;
        }

        // The pinning keys come with the brand's authentication parameters.
        return account.connectorAuth != null ? account.connectorAuth.pinningKeys : null;
    }

    public boolean isTokenExpired(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return false;
        }
        // The account counts as expired if either its own token or the host app JWT has expired.
        // An unknown brand reports not expired.
        return account.isTokenExpired() || account.isHostAppJWTExpired();
    }

    /**
     * Return the authentication params if exists
     */
    public AccountRecord getLPAuthenticationParams(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return null;
        }

        return account.connectorAuth;
    }

    /**
     * Sets the authentication params.
     */
    public void setLPAuthenticationParams(String brandId, AccountRecord authParams) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return;
        }

        account.connectorAuth = authParams;
    }

    /**
     * Sets the token
     */
    public void setToken(String brandId, String token) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return;
        }

        account.setToken(token);
    }

    /**
     * Load the csds object to the account
     */
    public boolean setCSDSMap(String brandId, HashMap<String, String> csdMap) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return false;
        }

        // Loggos is initialized whether or not the map was accepted. The caller gets the account's
        // result.
        boolean isSet = account.setCSDSMap(csdMap);
        initLoggos(brandId);

        return isSet;
    }

    private void initLoggos(String brandId) {
        // The pinning keys come from connectorAuth, so they are null if the auth params have not
        // been set yet.
        String connectionUrl = getServiceUrl(brandId, "loggos");
        List<String> certificatePinningKeys = getCertificatePinningKeys(brandId);

        AppSingleton.instance.getLoggosManager().init(brandId, connectionUrl, certificatePinningKeys);
    }

    public boolean isCsdsDataMissing(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return false;
        }

        // The result means some CSDS domain is absent from the config. An unknown brand returns
        // false, which reads as "not missing".
        return !account.config.hasAllDomains();
    }

    /**
     * Set app id for account
     *
     * @param brandId brand id
     * @param appId   app id
     */
    public void setAppId(String brandId, String appId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return;
        }

        account.setAppId(appId);
    }

    /**
     * Return the brand's amsDomain
     */
    public String getDomain(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return null;
        }

        return account.getDomain();
    }

    /**
     * Return the url by service key
     */
    public String getServiceUrl(String brandId, String service) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return null;
        }

        return account.getServiceUrl(service);
    }

    public ConnectionParams getConnectionParams(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return null;
        }

        return account.config;
    }

    public boolean isAutoMessagesEnabled(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return false;
        }
        return account.config.autoMessagesEnabled;
    }

    /**
     * Return the socket connection url with query params
     */
    public String getConnectionUrl(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return null;
        }

        // Both values are required, but only the domain goes into the URL. The token just has to
        // be non-empty.
        String ampsDomain = account.getServiceUrl("asyncMessagingEnt");
        String token = account.getToken();

        if (TextUtils.isEmpty(ampsDomain) || TextUtils.isEmpty(token)) {
            return null;
        }

        String urlString = String.format(SOCKET_URL, ampsDomain, brandId);
        Uri connectionUrl = Uri.parse(urlString).buildUpon()
                // needed to flag the new socket
                .appendQueryParameter(DOMAIN_VERSION_QUERY, String.valueOf(DOMAIN_VERSION_VALUE))
                .build();

        return connectionUrl.toString();
    }

    public String getTokenizerUrl(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return null;
        }
        return account.getServiceUrl("tokenizer");
    }

    /**
     * Same as getConnectionUrl() but this method hides user private information before sending to logs.
     */
    public String getConnectionUrlForLogs(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return null;
        }

        String ampsDomain = account.getServiceUrl("asyncMessagingEnt");
        String token = account.getToken();

        if (TextUtils.isEmpty(ampsDomain) || TextUtils.isEmpty(token)) {
            return null;
        }

        // SOCKET_URL has only two placeholders, so String.format ignores the third argument. The
        // result is the socket URL without the v query parameter.
        String urlString = String.format(SOCKET_URL, ampsDomain, brandId, "private_token");

        return urlString;
    }

    /**
     * All per-brand methods go through this lookup. A missing brand yields null.
     */
    public AccountInfo getAccount(String brandId) {
        return mAccounts.get(brandId);
    }


    @Override
    public void clear() {
        mAccounts.clear();
    }

    public ClientProperties getClientProperties() {
        return mClientProperties;
    }

    public boolean isInUnAuthMode(String brandId) {
        AccountInfo account = getAccount(brandId);
        if (account == null) {
            return false;
        }
        return account.unAuthenticated;
    }
}
