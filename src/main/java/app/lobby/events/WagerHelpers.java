package app.lobby.events;

import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;

import java.util.Arrays;
import java.util.List;

import analytics.AppHelper;
import app.jalvedor.BetType4ViewHolder;
import app.sbk.util2.OddsFormatter;
import app.velderio.ui.MarketDetailAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastManager;

/**
 * Helper methods
 */
public abstract class WagerHelpers {
    /**
     * Returns a comparison result, not a boolean; id may be null, so the null handling lies with
     * compareValues (null first).
     */
    public static int matchesSelectionId(WagerSelection param, Integer id) {
        return kotlin.comparisons.ComparisonsKt.compareValues(id, param.getSelectionId());
    }

    public static RequestOptions createRequestOptions(int defaultColor){
        return new RequestOptions().placeholder(defaultColor);
    }

    public static void setFormattedText(Object[] args, int count, String format, String format1, TextView param) {
        // Only the first count entries of args are used; with count 0 the format must have no
        // placeholders or String.format throws.
        String string = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(string, format1);
        param.setText(string);
    }

    public static String formatHandicap(WagerSelection param) {
        return OddsFormatter.formatHandicap(param.getHandicap());
    }

    /**
     * Uses List.contains, so the match rests on equals of the selection id type; an empty list
     * always gives false.
     */
    public static boolean containsSelection(WagerSelection param,  List selectionIds) {
        return selectionIds.contains(param.getSelectionId());
    }

    /**
     * Both arguments must be non-null or the checks throw; p1 and p2 are only the names reported
     * in that failure.
     */
    public static ToastManager createPresenter(BetType4ViewHolder viewHolder, String p1, MarketDetailAdapter marketAdapter, String p2) {
        Intrinsics.checkNotNullParameter(viewHolder, p1);
        Intrinsics.checkNotNullParameter(marketAdapter, p2);
        return AppHelper.getSharedInstance();
    }

    // Only null is accepted; any other value is treated as a failed cast
    public static void ensureNull(Object event) {
        if (event != null) {
            throw new ClassCastException();
        }
    }

    // Combines the given flags and always sets 0x80
    public static int combineFlags(int loc, int flashing, int hint) {
        // The bit 0x80 is set whatever the inputs, so the result is never zero; the 0 term changes
        // nothing.
        return loc | flashing | hint | 0 | 0x80;
    }
}
