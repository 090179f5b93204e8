/*
 * Runs a deferred action for SportsProductFragment, chosen by kind. Kind 0 checks login, kind 1
 * posts a task to the fragment's view, and any higher kind builds a FetchDialogTask wired to a
 * kind 1 action.
 */
package app.lobby2;

import android.view.View;

import com.v9.app.ui.product.main.SportsProductFragment;

import app.home.item.FetchDialogTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class FragmentAction extends Lambda implements Function0 {
    public final int kind;
    public final SportsProductFragment fragment;

    public FragmentAction(SportsProductFragment sportsProductFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = sportsProductFragment;
    }

    // Kind 0 loads events for a logged-in member or opens login; other kinds post a task to the fragment's view.
    public final void perform() {
        SportsProductFragment sportsProductFragment = this.fragment;
        switch (this.kind) {
            case 0:
                if (sportsProductFragment.getViewModel().isMemberLoggedIn()) {
                    sportsProductFragment.getViewModel().loadEvents(null);
                } else {
                    sportsProductFragment.navigateToLogin();
                }
                return;
            // Reached for kind 1. The passcode action runs later on the UI thread, and it is
            // skipped when the fragment currently has no view.
            default:
                int i = SportsProductFragment.DEFAULT_ZERO;
                View view = sportsProductFragment.getView();
                if (view != null) {
                    view.post(new app.passcode.FragmentAction(sportsProductFragment, 7));
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kinds 0 and 1 both run perform and return Unit; perform's own switch tells them apart.
        switch (this.kind) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            default:
                SportsProductFragment sportsProductFragment2 = this.fragment;
                // Kinds 2 and up do not touch the fragment now. They return a FetchDialogTask
                // holding an empty list, a kind 1 action and SportsProductLambda 11, and the
                // caller decides when to use it.
                return new FetchDialogTask(new ArrayList(), new FragmentAction(sportsProductFragment2, 1), new SportsProductLambda(sportsProductFragment2, 11));
        }
    }
}
