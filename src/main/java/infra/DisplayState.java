package infra;

/**
 * The DisplayState enum defines which content is displayed:
 * open, closed, or all of it.
 */
public enum DisplayState {
    /**
     * DisplayConfig parcels the ordinal, so reordering these constants changes how existing
     * parcels decode.
     */
    OPEN,
    CLOSE,
    ALL
}
