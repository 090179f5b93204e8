/*
 * Routes a tap to one of two behaviours chosen by kind, carrying its inputs in three untyped slots
 * whose meaning depends on kind. Kinds 0, 1 and 2 treat the slots as a LeagueDetailsItem, a
 * BetOptionBuilder and a GeneralBetOption and, unless guard is set, build a bet option for the
 * event's sport and pass it with the event's provider to the item's detailBridge. Any other kind
 * treats the slots as a V9InputView, a TextInputLayout and a Function0, and runs the function
 * unless guard is set and the input field exists but is unfocused.
 */
package app.lobby.events;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.v9.app.common.view.V9InputView;

import kotlin.jvm.functions.Function0;
import app.databinding2.InputLayoutHolder;
import kotlin.jvm.internal.Intrinsics;
import app.util.BetOptionBuilder;

public final class GuardedClickListener implements View.OnClickListener {
    public final int kind;
    public final boolean guard;
    /**
     * The casts in onClick assume the slot types that match kind; a mismatched object is not
     * caught at construction and throws ClassCastException on the first tap instead.
     */
    public final Object target;
    public final Object secondary;
    public final Object payload;

    public GuardedClickListener(boolean z, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.guard = z;
        this.target = obj;
        this.secondary = obj2;
        this.payload = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LeagueDetailsItem leagueDetailsItem = (LeagueDetailsItem) this.target;
                BetOptionBuilder betOptionBuilder = (BetOptionBuilder) this.secondary;
                GeneralBetOption generalBetOption = (GeneralBetOption) this.payload;
                Intrinsics.checkNotNullParameter(leagueDetailsItem, "this$0");
                // For the three bet kinds a true guard turns the tap into a no-op; kinds 0, 1 and
                // 2 run identical code.
                if (!this.guard) {
                    GeneralEvent generalEvent = leagueDetailsItem.event;
                    // A null builder does not stop the call: the bridge still receives null as the
                    // bet option together with the event's provider.
                    leagueDetailsItem.detailBridge.onBetOptionSelected2(betOptionBuilder != null ? betOptionBuilder.buildBetOption(generalBetOption, generalEvent.getSportId()) : null, generalEvent.getProvider());
                }
                break;
            case 1:
                LeagueDetailsItem leagueDetailsItem2 = (LeagueDetailsItem) this.target;
                BetOptionBuilder betOptionBuilder2 = (BetOptionBuilder) this.secondary;
                GeneralBetOption generalBetOption2 = (GeneralBetOption) this.payload;
                Intrinsics.checkNotNullParameter(leagueDetailsItem2, "this$0");
                if (!this.guard) {
                    GeneralEvent generalEvent2 = leagueDetailsItem2.event;
                    leagueDetailsItem2.detailBridge.onBetOptionSelected2(betOptionBuilder2 != null ? betOptionBuilder2.buildBetOption(generalBetOption2, generalEvent2.getSportId()) : null, generalEvent2.getProvider());
                }
                break;
            case 2:
                LeagueDetailsItem leagueDetailsItem3 = (LeagueDetailsItem) this.target;
                BetOptionBuilder betOptionBuilder3 = (BetOptionBuilder) this.secondary;
                GeneralBetOption generalBetOption3 = (GeneralBetOption) this.payload;
                Intrinsics.checkNotNullParameter(leagueDetailsItem3, "this$0");
                if (!this.guard) {
                    GeneralEvent generalEvent3 = leagueDetailsItem3.event;
                    leagueDetailsItem3.detailBridge.onBetOptionSelected2(betOptionBuilder3 != null ? betOptionBuilder3.buildBetOption(generalBetOption3, generalEvent3.getSportId()) : null, generalEvent3.getProvider());
                }
                break;
            default:
                V9InputView v9InputView = (V9InputView) this.target;
                TextInputLayout textInputLayout = (TextInputLayout) this.secondary;
                Function0 function0 = (Function0) this.payload;
                int i = V9InputView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(v9InputView, "this$0");
                Intrinsics.checkNotNullParameter(textInputLayout, "$this_apply");
                // Here guard does not block the action outright; it only diverts the tap to
                // focusing the layout when etInput exists and is unfocused, while a missing
                // binding or a missing field lets the action run.
                if (this.guard) {
                    InputLayoutHolder inputHolder = v9InputView.binding;
                    View view2 = inputHolder != null ? inputHolder.etInput : null;
                    // Move focus to the layout instead of running the action while the input is unfocused
                    if (view2 != null && !view2.isFocused()) {
                        textInputLayout.requestFocus();
                        return;
                    }
                }
                // With a null function the tap does nothing beyond the focus handling above.
                if (function0 != null) {
                    function0.invoke();
                }
                break;
        }
    }
}
