/*
 * Caches the views of one home market row, looked up once from the inflated item view, and keeps
 * the WagerSelectionAdapter that created the holder so binding code can reach that adapter's state
 * through the holder.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import app.velderio.ui.WagerSelectionAdapter;
import com.selvenia.v9.R;

public final class HomeMarketViewHolder extends RecyclerView.ViewHolder {
	public final TextView oddsText;
	public final TextView priceText;
	public final ImageView lockIcon;
	public final ConstraintLayout container;
	public final LottieAnimationView upArrow;
	public final LottieAnimationView downArrow;

	public final WagerSelectionAdapter adapter;

	public HomeMarketViewHolder(WagerSelectionAdapter adapter, View view) {

		super(view);

		this.adapter = adapter;

		// findViewById returns null for an id the inflated layout lacks, so each final field is
		// only as complete as the row layout that supplies these ids.
		View child = view.findViewById(R.id.clHomeMarketBetType1);

		this.container = (ConstraintLayout) child;

		child = view.findViewById(R.id.tvOdds);

		this.oddsText = (TextView) child;

		child = view.findViewById(R.id.tvPrice);

		this.priceText = (TextView) child;

		child = view.findViewById(R.id.ivLock);

		this.lockIcon = (ImageView) child;

		child = view.findViewById(R.id.lavUpArrowHome);

		this.upArrow = (LottieAnimationView) child;

		child = view.findViewById(R.id.lavDownArrowHome);

		this.downArrow = (LottieAnimationView) child;
	}

}
