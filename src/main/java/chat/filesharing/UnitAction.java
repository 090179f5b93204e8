package chat.filesharing;

import app.chat.dialog.BrandConnection;

import controller.AppComponent;
import kotlin.jvm.functions.Function0;

/**
 * Reconnect action: kind 0 reconnects the connections of a FileSharingManager's SDK; no file builds
 * another kind (its ConnectionComponent is nowhere), which does nothing.
 */
public final class UnitAction implements Function0 {
    public final int kind;
    public final Object target;

    public UnitAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                reconnect(((FileSharingManager) target).storage);
                return null;
            default:
                return null;
        }
    }

    /**
     * Reconnects the SDK's brand connections: each state machine gets the socket problem event and
     * connects again (authenticating first), which the expired-token path waits for.
     */
    private static void reconnect(AppComponent component) {
        for (BrandConnection connection : component.connections.connectionMap.values()) {
            BrandConnection.onSocketProblem(connection);
        }
    }
}
