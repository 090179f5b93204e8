package app.lobby.events;

import android.os.Handler;
import android.view.View;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralOddsLottie;

import app.jalvedor.OddsArrows;
import kotlin.jvm.functions.Function1;

/**
 * The odds-change arrows of the lobby's price cells (league rows, league details, special odds, bet option
 * lists): when a bound option's odds differ from the option it is compared with, the up arrow (odds rose) or the
 * down arrow (odds fell) beside the price shows and plays, and 5 s later both are hidden again, as
 * OddsChangeHighlighter resets the IM rows. Each option has its own handler (one per market and selection), so a
 * newer change restarts the 5 s of that cell only. A locked option, a missing option or unchanged odds start
 * nothing.
 */
public final class OddsChangeBinder {
    private OddsChangeBinder() {
    }

    /** handlerFor gives the option's handler (the adapter's or item's per-option Handler). */
    public static void bindOddsChange(GeneralBetOption option, View priceLayout, GeneralBetOption compared, GeneralOddsLottie lottie, Function1 handlerFor) {
        if (option == null || compared == null || option.getBetLocked() || option.getOdds() == compared.getOdds()) {
            return;
        }
        bindOddsChange(priceLayout, option, compared, lottie, (Handler) handlerFor.invoke(option));
    }

    public static void bindOddsChange(View priceLayout, GeneralBetOption option, GeneralBetOption compared, GeneralOddsLottie lottie, Handler handler) {
        if (option == null || compared == null || option.getBetLocked() || option.getOdds() == compared.getOdds()) {
            return;
        }
        boolean rose = option.getOdds() > compared.getOdds();
        handler.removeCallbacksAndMessages(null);
        OddsArrows.showArrow(lottie.getUp(), rose);
        OddsArrows.showArrow(lottie.getDown(), !rose);
        handler.postDelayed(() -> {
            OddsArrows.resetArrow(lottie.getUp());
            OddsArrows.resetArrow(lottie.getDown());
        }, 5000L);
    }
}
