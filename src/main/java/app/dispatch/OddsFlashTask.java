package app.dispatch;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;

import app.jalvedor.CorrectScoreHolder;
import app.jalvedor.OddsArrows;
import app.velderio.ui.HomeMarketViewHolder;
import app.velderio.ui.MarketOddsViewHolder;
import app.velderio.ui.OddsViewHolder;

/**
 * Posted 5 s after an odds cell showed a price move: the stored snapshot takes the new odds (so the rebind no longer
 * shows the move), the cell gets its resting background back, its arrows stop, and the row is rebound. The kind names
 * the holder: 0 OddsViewHolder (MarketDetailAdapter), 2 HomeMarketViewHolder (WagerSelectionAdapter),
 * 3 MarketOddsViewHolder and 4 CorrectScoreHolder (WagerAdapter).
 */
public final class OddsFlashTask implements Runnable {
    public final RecyclerView.Adapter<?> adapter;
    public final WagerSelection selection;
    public final RecyclerView.ViewHolder holder;
    public final int background;
    public final int position;
    public final WagerSelection stored;
    public final int kind;

    public OddsFlashTask(RecyclerView.Adapter<?> adapter, WagerSelection selection, RecyclerView.ViewHolder holder,
            int background, int position, WagerSelection stored, int kind) {
        this.adapter = adapter;
        this.selection = selection;
        this.holder = holder;
        this.background = background;
        this.position = position;
        this.stored = stored;
        this.kind = kind;
    }

    @Override
    public void run() {
        stored.setOdds(selection.getOdds());
        View cell;
        LottieAnimationView up;
        LottieAnimationView down;
        switch (kind) {
            case 0: {
                OddsViewHolder h = (OddsViewHolder) holder;
                cell = h.homeMarketLayout;
                up = h.upArrowAnimation;
                down = h.downArrowAnimation;
                break;
            }
            case 2: {
                HomeMarketViewHolder h = (HomeMarketViewHolder) holder;
                cell = h.container;
                up = h.upArrow;
                down = h.downArrow;
                break;
            }
            case 3: {
                MarketOddsViewHolder h = (MarketOddsViewHolder) holder;
                cell = h.betTypeLayout;
                up = h.upArrow;
                down = h.downArrow;
                break;
            }
            default: {
                CorrectScoreHolder h = (CorrectScoreHolder) holder;
                cell = h.betTypeLayout;
                up = h.upArrow;
                down = h.downArrow;
                break;
            }
        }
        // The holder may have been rebound to another row meanwhile: only the row it still shows is touched.
        if (holder.getBindingAdapterPosition() == position) {
            cell.setBackground(ContextCompat.getDrawable(cell.getContext(), background));
            OddsArrows.resetArrow(up);
            OddsArrows.resetArrow(down);
        }
        adapter.notifyItemChanged(position);
    }
}
