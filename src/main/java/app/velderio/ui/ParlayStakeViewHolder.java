/*
 * Caches the views of one parlay stake row so that JalveDorAdapter can bind them without repeated
 * lookups. Every lookup runs once in the constructor against the row view that is passed in. Each
 * result is null-checked and then cast to the class its field declares. The row layout must
 * therefore supply each id with a view of matching class: a missing id throws from the null check,
 * and a mismatched class throws ClassCastException.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.utils.im.IMJalveDorKeyboard;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public final class ParlayStakeViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Back-reference to the owning adapter, set once in the constructor.
     */
    public final JalveDorAdapter adapter;
    public final TextView currencyText;
    public final TextView comboNameText;
    public final TextView numOfComboText;
    public final TextView payoutText;
    /**
     * Two EditText fields come from separate ids, etParlayStake and etFocusHarmony. The layout has
     * to carry both.
     */
    public final EditText stakeInput;
    public final EditText focusInput;
    public final IMJalveDorKeyboard keyboard;
    public final ConstraintLayout amountContainer;
    public final TextView limitHintText;

    /**
     * The lookups are independent of each other, so their order has no effect. The view passed in
     * must be the inflated stake-row layout, because findViewById only searches that view and its
     * children.
     */
    public ParlayStakeViewHolder(JalveDorAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View currencyView = view.findViewById(R.id.tvCurrency);
        Intrinsics.checkNotNullExpressionValue(currencyView, "view.findViewById(R.id.tvCurrency)");
        this.currencyText = (TextView) currencyView;
        View comboNameView = view.findViewById(R.id.tvComboName);
        Intrinsics.checkNotNullExpressionValue(comboNameView, "view.findViewById(R.id.tvComboName)");
        this.comboNameText = (TextView) comboNameView;
        View numOfComboView = view.findViewById(R.id.tvNumOfCombo);
        Intrinsics.checkNotNullExpressionValue(numOfComboView, "view.findViewById(R.id.tvNumOfCombo)");
        this.numOfComboText = (TextView) numOfComboView;
        View payoutView = view.findViewById(R.id.tvEstPayoutAmt);
        Intrinsics.checkNotNullExpressionValue(payoutView, "view.findViewById(R.id.tvEstPayoutAmt)");
        this.payoutText = (TextView) payoutView;
        View stakeView = view.findViewById(R.id.etParlayStake);
        Intrinsics.checkNotNullExpressionValue(stakeView, "view.findViewById(R.id.etParlayStake)");
        // The cast requires etParlayStake to be an EditText (or subclass) in the layout; a plain
        // TextView fails here.
        this.stakeInput = (EditText) stakeView;
        View focusView = view.findViewById(R.id.etFocusHarmony);
        Intrinsics.checkNotNullExpressionValue(focusView, "view.findViewById(R.id.etFocusHarmony)");
        this.focusInput = (EditText) focusView;
        // The cast requires the layout to declare this id as an IMJalveDorKeyboard, not a plain
        // View.
        View keyboardView = view.findViewById(R.id.jalveDorKeyboard);
        Intrinsics.checkNotNullExpressionValue(keyboardView, "view.findViewById(R.id.jalveDorKeyboard)");
        this.keyboard = (IMJalveDorKeyboard) keyboardView;
        View amountContainerView = view.findViewById(R.id.clAmountContainer);
        Intrinsics.checkNotNullExpressionValue(amountContainerView, "view.findViewById(R.id.clAmountContainer)");
        // The amount container must be declared as a ConstraintLayout in the layout, or this cast
        // throws ClassCastException.
        this.amountContainer = (ConstraintLayout) amountContainerView;
        View limitHintView = view.findViewById(R.id.tvHintLimit);
        Intrinsics.checkNotNullExpressionValue(limitHintView, "view.findViewById(R.id.tvHintLimit)");
        // tvHintLimit is the final lookup. After it completes, every field holds a non-null view
        // for the life of the holder.
        this.limitHintText = (TextView) limitHintView;
    }
}
