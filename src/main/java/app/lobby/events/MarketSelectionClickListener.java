/*
 * On a tap, turns the clicked market group into a key with OddsFormatter.buildMarketKey and hands
 * work to BackgroundTasks.runInBackground: a TaskWrapper built from the adapter, the constant 11
 * and the key, plus a MarketPositionCallback built from the adapter and the captured row position.
 * Kind 0 and every other kind run the same steps.
 */
package app.lobby.events;

import android.view.View;

import com.n8.sbk.model.sbkmodel.GeneralBetMarketData;

import jalvedor.BackgroundTasks;
import app.misc.TaskWrapper;
import app.sbk.util2.OddsFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class MarketSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final BetMarketAdapter owner;
    public final GeneralBetMarketData selectionGroup;
    /**
     * Row position captured when the listener was created; the field is final, so if rows move
     * before the tap the callback still receives this earlier index.
     */
    public final int position;

    public MarketSelectionClickListener(BetMarketAdapter betMarketAdapter, GeneralBetMarketData generalBetMarketData, int i, int i2) {
        this.kind = i2;
        this.owner = betMarketAdapter;
        this.selectionGroup = generalBetMarketData;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        BetMarketAdapter betMarketAdapter = this.owner;
        GeneralBetMarketData generalBetMarketData = this.selectionGroup;
        int i = this.position;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(betMarketAdapter, "this$0");
                Intrinsics.checkNotNullParameter(generalBetMarketData, "$betSelectionGroup");
                // The key is built when the tap arrives, on the thread delivering the click, so it
                // reflects the group's data at tap time rather than at bind time.
                String formatted = OddsFormatter.buildMarketKey(generalBetMarketData);
                BackgroundTasks.runInBackground(new TaskWrapper(betMarketAdapter, 11, formatted), new MarketPositionCallback(betMarketAdapter, i, 1));
                break;
            default:
                Intrinsics.checkNotNullParameter(betMarketAdapter, "this$0");
                Intrinsics.checkNotNullParameter(generalBetMarketData, "$betSelectionGroup");
                String formatted2 = OddsFormatter.buildMarketKey(generalBetMarketData);
                BackgroundTasks.runInBackground(new TaskWrapper(betMarketAdapter, 11, formatted2), new MarketPositionCallback(betMarketAdapter, i, 1));
                break;
        }
    }
}
