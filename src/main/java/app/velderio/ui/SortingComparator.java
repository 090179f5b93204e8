/*
 * Comparator that orders GeneralSportCount items by sort order for type 0, and GameProduct items
 * by game name for any other type. The actual ordering, its direction and its null handling all
 * come from the captured comparator.
 */
package app.velderio.ui;

import com.n8.sbk.model.sbkmodel.GeneralSportCount;
import com.v9.app.domain.entity.GameProduct;

import java.util.Comparator;

public final class SortingComparator implements Comparator {
    public final int type;
    public final Comparator comparator;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object other) {
        int type = this.type;
        Comparator comparator = this.comparator;
        switch (type) {
            case 0:
                // The inner comparator receives the sort-order values, not the items, so it must
                // accept that value type. Passing items of the other class fails the cast.
                return comparator.compare(((GeneralSportCount) obj).getSortOrder(), ((GeneralSportCount) other).getSortOrder());
            default:
                return comparator.compare(((GameProduct) obj).getGameName(), ((GameProduct) other).getGameName());
        }
    }

    /**
     * Argument order is comparator first, then the type code.
     */
    public SortingComparator(Comparator comparator, int type) {
        this.type = type;
        this.comparator = comparator;
    }
}
