/*
 * Shows a list of scores, one per row, as home-away text. Binding formats the score and colours it
 * by its highlight flag. It then bolds the leading side's number, or the whole text on a tie. The
 * list is kept as given, and its size is the item count.
 */
package app.lobby.events;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.GeneralScore;
import com.selvenia.v9.R;

import java.util.Arrays;
import java.util.List;

import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;
import app.util.UiHelper;
import kotlin.text.StringsKt;

public final class SetScoreAdapter extends RecyclerView.Adapter {
    public final List generalScores;
    /**
     * Both colours are resource ids, not colour values. The holder reads them through its adapter
     * field when binding.
     */
    public int highlightColor;
    public int normalColor;

    public SetScoreAdapter(List list) {
        Intrinsics.checkNotNullParameter(list, "generalScore");
        this.generalScores = list;
        this.highlightColor = R.color.n8sbk_text_bottom_nav_selected;
        this.normalColor = R.color.n8sbk_text_bottom_nav;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        int pastHead;
        SetScoreHolder setScoreHolder = (SetScoreHolder) holder;
        Intrinsics.checkNotNullParameter(setScoreHolder, "holder");
        GeneralScore score = (GeneralScore) this.generalScores.get(position);
        Intrinsics.checkNotNullParameter(score, "generalScore");
        String scoreString;
        // A 0-0 score is shown as dashes
        if (score.getHomeScore() == 0 && score.getAwayScore() == 0) {
            // A 0-0 score renders as three dashes, and because it is a tie the whole text is
            // bolded below.
            scoreString = String.format("%s-%s", Arrays.copyOf(new Object[]{"-", "-"}, 2));
        } else {
            scoreString = String.format("%s-%s",
                    Arrays.copyOf(new Object[]{Integer.valueOf(score.getHomeScore()),
                    Integer.valueOf(score.getAwayScore())}, 2));
        }
        Intrinsics.checkNotNullExpressionValue(scoreString, "format(format, *args)");
        TextView scoreTextView = setScoreHolder.scoreText;
        scoreTextView.setText(scoreString);
        if (score.getIsHighlighted()) {
            UiHelper.setTextColorRes(scoreTextView, setScoreHolder.adapter.highlightColor);
        } else {
            UiHelper.setTextColorRes(scoreTextView, setScoreHolder.adapter.normalColor);
        }
        // The span is built on the text read back from the view, so the indices below refer to
        // exactly the string set above.
        CharSequence scoreText = scoreTextView.getText();
        // Bold the leading side's score, or the whole text on a tie
        if (score.getHomeScore() > score.getAwayScore()) {
            Intrinsics.checkNotNullExpressionValue(scoreText, "scoreText");
            // For 3-1, indexOf finds "3" at 0 and the end is 1, so only the 3 is bold. For 2-10,
            // the away branch finds "10" at 2 and bolds characters 2 to 4. A tie keeps start at 0
            // and ends at the full length.
            start = StringsKt.indexOf(scoreText, String.valueOf(score.getHomeScore()), 0, false);
            pastHead = String.valueOf(score.getHomeScore()).length() + start;
        } else if (score.getHomeScore() == score.getAwayScore()) {
            pastHead = scoreText.length();
        } else {
            Intrinsics.checkNotNullExpressionValue(scoreText, "scoreText");
            start = StringsKt.indexOf(scoreText, String.valueOf(score.getAwayScore()), 0, false);
            pastHead = String.valueOf(score.getAwayScore()).length() + start;
        }
        // indexOf returns -1 when the number is not found, and then no span is applied.
        if (start >= 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(scoreText);
            // StyleSpan(1) is bold, and 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the bold does not
            // spread to text inserted at its edges.
            ssb.setSpan(new StyleSpan(1), start, pastHead, 33);
            scoreTextView.setText(ssb);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching to it, then set to wrap its
        // content in both directions.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_set_results, parent, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SetScoreHolder(this, itemView);
    }

    @Override
    public final int getItemCount() {
        return this.generalScores.size();
    }
}
