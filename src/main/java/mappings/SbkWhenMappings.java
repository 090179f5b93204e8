package mappings;

import app.util.OddsDirection;
import app.util.SelectionType;

/**
 * Branch numbers of SbkUtils' switches over enums, by constant ordinal (0 = the default branch):
 * a handicap line's HOME side takes branch 1 (home team); correct-score directions GREATER, DRAW
 * and LOWER go to the home, draw and away buckets 1, 2 and 3.
 */
public final class SbkWhenMappings {
    public static final int[] selectionTypeSwitchMap = new int[SelectionType.values().length];
    public static final int[] oddsDirectionSwitchMap = new int[OddsDirection.values().length];

    static {
        selectionTypeSwitchMap[SelectionType.HOME.ordinal()] = 1;
        oddsDirectionSwitchMap[OddsDirection.GREATER.ordinal()] = 1;
        oddsDirectionSwitchMap[OddsDirection.DRAW.ordinal()] = 2;
        oddsDirectionSwitchMap[OddsDirection.LOWER.ordinal()] = 3;
    }

    private SbkWhenMappings() {}
}
