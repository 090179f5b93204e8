package com.quanetix.chat.notchlib;

import android.graphics.Rect;

import java.util.List;

/**
 * A display notch as the chat screen reads it: whether there is one and its rectangles.
 */
public interface INotchScreen {

    interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }

    class NotchScreenInfo {
        public boolean hasNotch;
        public List<Rect> notchRects;
    }
}
