/*
 * Attribute-id arrays used as styleable sets; an attribute's position in its array is the index it
 * is read at from a typed array, so reordering entries shifts every later read.
 */
package app.binding;

public abstract class StyleAttrs {

    public static final int[] toolbarAttrs = new int[]{2130969189, 2130969208, 2130969218, 2130969219, 2130969220, 2130969222, 2130969231, 2130969232, 2130970021};

    public static final int[] buttonAttrs = new int[]{2130969222, 2130969224, 2130970072};

    public static final int[] cardAttrs = new int[]{2130969141, 2130969233, 2130969915};

    public static final int[] chipAttrs = new int[]{2130969143, 2130969965};

    /** V9InputView's attributes (res/values/core_input.xml, declared in the order the view reads them). */
    public static final int[] inputView = com.selvenia.v9.R.styleable.V9InputView;
}
