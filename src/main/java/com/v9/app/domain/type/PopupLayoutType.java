/*
 * Enumerates the popup layouts that can be chosen, NONE included.
 */
package com.v9.app.domain.type;

public enum PopupLayoutType {
    NONE,
    LOBBY_PIP,
    CAMPAIGN,
    EVENT
}
