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
}
