package com.dortaria.diffusion.io.nio;

import java.nio.channels.ClosedSelectorException;
import java.nio.channels.Selector;

/**
 * Handles the keys a select has selected.
 */
public interface SelectedKeyProcessor {

    /**
     * @param selector the selector
     * @throws ClosedSelectorException if the selector is closed
     */
    void handleKeys(Selector selector) throws ClosedSelectorException;
}
