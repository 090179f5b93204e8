/*
 * Opens the messaging socket for a brand. execute first registers the brand's socket listener
 * under the brand's messaging URL, when a connection exists, and points that listener at this
 * task's listener. It then builds connection parameters from the URL and pinning keys, with a
 * "jwt" Authorization header and a Client-Properties header. When voice/video calling is enabled
 * and the brand is not in unauthenticated mode, "CO_BROWSE" is added to the client features first.
 * Finally it asks SocketManager for the socket registered for the URL and connects it.
 * Stats.openSocketStart is stamped at the start of the run.
 */
package app.connection;

import android.text.TextUtils;

import com.selvenia.v9.R;

import com.evdedex.messaging.controller.AccountsController;
import app.chat.dialog.BrandConnection;
import com.evdedex.messaging.controller.ClientProperties;
import app.messaging.util.AppConfig;
import app.dispatch2.ConnectionsController;
import logging.Logger;
import controller.AppComponent;
import app.socket.ConnectionParams;
import app.socket.SocketConnection;
import app.socket.SocketManager;
import analytics.Stats;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenSocketTask extends ConnectionTask {
    public final ConnectionsController appConfig;
    public final AccountsController accountsController;

    @Override
    public final String getTaskName() {
        return "OpenSocketTask";
    }

    public OpenSocketTask(AccountsController accountsController, ConnectionsController appConfig) {
        this.accountsController = accountsController;
        this.appConfig = appConfig;
    }

    @Override
    public final void execute() {
        Stats.openSocketStart = System.currentTimeMillis();
        // URL, pinning keys and token are all read for the same brand label.
        String url = accountsController.getConnectionUrl(label);
        List<String> connectors = accountsController.getCertificatePinningKeys(label);
        String token = accountsController.getToken(label);

        ClientProperties clientProperties = accountsController.getClientProperties();
        Logger.debug("OpenSocketTask", "Running open socket task. url = " + url);

        // If no connection exists for the brand, connection is null and the listener assignment
        // below is skipped.
        BrandConnection component = appConfig.getConnection(label);
        SocketListener connection;

        // Register the socket if a connection is found for the brand.
        if (component != null) {
            AppComponent controller = component.context;
            String brandId = component.brandId;
            String messagingServerUrl = controller.accounts.getConnectionUrl(brandId);
            // The log line uses getConnectionUrlForLogs rather than the raw connection URL.
            Logger.log("AmsConnection", 2, "Register socket for brand " + brandId + ", connectionUrl = " + controller.accounts.getConnectionUrlForLogs(brandId));
            // Registration must happen before the getSocket lookup below, because that lookup is
            // keyed by URL.
            SocketManager.getInstance().register(messagingServerUrl, component.socketListener);
            connection = component.socketListener;
        } else {
            connection = null;
        }

        if (connection != null) {
            // Socket events then reach this step's ConnectionListener.
            connection.listener = listener;
        }

        ConnectionParams connParams = new ConnectionParams(url, connectors);
        HashMap headers = (HashMap) connParams.headers;

        // The token is sent with a "jwt " prefix; for example, token "abc" becomes "jwt abc".
        headers.put("Authorization", String.format("jwt %1$s", token));

        boolean isAnonymous = accountsController.isInUnAuthMode(label);
        // CO_BROWSE is appended only when it is absent, so repeated runs add no duplicates. If
        // "features" is missing, getJSONArray throws, the exception is logged and the header is
        // still sent.
        if (AppConfig.getBooleanConfig(R.bool.lp_enable_voice_video_call) && !isAnonymous) {
            boolean hasCoBrowseEnabled = false;
            try {
                JSONObject clientPropertiesJson = clientProperties.getJson();
                JSONArray featuresArray = clientPropertiesJson.getJSONArray("features");
                for (int i = 0; i < featuresArray.length(); i++) {
                    if (featuresArray.getString(i).equals("CO_BROWSE")) {
                        hasCoBrowseEnabled = true;
                        break;
                    }
                }
                if (!hasCoBrowseEnabled) {
                    clientPropertiesJson.getJSONArray("features").put("CO_BROWSE");
                }
            } catch (JSONException e) {
                Logger.error("ClientProperties", 144, "JSONException while adding properties to JSON Object.", e);
            }
        }
        String clientPropertiesString = clientProperties.getJson().toString();
        headers.put("Client-Properties", clientPropertiesString);

        // The authorization token stays out of the log.
        HashMap loggedHeaders = new HashMap(headers);
        loggedHeaders.remove("Authorization");
        Logger.debug("OpenSocketTask", "execute: connectionParams headers: " + loggedHeaders);

        SocketManager socketManager = SocketManager.getInstance();
        String connectUrl = connParams.url;
        // An empty or null URL only logs an error. No connection is attempted and no listener is
        // called.
        if (TextUtils.isEmpty(connectUrl)) {
            Logger.error("SocketManager", 72, "Can't connect to empty url");
        } else {
            Logger.info("SocketManager", "connecting to socket");
            SocketConnection socketClient = socketManager.getSocket(connectUrl);
            // If no socket was registered for this URL, execute ends without connecting or
            // reporting anything.
            if (socketClient != null) {
                socketClient.connect(connParams);
            }
        }
    }

}
