/*
 * Forwards a statement summary's pending withdrawal details to the profile fragment's statement
 * holder when a summary arrives.
 */
package app.profile;

import com.v9.app.data.services.model.response.statement.GetAccountJalroToResponse;
import com.v9.app.ui.memberprofile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Passes the pending withdrawal figures of a statement summary to the profile's dialog holder. */
public final class WithdrawalSummaryCallback extends Lambda implements Function1 {
    public final ProfileFragment fragment;

    public WithdrawalSummaryCallback(ProfileFragment profileFragment) {
        super(1);
        this.fragment = profileFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        GetAccountJalroToResponse getAccountJalroToResponse = (GetAccountJalroToResponse) obj;
        // A null summary is skipped, and the holder keeps whatever it showed before.
        if (getAccountJalroToResponse != null) {
            // The arguments go in the order pending count, pending amount, cancel flag,
            // transaction number, all read from the same withdrawal part.
            this.fragment.statementHolder.bindWithdrawal(getAccountJalroToResponse.getWithdrawal().getPendingCount(), getAccountJalroToResponse.getWithdrawal().getPendingAmount(), getAccountJalroToResponse.getWithdrawal().isAbleToCancel(), getAccountJalroToResponse.getWithdrawal().getTransactionNumber());
        }
        return Unit.INSTANCE;
    }
}
