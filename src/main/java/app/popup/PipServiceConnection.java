package app.popup;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The home screen's connection to the floating PiP service: once bound, the controller holds the
 * service and the service holds the controller as its callback (a tap on the player then reopens
 * the app); both are dropped when the service goes away.
 */
public final class PipServiceConnection implements ServiceConnection {
    public final FloatingPipController controller;

    public PipServiceConnection(FloatingPipController controller) {
        this.controller = controller;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        controller.service = ((FloatingPipBinder) binder).pip;
        controller.service.setCallback(controller);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        controller.service = null;
    }
}
