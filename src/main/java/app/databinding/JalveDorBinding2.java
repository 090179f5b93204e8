/*
 * Abstract ViewDataBinding base that holds one public final reference per view of a single layout,
 * so callers read typed fields instead of searching the tree. A subclass finds the views and hands
 * every one except ivClose to the protected constructor in a fixed order. The constructor stores
 * them and looks up ivClose by id from the root. No expressions or observable fields are declared,
 * so the fields are wiring only and never change after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_dialog_general_bet_single: the views its generated class looks up, named after their ids.
 */
public abstract class JalveDorBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView betPoints;

    /**
     * Typed as com.n8.sbk.utils.JalveDorKeyboard, unlike the same-named field of
     * SingleJalvedorBinding, which is an IMJalveDorKeyboard. The two bindings share no type beyond
     * ViewDataBinding, so code written against one cannot take the other.
     */
    @NonNull
    public final com.n8.sbk.utils.JalveDorKeyboard jalveDorKeyboard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView betTeamName;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAmountContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clJalvedorDetails;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPlaceBet;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout closeMarket;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etStake;

    @NonNull
    public final android.widget.FrameLayout frameAddToJalvedor;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRefresh;

    /** The close icon (looked up by id here: the generated subclass passes no view for it). */
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavDownArrow;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavUpArrow;

    /**
     * pbPlaceBet and progressBar are neighbouring ProgressBar parameters in the constructor, so a
     * subclass that swaps them still compiles but drives the wrong bar.
     */
    @NonNull
    public final android.widget.ProgressBar pbPlaceBet;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSingleBetInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView teamName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalBet;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBetTypeName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvJalvedor;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvJalvedorBalance;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCurrency;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvErrorWarningMsg;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEventScore;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHintLimit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLeagueName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOdds;

    protected JalveDorBinding2(@Nullable Object bindingComponent, @NonNull View root, androidx.appcompat.widget.AppCompatTextView betPoints, com.n8.sbk.utils.JalveDorKeyboard jalveDorKeyboard, androidx.appcompat.widget.AppCompatTextView betTeamName, androidx.constraintlayout.widget.ConstraintLayout clAmountContainer, androidx.constraintlayout.widget.ConstraintLayout clJalvedorDetails, androidx.constraintlayout.widget.ConstraintLayout clPlaceBet, androidx.constraintlayout.widget.ConstraintLayout closeMarket, androidx.appcompat.widget.AppCompatEditText etStake, android.widget.FrameLayout frameAddToJalvedor, androidx.appcompat.widget.AppCompatImageView ivRefresh, com.airbnb.lottie.LottieAnimationView lavDownArrow, com.airbnb.lottie.LottieAnimationView lavUpArrow, android.widget.ProgressBar pbPlaceBet, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rvSingleBetInfo, androidx.appcompat.widget.AppCompatTextView teamName, androidx.appcompat.widget.AppCompatTextView totalBet, androidx.appcompat.widget.AppCompatTextView tvBetTypeName, androidx.appcompat.widget.AppCompatTextView tvJalvedor, androidx.appcompat.widget.AppCompatTextView tvJalvedorBalance, androidx.appcompat.widget.AppCompatTextView tvCurrency, androidx.appcompat.widget.AppCompatTextView tvErrorWarningMsg, androidx.appcompat.widget.AppCompatTextView tvEventScore, androidx.appcompat.widget.AppCompatTextView tvHintLimit, androidx.appcompat.widget.AppCompatTextView tvLeagueName, androidx.appcompat.widget.AppCompatTextView tvOdds) {
        // no observable fields
        super(bindingComponent, root, 0);
        // Each final field must be assigned exactly once in this constructor or the class does not
        // compile, so adding a view takes a field, a parameter and an assignment together.
        this.betPoints = betPoints;
        this.jalveDorKeyboard = jalveDorKeyboard;
        this.betTeamName = betTeamName;
        this.clAmountContainer = clAmountContainer;
        this.clJalvedorDetails = clJalvedorDetails;
        this.clPlaceBet = clPlaceBet;
        this.closeMarket = closeMarket;
        this.etStake = etStake;
        this.frameAddToJalvedor = frameAddToJalvedor;
        this.ivRefresh = ivRefresh;
        // Searched for once, at construction, in the root's tree. findViewById yields null when
        // neither the root nor any descendant has this id, so the field carries no @NonNull and
        // callers must check it. A view of another class under this id throws ClassCastException
        // here, and a view with the id added later is never picked up.
        this.ivClose = root.findViewById(com.selvenia.v9.R.id.ivClose);
        this.lavDownArrow = lavDownArrow;
        this.lavUpArrow = lavUpArrow;
        this.pbPlaceBet = pbPlaceBet;
        this.progressBar = progressBar;
        this.rvSingleBetInfo = rvSingleBetInfo;
        this.teamName = teamName;
        this.totalBet = totalBet;
        this.tvBetTypeName = tvBetTypeName;
        this.tvJalvedor = tvJalvedor;
        this.tvJalvedorBalance = tvJalvedorBalance;
        this.tvCurrency = tvCurrency;
        this.tvErrorWarningMsg = tvErrorWarningMsg;
        this.tvEventScore = tvEventScore;
        this.tvHintLimit = tvHintLimit;
        this.tvLeagueName = tvLeagueName;
        this.tvOdds = tvOdds;
    }
}
