package theme;

/**
 * Final fixes only the reference; the array elements can still be overwritten.
 */
public abstract class ThemeAttributes {
    // Attribute resource ids of a styleable
    public static final int[] attrIds = {2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109};
}
