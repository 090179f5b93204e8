/*
 * Lists the attribute ids used to obtain a TypedArray. Each entry's position is the index
 * TickerTextStyle.applyAttributes reads, so reordering entries changes which value each field
 * receives.
 */
package ticker.text;

public abstract class TickerAttrs {

    public static final int[] attrIds = {
        // android.R.attr
        android.R.attr.textAppearance, // 0
        android.R.attr.textSize, // 1
        android.R.attr.textStyle, // 2
        android.R.attr.textColor, // 3
        android.R.attr.gravity, // 4
        android.R.attr.text, // 5
        android.R.attr.shadowColor, // 6
        android.R.attr.shadowDx, // 7
        android.R.attr.shadowDy, // 8
        android.R.attr.shadowRadius, // 9
        // application attributes
        2130970013, // 10
        2130970014, // 11
        2130970015, // 12
        2130970016, // 13
    };
}
