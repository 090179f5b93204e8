package common;

import java.util.Collections;
import java.util.List;

/** The sportsbook's fixed settings. */
public final class SbkConfig {
    private SbkConfig() {
    }

    /**
     * The IM bet type ids whose cached selections are kept; lost: not in the tree, so empty and no
     * cached selection is kept.
     */
    public static List<Integer> getSupportedBetTypes() {
        return Collections.emptyList();
    }
}
