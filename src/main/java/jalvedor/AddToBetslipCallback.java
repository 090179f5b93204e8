package jalvedor;

/**
 * The single slip's "add to parlay" follow-up (JalveDorClickListener3): once the option is in the provider's
 * parlay slip, the add button is disabled (the click handler skips a disabled button, so further taps do nothing)
 * and the host refreshes its slip, rows and badge (JalveDorCallback.onRetry, which the lobby and the outright
 * screen answer with their slip refresh). An option taken out of the slip again changes nothing here.
 */
public final class AddToBetslipCallback {
    public final int kind;
    public final SingleJalveDorFragment fragment;

    public AddToBetslipCallback(int kind, SingleJalveDorFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** Takes whether the option is now in the parlay slip and hands it back (for the toast). */
    public final boolean onToggled(boolean added) {
        if (added) {
            fragment.getBinding().frameAddToJalvedor.setEnabled(false);
            fragment.jalveDorBridge.onRetry();
        }
        return added;
    }
}
