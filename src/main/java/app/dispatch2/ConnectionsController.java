package app.dispatch2;

import java.util.HashMap;

import app.chat.dialog.BrandConnection;
import controller.AppComponent;
import infra.ReceiverRegistration;

/**
 * The messaging SDK's connections: one BrandConnection per brand id (AppComponent.initBrand adds
 * them), the receiver of the connected/disconnected broadcasts (registered once by SdkInitializer)
 * and the conversation subscriptions' ids with the brand each one is for (the subscribe reply
 * stores them).
 */
public final class ConnectionsController {
    public final AppComponent component;
    public final HashMap<String, BrandConnection> connectionMap = new HashMap<>();
    public final HashMap<String, String> map = new HashMap<>();
    public ReceiverRegistration connectionReceiver;

    public ConnectionsController(AppComponent component) {
        this.component = component;
    }

    public final BrandConnection getConnection(String brandId) {
        return connectionMap.get(brandId);
    }

    /** Whether the brand has a connection (added when the brand was registered). */
    public final boolean hasConnection(String brandId) {
        return connectionMap.containsKey(brandId);
    }

    /** Whether the brand's connection is up to date (its connection flow has completed). */
    public final boolean isConnected(String brandId) {
        BrandConnection connection = connectionMap.get(brandId);
        return connection != null && connection.isUpdated;
    }

    /**
     * The brand's local clock less the server's, in ms (the clock request keeps it on the connection as lastUpdated),
     * 0 without a connection. The subscription's start time is the stored last update less it.
     */
    public final long getClockDiff(String brandId) {
        BrandConnection connection = connectionMap.get(brandId);
        return connection == null ? 0L : connection.lastUpdated;
    }

    /** Whether the brand's messaging socket is open. */
    public final boolean isSocketOpen(String brandId) {
        BrandConnection connection = connectionMap.get(brandId);
        return connection != null && connection.isSocketReady;
    }
}
