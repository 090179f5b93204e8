package com.selvenia.v9.tool;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes on an activity, from how much of the window's
 * height the visible frame lost.
 */
public class KeyboardUtil {

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible);
    }

    /** Starts watching; the returned listener is what removeSoftKeyboardObserver takes. */
    public static ViewTreeObserver.OnGlobalLayoutListener observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int mPreviousHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = decorView.getRootView().getHeight() - visible.bottom;
                if (keyboardHeight != mPreviousHeight) {
                    mPreviousHeight = keyboardHeight;
                    // less than a sixth of the screen is the navigation bar, not a keyboard
                    listener.onSoftKeyBoardChange(keyboardHeight, keyboardHeight > decorView.getRootView().getHeight() / 6);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    public static void removeSoftKeyboardObserver(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (activity != null && listener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
