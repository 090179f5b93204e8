package app.ui.input;

/**
 * The case number V9Button's style switch takes for each ButtonStyle, indexed by ordinal (the
 * table Kotlin keeps for a when over an enum): 1 filled, 2 inverse, 3 hollow.
 */
public final class ButtonStyleWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ButtonStyle.values().length];
        mapping[ButtonStyle.PRIMARY.ordinal()] = 1;
        mapping[ButtonStyle.INVERSE.ordinal()] = 2;
        mapping[ButtonStyle.HOLLOW.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }

    private ButtonStyleWhenMappings() {
    }
}
