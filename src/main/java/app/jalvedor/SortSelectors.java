package app.jalvedor;

import com.n8.sbk.model.sbkmodel.im.QuarterModels;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The basketball quarter list's sort keys (MarketQuarterAdapter's compareBy): first the event group type
 * (the quarter), then the bet type, the same pair its rows are made distinct by.
 */
public final class SortSelectors extends Lambda implements Function1 {
    public static final SortSelectors PRIMARY_SORT_KEY = new SortSelectors(0);
    public static final SortSelectors SECONDARY_SORT_KEY = new SortSelectors(1);

    public final int kind;

    public SortSelectors(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        QuarterModels models = (QuarterModels) obj;
        return kind == 0 ? models.getEventGroupTypeID() : models.getBetTypeID();
    }
}
