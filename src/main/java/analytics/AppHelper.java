/*
 * Supplies shared helpers: bounds checks for element and insertion indexes, and lazily built
 * Handlers for the main looper and for a background HandlerThread. It also provides a lazily built
 * ToastManager; all three objects are cached in ToastManager's static fields. The instance methods
 * meet the MessagingView and ImageLoader interfaces with empty bodies, and the constructors keep
 * nothing.
 */
package analytics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;


import app.ui.listeners.MessagingView;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastManager;



import imaging.ImageLoader;

import logging.Logger;







public final class AppHelper implements MessagingView, ImageLoader {

    public AppHelper(int mode) {
    }

    public AppHelper(Object owner) {
    }

    public final void show() {
    }

    /**
     * Valid element indexes run from 0 to size - 1; with size 3, index 3 throws "index: 3, size:
     * 3".
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String errorMessage = "index: " + index + ", size: " + size;
            throw new IndexOutOfBoundsException(errorMessage);
        }
    }

    /**
     * Position indexes may also equal size, as for an insertion at the end: with size 3, index 3
     * passes and 4 throws.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            String errorMessage = "index: " + index + ", size: " + size;
            throw new IndexOutOfBoundsException(errorMessage);
        }
    }

    /**
     * Built on the first call and reused after that.
     */
    public static Handler getMainHandler() {
        if (ToastManager.mainHandler == null) {
            ToastManager.mainHandler = new Handler(Looper.getMainLooper());
        }
        return ToastManager.mainHandler;
    }

    /**
     * Starts the thread named Handler Worker before asking for its looper, because getLooper waits
     * for a started thread's looper. Nothing here quits the thread, so it lasts as long as the
     * process.
     */
    public static Handler getWorkerHandler() {
        if (ToastManager.handler == null) {

            HandlerThread thread = new HandlerThread("Handler Worker");
            thread.start();
            ToastManager.handler = new Handler(thread.getLooper());

        }
        return ToastManager.handler;
    }

    /**
     * Hides the app's loading indicator after an outright bet answer (OutrightBetCallback).
     * lost: not in the tree: which indicator; the fragments' own LoadingDialogs are
     * hidden through BaseFragment.hideLoading, and this shared helper holds none, so it does nothing.
     */
    public static void hideLoading() {
    }

    /**
     * Built on the first call and reused after that.
     */
    public static ToastManager getSharedInstance() {
        if (ToastManager.instance == null) {
            ToastManager.instance = new ToastManager();
        }
        return ToastManager.instance;
    }

    /**
     * Returns the fixed value 443 whatever the state.
     */
    public final int getPort() {
        return 443;
    }

    @Override
    public final void reset() {
    }

    public final void clear() {
    }

    public final void hide() {
    }

    @Override
    public final void setOnClickListener(View.OnClickListener listener) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void showError(int responseCode, String response) {
    }

    @Override
    public final void loadImage(ImageView imageView, String imageUrl) {
        // Only checks that both arguments are non-null.
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");

    }
}
