/*
 * Shows a list of RelatedScores as home-away text rows and makes at most one style choice per row:
 * bold in normalColor or normal weight in highlightColor. Each bind resets the row to normal
 * weight and highlightColor before deciding, since RecyclerView reuses rows across positions.
 * highlight() switches both colours and rebinds every row.
 */
package app.velderio.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.RelatedScores;
import com.selvenia.v9.R;

import java.util.Arrays;
import java.util.List;

import android.view.LayoutInflater;
import android.graphics.Typeface;

import app.misc.CommonUtils2;
import app.util.UiHelper;

public final class SetScoresAdapter extends RecyclerView.Adapter {
    /**
     * Colour resource id passed to UiHelper.setTextColorRes for every row that is not bolded.
     */
    public int highlightColor;
    /**
     * Colour resource id used only for the bolded row.
     */
    public int normalColor;
    /**
     * One-based: row i is bolded when selectedPosition - 1 equals i, and -1 means no row is
     * selected.
     */
    public final int selectedPosition;
    public final List scores;

    public SetScoresAdapter(List list, int selectedPosition) {
        this.scores = list;
        this.selectedPosition = selectedPosition;
        this.normalColor = R.color.n8sbk_green_00DA87;
        this.highlightColor = R.color.n8sbk_text_grey_2;
    }

    @Override
    public final int getItemCount() {
        return this.scores.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SetScoreViewHolder holder = (SetScoreViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        RelatedScores relatedScores = (RelatedScores) this.scores.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relatedScores, "relatedScores");
        String str;
        // A 0-0 score fills both placeholders with "-" and displays as "---", while 2-0 displays
        // as "2-0".
        if (relatedScores.getHomeScore() != 0 || relatedScores.getAwayScore() != 0) {
            str = String.format("%s-%s", Arrays.copyOf(new Object[]{relatedScores.getHomeScore(), relatedScores.getAwayScore()}, 2));
        } else {
            str = String.format("%s-%s", Arrays.copyOf(new Object[]{"-", "-"}, 2));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
        holder.scoreView.setText(str);
        UiHelper uiHelper = UiHelper.INSTANCE;
        UiHelper.setTextColorRes(holder.scoreView, holder.adapter.highlightColor);
        holder.scoreView.setTypeface(null, Typeface.NORMAL);
        // With selectedPosition 3, index 2 goes straight to bold; every other index returns early
        // in normal style because selectedPosition is not -1.
        if (holder.adapter.selectedPosition - 1 != i) {
            if (holder.adapter.selectedPosition != -1) {
                return;
            }
            // With no selected set, only an inner score without a 0-0 neighbour, or a lone score, is bolded
            List list = holder.adapter.scores;
            // An inner index implies at least three items, so the size check below never blocks
            // the neighbour test; for scores 6-4, 3-6, 0-0, index 1 stays normal because its next
            // neighbour is 0-0.
            if (i > 0 && i < list.size() - 1) {
                String pattern = "%s-%s";
                int previous = i - 1;
                Object[] previousArgs = {((RelatedScores) list.get(previous)).getHomeScore(), ((RelatedScores) list.get(previous)).getAwayScore()};
                String previousScore = CommonUtils2.formatChecked(previousArgs, previousArgs.length, pattern, "format(format, *args)");
                int next = i + 1;
                Object[] nextArgs = {((RelatedScores) list.get(next)).getHomeScore(), ((RelatedScores) list.get(next)).getAwayScore()};
                String nextScore = CommonUtils2.formatChecked(nextArgs, nextArgs.length, pattern, "format(format, *args)");
                if ((kotlin.jvm.internal.Intrinsics.areEqual(previousScore, "0-0") || kotlin.jvm.internal.Intrinsics.areEqual(nextScore, "0-0")) && list.size() != 1) {
                    return;
                }
            } else if (list.size() != 1) {
                return;
            }
        }
        holder.scoreView.setTypeface(null, Typeface.BOLD);
        UiHelper.setTextColorRes(holder.scoreView, holder.adapter.normalColor);
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated without attaching, because RecyclerView adds the view itself; the params are
        // then replaced so the row wraps its content in both directions.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_set_results, parent, false);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SetScoreViewHolder(this, inflate);
    }

    public final void highlight() {
        this.normalColor = R.color.n8sbk_text_dark_gold;
        this.highlightColor = R.color.n8sbk_white;
        // Colours are read from the adapter at bind time, so rebinding the full range repaints the
        // rows already on screen.
        notifyItemRangeChanged(0, getItemCount());
    }
}
