package com.dortaria.diffusion.api;

import java.util.List;

/**
 * Type of a connection to the server.
 */
public interface ConnectionType {

    /**
     * Get the display name which is suitable for use in UIs or elsewhere as a
     * human-readable representation of the connection type.
     * 
     * @return the display name
     */
    public String getDisplayName();

    /**
     * Test the category.
     * 
     * @param category the category to test
     * @return true if the connection type is in the given category
     */
    public boolean isCategory(ConnectionCategory category);

    /**
     * Get a list of the categories for the connection type.
     * 
     * @return the categories
     */
    public List<ConnectionCategory> getCategories();

}
