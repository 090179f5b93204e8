/*
 * Click listener that turns a tap on a bet option into a selectBetOption call on the details
 * screen. Mode 0 expects a BetOptionAdapter owner and a GeneralBetOptionGroup target; any other
 * mode expects a SpecialOddsAdapter and a GeneralSpecialBetOption. Unlike a listener that stores
 * the market id and parlay flag, this one reads both from the target when the tap happens.
 */
package app.lobby.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GeneralSpecialBetOption;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BetOptionClickListener2 implements View.OnClickListener {
    /**
     * Also fixes the runtime types of owner and target; a mismatch fails with a cast error on the
     * first tap.
     */
    public final int mode;
    public final GeneralBetOption betOption;
    public final RecyclerView.Adapter owner;
    /**
     * Kept as Object because its type depends on mode.
     */
    public final Object target;

    public BetOptionClickListener2(GeneralBetOption generalBetOption, RecyclerView.Adapter adapter, Object obj, int position, int mode) {
        this.mode = mode;
        this.betOption = generalBetOption;
        this.owner = adapter;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GeneralBetOption generalBetOption = this.betOption;
        Object obj = this.target;
        RecyclerView.Adapter adapter = this.owner;
        switch (this.mode) {
            case 0:
                BetOptionAdapter this$0 = (BetOptionAdapter) adapter;
                GeneralBetOptionGroup betOptions = (GeneralBetOptionGroup) obj;
                // Null checks run only when a tap arrives, so a null option, owner or group is
                // reported then, not at construction.
                Intrinsics.checkNotNullParameter(generalBetOption, "$betOption");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(betOptions, "$betOptions");
                // A locked option, or a null callback, ends the tap with no call.
                if (!generalBetOption.getBetLocked()) {
                    DetailMarker confirmDialog = this$0.callback;
                    if (confirmDialog != null) {
                        // Example: a group with market id 42 and parlay allowed sends (option, 42,
                        // true).
                        int marketId = betOptions.getMarketId();
                        boolean allowParlay = betOptions.getAllowParlay();
                        ((GeneralSportDetailsFragment) confirmDialog).selectBetOption(generalBetOption, marketId, allowParlay);
                        return;
                    }
                    return;
                }
                return;
            default:
                SpecialOddsAdapter this$02 = (SpecialOddsAdapter) adapter;
                GeneralSpecialBetOption special = (GeneralSpecialBetOption) obj;
                Intrinsics.checkNotNullParameter(generalBetOption, "$betOption");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(special, "$special");
                // Same lock and callback rules as mode 0, with the market id and parlay flag taken
                // from the special option instead.
                if (!generalBetOption.getBetLocked()) {
                    DetailMarker confirmDialog2 = this$02.callback;
                    if (confirmDialog2 != null) {
                        int marketId2 = special.getMarketId();
                        boolean allowParlay2 = special.getAllowParlay();
                        ((GeneralSportDetailsFragment) confirmDialog2).selectBetOption(generalBetOption, marketId2, allowParlay2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
