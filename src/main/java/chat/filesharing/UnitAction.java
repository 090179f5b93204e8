package chat.filesharing;

import app.connection.ConnectionComponent;

import kotlin.jvm.functions.Function0;

/**
 * Reconnect action: kind 0 targets a FileSharingManager's socket, and any other kind a
 * ConnectionComponent's socket.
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
                ((FileSharingManager) target).storage.socket.reconnect();
                return null;
            default:
                ((ConnectionComponent) target).app.socket.reconnect();
                return null;
        }
    }
}
