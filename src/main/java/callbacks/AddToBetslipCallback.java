package callbacks;

import jalvedor.SingleJalveDorFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run by BetPreferences.addBetOption once the single slip's option is in the parlay slip: the slip's "add to bet
 * slip" button is disabled, so repeated taps do nothing (the click handler skips a disabled button). Kind 8 is the
 * only kind any file builds.
 */
public final class AddToBetslipCallback implements Function0<Unit> {
    public final int kind;
    public final SingleJalveDorFragment fragment;

    public AddToBetslipCallback(int kind, SingleJalveDorFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        if (fragment.isAdded()) {
            fragment.getBinding().frameAddToJalvedor.setEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
