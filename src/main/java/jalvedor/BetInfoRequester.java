package jalvedor;

import app.betting.MemberViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The bet slips' hold on the member view model that their refresh icon and first load post the bet
 * info request to (was the upload callback's MemberViewModel form in app.upload).
 */
public final class BetInfoRequester {
    public final Object target;

    public BetInfoRequester(MemberViewModel memberViewModel) {
        Intrinsics.checkNotNullParameter(memberViewModel, "memberViewModel");
        this.target = memberViewModel;
    }
}
