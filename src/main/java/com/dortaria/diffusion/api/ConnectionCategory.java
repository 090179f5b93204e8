package com.dortaria.diffusion.api;

/**
 * Categories for connections.
 */
public enum ConnectionCategory {
    /** Client */
    CLIENT("Client"),
    /** Browser */
    BROWSER("Browser"),

    /** Mobile */
    MOBILE("Mobile"),
    /** HTTP */
    HTTP("HTTP"),
    /** Used to mean that the underlying protocol supports WebSocket */
    WEBSOCKET("WebSocket");

    /** The display name */
    private String theDisplayName;

    /**
     * Constructor.
     * 
     * @param displayName the display name
     */
    private ConnectionCategory(String displayName) {
        theDisplayName = displayName;
    }

    /**
     * Get the display name which is suitable for use in UIs or elsewhere as a
     * human-readable representation of the category.
     * 
     * @return the display name
     */
    public String getDisplayName() {
        return theDisplayName;
    }

    /**
     * Returns the display name, not the constant name. For example, WEBSOCKET prints as
     * "WebSocket", and valueOf can read the printed text back only for HTTP.
     */
    @Override
    public String toString() {
        return theDisplayName;
    }
}
