package com.dortaria.diffusion.io.selector;

import java.nio.channels.Selector;

/**
 * A task run on a selector's thread.
 */
public interface SelectorTask {

    /**
     * @param selector the selector
     */
    void run(Selector selector);
}
