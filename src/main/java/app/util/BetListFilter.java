/*
 * Defines bet list filters, each with a numeric id, a display order and a tab index; UNKNOWN and
 * FAV both carry zero order and tab.
 */
package app.util;

public enum BetListFilter {
    UNKNOWN(-1, 0, 0),
    IN_PLAY(0,3, 2),
    TODAY(1, 2, 3),
    EARLY(2, 1, 4),
    FAV(3, 0, 0),
    OUTRIGHT(4, 0, 5),
    ALL(99, 0, 1);

    public final int id;

    BetListFilter(int id, int displayOrder, int tabIndex) {
        this.id = id;
        this.displayOrder = displayOrder;
        this.tabIndex = tabIndex;
    }

    public final int getId() {
        return this.id;
    }

    public final int displayOrder;
    public final int tabIndex;
}
