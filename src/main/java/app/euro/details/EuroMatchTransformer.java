/*
 * A single Function with two behaviours chosen by mode, each selecting data for the owner's
 * current euroMatchId. Mode 0 looks the id up in a map. Any other mode scans a list for the first
 * EuroMatchesDetails whose MID matches. Both return null when there is no match.
 */
package app.euro.details;

import com.v9.app.data.services.model.response.euro.banner.EuroMatchesDetails;
import com.v9.app.data.services.model.response.euro.matchdetails.MatchDetailsResponse;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;

public final class EuroMatchTransformer implements Function {
    public final int mode;
    public final EuroDetailsViewModel owner;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // EuroDetailsViewModel builds mode 0 for the details stream and mode 1 for the banner
        // stream.
        int i = this.mode;
        EuroDetailsViewModel euroDetailsViewModel = this.owner;
        switch (i) {
            case 0:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(euroDetailsViewModel, "this$0");
                // The int id is autoboxed to Integer for the lookup, so only Integer keys can
                // match; a missing key yields null.
                return (MatchDetailsResponse) map.get(euroDetailsViewModel.euroMatchId);
            default:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(euroDetailsViewModel, "this$0");
                Object obj2 = null;
                // A null list, an empty list or a list with no matching MID all leave obj2 as
                // null, which is returned.
                if (list != null) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (((EuroMatchesDetails) next).getMID() == euroDetailsViewModel.euroMatchId) {
                            obj2 = next;
                            break;
                        }
                    }
                }
                return (EuroMatchesDetails) obj2;
        }
    }

    public EuroMatchTransformer(EuroDetailsViewModel euroDetailsViewModel, int mode) {
        this.mode = mode;
        this.owner = euroDetailsViewModel;
    }
}
