package app.jalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

import app.velderio.ui.WagerAdapter;

/**
 * One correct-score cell of WagerAdapter (layout n8sbk_item_correct_score): the score text, its price, the lock
 * shown for a closed line, the odds-move arrows and the clickable cell.
 */
public final class CorrectScoreHolder extends RecyclerView.ViewHolder {
    public final WagerAdapter owner;
    public final ConstraintLayout betTypeLayout;
    public final TextView oddsText;
    public final TextView priceText;
    public final ImageView lockIcon;
    public final LottieAnimationView upArrow;
    public final LottieAnimationView downArrow;

    public CorrectScoreHolder(WagerAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.betTypeLayout = view.findViewById(R.id.clCorrectScore);
        this.oddsText = view.findViewById(R.id.tvCorrectScore);
        this.priceText = view.findViewById(R.id.tvCorrectScorePrice);
        this.lockIcon = view.findViewById(R.id.ivCorrectScoreLock);
        this.upArrow = view.findViewById(R.id.lavCorrectScoreUp);
        this.downArrow = view.findViewById(R.id.lavCorrectScoreDown);
    }
}
