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
public final class JalroToMapper implements n.a_2, pe.b_2 {
    /**
     * 0 and 1 select banking and product summaries in apply; 2 and any other value select bet and
     * account summaries. In b, 0 maps a record and every other value logs a row count.
     */
    public final int kind;
    public final String dateRange;

    @Override
    public Object apply(Object p) {
        switch (kind) {
            case 0:
                // Pulls the summary keyed by dateRange from the response map; a missing key
                // returns null and is cast without error.
                return (BankingTransactionSummaryResponse) ((Map) p).get(dateRange);
            case 1:
                return (ProductTransactionSummaryResponse) ((Map) p).get(dateRange);
            case 2:
                {
                    Map map = (Map) p;
                    // The null check runs only in kinds 2 and higher; kinds 0 and 1 accept a null
                    // dateRange and look up the null key.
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

    @Override
    public void b(Object p) {
        switch (kind) {
            case 0:
                {
                    fe.j_2 source = (sh.v0_2) p;
                    sh.a_2 target = new sh.a_2();
                    // A null source still publishes an empty target, so observers always receive a
                    // value.
                    if (source != null) {
                        target.a = source.a;
                        target.b = source.b;
                        // Fields are not copied in order: c comes from f, d from h and e from c.
                        target.c = source.f;
                        target.d = source.h;
                        target.e = source.c;
                        target.f = dateRange;
                    }
                    ((gh.j_2) gh.k_2.B().b).l.B(target);
                    return;
                }
            default:
                {
                    // Unboxing throws if the callback delivers null.
                    Integer rows = (Integer) p;
                    int state = hh.l_2.r_3;
                    // Exactly one row removed is logged at one level; zero or more than one row is
                    // logged through n.
                    if (rows.intValue() == 1) {
                        ed.j_2 instance = ve.a_2.a;
                        ve.a_2.b("FileSharingManager", "onResult: Image LocalUrl " + dateRange + " was removed from DB");
                    } else {
                        String message;
                        if (rows.intValue() == 0) {
                            ed.j_2 instance = ve.a_2.a;
                            message = "onResult: no localUrl was removed";
                        } else {
                            ed.j_2 instance = ve.a_2.a;
                            message = "onResult: number of rows removed: " + rows;
                        }
                        ve.a_2.n("FileSharingManager", message);
                    }
                    return;
                }
        }
    }

    public JalroToMapper(String string, int n) {
        this.kind = n;
        this.dateRange = string;
    }
}
