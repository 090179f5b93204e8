/*
 * Runs one action on the fragment, picked by the integer code given at construction. The actions
 * are: restore the league spinner and re-enable stream switching, load odds, load markets, clear
 * the pending-refresh flag, or do nothing. Any other code shows the footer. Each action reads the
 * fragment's state when the task runs, not when it is created.
 */
package app.lobby.events;

import android.widget.AdapterView;

import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;

import app.databinding.EventListBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.FloatingPlayer;

public final class DetailsFragmentTask implements Runnable {
    public final int action;

    public final GeneralSportDetailsFragment fragment;

    public DetailsFragmentTask(GeneralSportDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        int action = this.action;
        GeneralSportDetailsFragment fragment = this.fragment;

        // The leading zeros make these octal literals; for 0 to 4 they equal their decimal values,
        // and the cases need not appear in order.
        switch (action) {
            case 00000:

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EventListBinding binding = fragment.binding;
                // The spinner is restored to the stream index only while the view binding and its
                // spinner both exist.
                if (binding != null) {
                    AdapterView leagueSpinner = binding.leagueSpinner;
                    if (leagueSpinner != null) {
                        FloatingPlayer streamUtils = fragment.liveStreamUtils;
                        if (streamUtils == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                            throw null;
                        }
                        leagueSpinner.setSelection(streamUtils.streamIndex);
                    }
                }
                // liveStreamUtils is required even when the binding or spinner is null, and a null
                // value throws before switchEnabled is set.
                FloatingPlayer liveStreamUtils = fragment.liveStreamUtils;
                if (liveStreamUtils == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                    throw null;
                }
                liveStreamUtils.switchEnabled = true;

                break;

            case 00001:

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.loadOdds();

                break;

            case 00003:

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.pendingRefresh = false;

                break;

            case 00002:

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.loadMarkets();

                break;

            case 00004:

                // Code 4 only checks the fragment and does nothing else.
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                break;

            default:

                // Any code other than 0 to 4 shows the footer.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showFooter();

                break;
        }
    }
}
