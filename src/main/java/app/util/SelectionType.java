package app.util;

import java.util.Arrays;
import java.util.List;

/**
 * Which side a bet option backs. typeIds are the BB selection types and selectionIds the IM selection ids that map
 * to the side; an id no entry holds is read as HOME by the callers.
 */
public enum SelectionType {
    HOME(Arrays.asList(1), Arrays.asList(1)),
    AWAY(Arrays.asList(2), Arrays.asList(2)),
    DRAW(Arrays.asList(3), Arrays.asList(3));

    public final List<Integer> typeIds;
    public final List<Integer> selectionIds;

    SelectionType(List<Integer> typeIds, List<Integer> selectionIds) {
        this.typeIds = typeIds;
        this.selectionIds = selectionIds;
    }
}
