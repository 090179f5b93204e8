/*
 * Reduces a map keyed by date-range label to the single statement summary for the view model's
 * current label. The id chooses whether that summary is read as the account type or the bet type.
 */
package app.profile;

import com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse;
import com.v9.app.data.services.model.response.statement.GetBetJalroToResponse;
import androidx.arch.core.util.Function;

import java.util.Map;

/** Picks the account or bet statement summary for the view model's current date range. */
public final class JalroToMapper implements Function {
    public final int id;
    public final ProfileViewModel viewModel;

    public JalroToMapper(ProfileViewModel profileViewModel, int i10) {
        this.id = i10;
        this.viewModel = profileViewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Id 0 yields the account summary, and any other id yields the bet summary. A label that
        // is absent from the map gives null, which the cast lets through.
        switch (this.id) {
            case 0:
                ProfileViewModel profileViewModel = this.viewModel;
                Map map = (Map) obj;
                return (GetAccountJalroToResponse) map.get(profileViewModel.getDateRangeLabel());
            default:
                ProfileViewModel profileViewModel2 = this.viewModel;
                Map map2 = (Map) obj;
                return (GetBetJalroToResponse) map2.get(profileViewModel2.getDateRangeLabel());
        }
    }
}
