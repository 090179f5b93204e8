package com.dortaria.diffusion.io.selector;

import com.dortaria.diffusion.io.nio.UnifiedSelector;

/**
 * Makes selectors.
 */
public interface UnifiedSelectorFactory {

    /**
     * @param name the name of the selector's thread
     * @return a new selector, not started
     */
    UnifiedSelector createUnifiedSelector(String name);
}
