/*
 * Raw Comparator whose ordering depends on the mode fixed at construction. Each mode casts both
 * arguments to its own type, so an instance must only sort lists of the type its mode expects;
 * otherwise compare throws ClassCastException. Most modes delegate to Kotlin's compareValues,
 * which places null before any non-null value and otherwise uses compareTo. Modes 1 to 4 share one
 * body that returns the result of WagerHelpers.matchesSelectionId.
 */
package app.jalvedor;

import com.n8.sbk.model.sbkmodel.im.EventOutright;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.v9.app.domain.entity.GameFilterOption;
import com.v9.app.domain.entity.GameProduct;
import com.v9.app.domain.entity.ProductStatus;
import com.v9.app.domain.type.Product;

import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import statement.ProductSelection;
import app.lobby.events.WagerHelpers;

public final class SortComparator implements Comparator {
    /**
     * Chooses the branch in compare: 0 compares outright names, 1 to 4 selection ids, 5 filter
     * sequence, 6 game name, 7 RTP in descending order, 8 and 9 product ordinal, and any other
     * value constructor parameter counts.
     */
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        switch (this.mode) {
            case 0 :
                // Names are upper-cased with Locale.ROOT, so the order ignores case and does not
                // change with the device locale; for example, "alpha" and "ALPHA" compare as
                // equal.
                String toUpperCase = ((EventOutright) t1).getOutrightEventName().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(toUpperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                EventOutright eventOutright = (EventOutright) t2;
                String toUpperCase2 = eventOutright.getOutrightEventName().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(toUpperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                return kotlin.comparisons.ComparisonsKt.compareValues(toUpperCase, toUpperCase2);
            case 1 :
                Integer selectionId = ((WagerSelection) t1).getSelectionId();
                // The first selection's id and the second selection are passed to
                // matchesSelectionId, and its result is returned unchanged as the ordering.
                return WagerHelpers.matchesSelectionId((WagerSelection) t2, selectionId);
            case 2 :
                Integer selectionId2 = ((WagerSelection) t1).getSelectionId();
                return WagerHelpers.matchesSelectionId((WagerSelection) t2, selectionId2);
            case 3 :
                Integer selectionId3 = ((WagerSelection) t1).getSelectionId();
                return WagerHelpers.matchesSelectionId((WagerSelection) t2, selectionId3);
            case 4 :
                Integer selectionId4 = ((WagerSelection) t1).getSelectionId();
                return WagerHelpers.matchesSelectionId((WagerSelection) t2, selectionId4);
            case 5 :
                return kotlin.comparisons.ComparisonsKt.compareValues(((GameFilterOption) t1).getSequence(), ((GameFilterOption) t2).getSequence());
            case 6 :
                GameProduct gameProduct = (GameProduct) t1;
                String gameName = gameProduct.getGameName();
                GameProduct gameProduct2 = (GameProduct) t2;
                String gameName2 = gameProduct2.getGameName();
                // Game names are compared as stored, without case folding, so "Zeta" sorts before
                // "alpha".
                return kotlin.comparisons.ComparisonsKt.compareValues(gameName, gameName2);
            case 7 :
                // The arguments are swapped, which gives descending RTP: a game with RTP 97 sorts
                // before one with 95.
                return kotlin.comparisons.ComparisonsKt.compareValues(((GameProduct) t2).getRtp(), ((GameProduct) t1).getRtp());
            case 8 :
                ProductStatus productStatus = (ProductStatus) t1;
                ProductStatus productStatus2 = (ProductStatus) t2;
                // Orders by the declaration position of the Product enum constant, not by its
                // name.
                return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(productStatus.getProduct().ordinal()), Integer.valueOf(productStatus2.getProduct().ordinal()));
            case 9 :
                Product product = ((ProductSelection) t1).product;
                Integer num = null;
                // A null product maps to a null key, and compareValues places it before every
                // selection that has a product.
                Integer valueOf = product != null ? Integer.valueOf(product.ordinal()) : null;
                Product product2 = ((ProductSelection) t2).product;
                if (product2 != null) {
                    num = Integer.valueOf(product2.ordinal());
                }
                return kotlin.comparisons.ComparisonsKt.compareValues(valueOf, num);
            default :
                // The arguments are swapped here too, so constructors with more parameters come
                // first; for example, a three-parameter constructor sorts before a no-argument
                // one.
                Constructor constructor = (Constructor) t2;
                return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(constructor.getParameterTypes().length), Integer.valueOf(((Constructor) t1).getParameterTypes().length));
        }
    }
}
