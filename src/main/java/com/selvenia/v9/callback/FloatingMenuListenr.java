/*
 * Notified, with no arguments, when a floating menu item is clicked.
 */
package com.selvenia.v9.callback;

public interface FloatingMenuListenr {

    void onMenuItemClick();

}
