/*
 * Function that takes the Map given to apply, fetches the entry for dateRange and casts it to the
 * response type that kind selects.
 */
package app.statement;

import com.v9.app.data.services.model.response.BankingTransactionSummaryResponse;
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse;
import com.v9.app.data.services.model.response.statement.GetBetJalroToResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared mapper and callback implementation; {@code kind} selects the behaviour.
 */
public final class JalroToMapper implements androidx.arch.core.util.Function {
    /**
     * 0 and 1 select banking and product summaries in apply; 2 and any other value select bet and
     * account summaries.
     */
    public final int kind;
    /**
     * Map key used by apply; kinds 0 and 1 pass a null key straight to get, while the other kinds
     * reject it through checkNotNullParameter.
     */
    public final String dateRange;

    @Override
    public Object apply(Object p) {
        // Example: kind 2 with dateRange "k" returns map.get("k") as a GetBetJalroToResponse, and
        // any kind other than 0, 1 or 2 reads a GetAccountJalroToResponse; a missing key gives
        // null, a value of another type throws ClassCastException.
        switch (kind) {
            case 0:
                return (BankingTransactionSummaryResponse) ((Map) p).get(dateRange);
            case 1:
                return (ProductTransactionSummaryResponse) ((Map) p).get(dateRange);
            case 2:
                {
                    Map map = (Map) p;
                    Intrinsics.checkNotNullParameter(dateRange, "$formatDateRange");
                    return (GetBetJalroToResponse) map.get(dateRange);
                }
            default:
                {
                    Map map = (Map) p;
                    Intrinsics.checkNotNullParameter(dateRange, "$formatDateRange");
                    return (GetAccountJalroToResponse) map.get(dateRange);
                }
        }
    }

    /**
     * The key comes first and the kind second.
     */
    public JalroToMapper(String string, int n) {
        this.kind = n;
        this.dateRange = string;
    }
}
