/*
 * Finds the authentication connector id for a brand. execute first records whether the account is
 * accdnEnabled. If that flag is false and no issuer display name is stored, it signals onStarted
 * right away. Otherwise it sends an AccdnRequest to the brand's acCdnDomain URL with the brand's
 * pinning keys. onConnectorsReceived takes the returned array and keeps the first connector that
 * matches, by auth type or by issuer, storing its id under KEY_AUTH_CONNECTOR_ID for the brand.
 * onConnectorsFailed logs the error and reports it through the shared listener. The auth-type
 * match reads authRequired, so it is only tried after execute has set that flag to true.
 */
package app.connection;

import androidx.annotation.NonNull;

import app.accdn.AccdnRequest;
import com.evdedex.messaging.controller.AccountsController;
import app.chat.dialog.AccountInfo;
import logging.Logger;
import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;
import auth.AccountRecord;
import app.auth3.PreferenceStore;
import kotlin.text.StringsKt;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccdnConnectorsTask extends ConnectionTask {
    public final AccountsController accountsController;
    public final String tag;
    public final String keyConfiguration;
    public final String keyId;
    public final String keyJsMethodName;
    public final String keyJsContext;
    public final String keyType;
    public final String keyIssuerDisplayName;
    /**
     * Starts as FALSE and is overwritten by every execute, possibly with null; only TRUE enables
     * the auth-type branch of the connector match.
     */
    public Boolean authRequired;

    // Picks the connector matching the account's auth type or issuer and stores its id.
    public static final void onConnectorsReceived(AccdnConnectorsTask task, JSONArray connectors) throws JSONException {
        // Issuer is read once per call and is null when no usable display name is stored, which
        // disables the issuer fallback below.
        String issuer = task.getDomain();
        int length = connectors.length();
        for (int i = 0; i < length; i++) {
            JSONObject connector = connectors.getJSONObject(i);
            // The record is fetched again on every iteration, but the derived authType depends
            // only on the brand, so it is the same for each connector.
            AccountRecord record = task.accountsController.getLPAuthenticationParams(task.label);
            String jwt = record != null ? record.jwt : null;
            // authType is 2 when a non-empty JWT is stored, otherwise 1 when a non-empty auth code
            // is stored, otherwise -1 (including a missing record). For example, a record holding
            // only authCode "x" gives 1.
            int authType;
            if (jwt != null && jwt.length() != 0) {
                authType = 2;
            } else {
                String authCode = record != null ? record.authCode : null;
                authType = (authCode != null && authCode.length() != 0) ? 1 : -1;
            }
            // Connectors missing an id or a configuration object are skipped silently rather than
            // treated as errors.
            if (!connector.has(task.keyId) || !connector.has(task.keyConfiguration)) {
                continue;
            }
            JSONObject configuration = connector.getJSONObject(task.keyConfiguration);
            String connectorId;
            String message;
            // Type match: authRequired must be TRUE, neither the jsMethodName nor the jsContext
            // may equal the unauthenticated-messaging values shown, and the connector's type must
            // equal authType. getInt is reached only when the earlier checks pass, and it throws
            // JSONException if "type" is absent.
            if (Boolean.TRUE.equals(task.authRequired)
                    && !(configuration.has(task.keyJsMethodName) && configuration.getString(task.keyJsMethodName)
                            .equals("lpTag.taglets.unAuthMessaging.lpUnauthFunction"))
                    && !(configuration.has(task.keyJsContext)
                            && configuration.getString(task.keyJsContext).equals("lpTag.taglets.unAuthMessaging"))
                    && connector.getInt(task.keyType) == authType) {
                connectorId = connector.get(task.keyId).toString();
                message = "Found valid connector id: " + connectorId;
            } else {
                // Issuer fallback: the comparison ignores case, so an issuer of "Acme" matches a
                // configuration of "ACME". A connector with no issuerDisplayName is skipped.
                if (issuer == null || !configuration.has(task.keyIssuerDisplayName)
                        || !StringsKt.equals(issuer, configuration.getString(task.keyIssuerDisplayName), true)) {
                    continue;
                }
                connectorId = connector.get(task.keyId).toString();
                message = "Found valid connector id of " + issuer + ": " + connectorId;
            }
            Logger.info(task.tag, message);
            // The first match wins: its id is persisted per brand and the method returns, so later
            // connectors are never looked at.
            PreferenceStore.getInstance().putString2("KEY_AUTH_CONNECTOR_ID", task.label, connectorId);
            return;
        }
        // Reached on an empty array or when nothing matched. Nothing is stored, and the listener
        // is not called from here.
        Logger.warn(task.tag, "Valid auth connector id not found.");
    }

    public static final void onConnectorsFailed(AccdnConnectorsTask task, Exception exception) {
        // Both the failure and the listener callback use AgentMessage.ACCDN_CONNECTORS with an
        // UNKNOWN error type, whatever the exception was.
        Logger.error(task.tag, 356, "Failed to get connector information: " + exception);
        task.listener.onError(AgentMessage.ACCDN_CONNECTORS, AuthErrorType.UNKNOWN, exception);
    }

    @Override
    public final String getTaskName() {
        return tag;
    }

    public AccdnConnectorsTask(@NonNull AccountsController accountsController) {
        this.accountsController = accountsController;
        tag = "ACCDNConnectorsTask";
        keyConfiguration = "configuration";
        keyId = "id";
        keyJsMethodName = "jsMethodName";
        keyJsContext = "jsContext";
        keyType = "type";
        keyIssuerDisplayName = "issuerDisplayName";
        authRequired = Boolean.FALSE;
    }

    /**
     * Returns the stored issuer display name, or null when the record is missing or the name is
     * null, empty or whitespace-only.
     */
    public final String getDomain() {
        AccountRecord record = accountsController.getLPAuthenticationParams(label);
        return (record == null || record.issuerDisplayName == null || StringsKt.isBlank(record.issuerDisplayName))
                ? null : record.issuerDisplayName;
    }

    @Override
    public final void execute() {
        String brandId = label;
        AccountsController accountsController = this.accountsController;
        AccountInfo accountInfo = accountsController.getAccount(brandId);
        // A missing AccountInfo leaves authRequired null. Null is not FALSE, so the request is
        // still sent in that case.
        Boolean authRequired = accountInfo != null ? accountInfo.accdnEnabled : null;
        this.authRequired = authRequired;
        // Only when auth is explicitly not required and there is no issuer to match is the lookup
        // skipped; the step then simply reports onStarted.
        if (Boolean.FALSE.equals(authRequired) && getDomain() == null) {
            listener.onStarted();
            return;
        }
        List<String> connectors = accountsController.getCertificatePinningKeys(label);
        String domain = accountsController.getServiceUrl(label, "acCdnDomain");
        Logger.info(tag, "Starting ACCDNConnectors Task....");
        new AccdnRequest(domain, label, connectors, new AccdnConnectorsListener(this)).execute();
    }

}
