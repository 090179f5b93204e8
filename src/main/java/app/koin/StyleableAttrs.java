/*
 * Exposes two static int arrays of attribute ids, with ten and six entries, as styleable attribute
 * sets.
 */
package app.koin;

public abstract class StyleableAttrs {
    public static final int[] attrIds = {2130969037, 2130969143, 2130969157, 2130969158, 2130969223, 2130969225, 2130969840, 2130969864, 2130969965, 2130969983};
    public static final int[] styleableAttrIds = {2130969561, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684};
}
