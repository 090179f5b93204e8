/*
 * Callback that receives a success flag and an integer code, which may be null.
 */
package app.popup;

public interface ValueCallback {
    void onValue(boolean success, Integer code);
}
