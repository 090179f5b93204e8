package app.ui.attrs;

public abstract class StyleAttrs {

    public static final int[] EMPTY_IDS = new int[0];

    /// Style attribute resource ids.
    public static final int[] ATTR_IDS = {2130969372, 2130969373};
}
