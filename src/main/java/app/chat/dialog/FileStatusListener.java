package app.chat.dialog;

/**
 * Told when a file row's load status was written (DeferredAction's file status update); the upload
 * and download tasks refresh their message row then, so the screen shows the new status.
 */
public interface FileStatusListener {
    void onStatusUpdated();
}
