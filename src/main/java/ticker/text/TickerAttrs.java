package ticker.text;

/**
 * Positions in attrIds are the TypedArray indices applyAttributes reads, so reordering entries
 * changes which attribute each getter receives.
 */
public abstract class TickerAttrs {

    public static final int[] attrIds = {
        // android.R.attr
        16842804, // 0
        16842901, // 1
        16842903, // 2
        16842904, // 3
        16842927, // 4
        16843087, // 5
        16843105, // 6
        16843106, // 7
        16843107, // 8
        16843108, // 9
        // application attributes
        2130970013, // 10
        2130970014, // 11
        2130970015, // 12
        2130970016, // 13
    };
}
