/*
 * Single-argument function whose behaviour is set by the type code, with the captured list acting
 * as the lookup set. Codes 0 and 3 return true for list members. Codes 1 and 2 return true for
 * values not in the list. Any other code maps a jackpot id to a formatted amount string, or null.
 * SportDetailsUpdater passes codes 0 and 3 to removeAll, so a true result there means the element
 * is removed.
 */
package app.velderio.ui;

import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.v9.app.domain.entity.Jackpot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionFilter extends Lambda implements Function1 {
    public final int type;
    public final List values;

    @Override // functions.ResultCallback
    public final Object invoke(Object obj) {
        int type = this.type;
        List list = this.values;
        switch (type) {
            case 0:
                // The argument is unboxed and reboxed as an Integer, so any Number is compared by
                // its int value. For example, a Long 7 matches a list holding Integer 7.
                return Boolean.valueOf(list.contains(Integer.valueOf(((Number) obj).intValue())));
            case 1:
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                // True when the event's competition id is absent from the list. A null competition
                // throws.
                return Boolean.valueOf(!list.contains(event.getCompetition().getCompetitionId()));
            case 2:
                ResponseWagerSelectionInfo responseWagerSelectionInfo = (ResponseWagerSelectionInfo) obj;
                Intrinsics.checkNotNullParameter(responseWagerSelectionInfo, "it");
                // The list is read as SelectedParley items. Their event ids are collected into a
                // new list on every call, so the cost per tested item grows with the list length.
                List items = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    items.add(Integer.valueOf(((SelectedParley) it.next()).getEvent().getEventId()));
                }
                // True when the wager selection's event is not among the selected parlays' events.
                return Boolean.valueOf(!items.contains(responseWagerSelectionInfo.getEventId()));
            case 3:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Code 3 holds strings, such as the market keys built in SportDetailsUpdater, and
                // matches them with equals.
                return Boolean.valueOf(list.contains(str));
            default:
                // The default code reads the list as Jackpot entities and the argument as a
                // jackpot id. The first jackpot with an equal id wins, and later duplicates are
                // ignored.
                String jackpotId = (String) obj;
                Iterator iterator = list.iterator();
                Object match = null;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((Jackpot) next).getJackpotId(), jackpotId)) {
                        match = next;
                        break;
                    }
                }
                Jackpot jackpot = (Jackpot) match;
                String formatted = null;
                if (jackpot != null) {
                    // Locale.ENGLISH fixes the decimal point and adds no grouping. For example,
                    // symbol "$" with amount 1234.5 gives "$1234.50", and 0.005 rounds to "$0.01".
                    formatted = String.format(Locale.ENGLISH, "%s%.2f", Arrays.copyOf(new Object[]{jackpot.getCurrencySymbol(), Double.valueOf(jackpot.getJackpotAmount())}, 2));
                    Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, format, *args)");
                }
                // Null when no jackpot has the id, so callers must handle a null string.
                return formatted;
        }
    }

    public SelectionFilter(List list, int type) {
        super(1);
        this.type = type;
        this.values = list;
    }
}
