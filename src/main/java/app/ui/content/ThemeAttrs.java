/*
 * Single-id attribute arrays for theming; both hold the same id.
 */
package app.ui.content;

public abstract class ThemeAttrs {

    public static final int[] primaryAttrs = {2130969146};

    public static final int[] secondaryAttrs = {2130969146};
}
