/*
 * Abstract ViewDataBinding base holding a public final reference to each of 13 views, which a
 * subclass passes in order and which are assigned once. Every field name here also appears in
 * JalveDorBinding2. This class has no ivClose and no lookup by id, so every view comes from the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_dialog_single_jalvedor: the views its generated class looks up, named after their ids.
 */
public abstract class SingleJalvedorBinding extends ViewDataBinding {

    /**
     * Of class com.n8.sbk.utils.im.IMJalveDorKeyboard, while JalveDorBinding2's field of the same
     * name has another class, so keyboard code must target one of the two.
     */
    @NonNull
    public final com.n8.sbk.utils.im.IMJalveDorKeyboard jalveDorKeyboard;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAmountContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPlaceBet;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etStake;

    @NonNull
    public final android.widget.FrameLayout frameAddToJalvedor;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRefresh;

    /**
     * pbPlaceBet and progressBar are adjacent ProgressBar parameters, and a swap compiles
     * unnoticed.
     */
    @NonNull
    public final android.widget.ProgressBar pbPlaceBet;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSingleBetInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalBet;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvJalvedorBalance;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCurrency;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHintLimit;

    /**
     * Views are matched to fields by position only, and nothing checks for null. The last four
     * parameters are all AppCompatTextView, so their order must follow totalBet,
     * tvJalvedorBalance, tvCurrency, tvHintLimit.
     */
    protected SingleJalvedorBinding(@Nullable Object bindingComponent, @NonNull View root, com.n8.sbk.utils.im.IMJalveDorKeyboard jalveDorKeyboard, androidx.constraintlayout.widget.ConstraintLayout clAmountContainer, androidx.constraintlayout.widget.ConstraintLayout clPlaceBet, androidx.appcompat.widget.AppCompatEditText etStake, android.widget.FrameLayout frameAddToJalvedor, androidx.appcompat.widget.AppCompatImageView ivRefresh, android.widget.ProgressBar pbPlaceBet, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rvSingleBetInfo, androidx.appcompat.widget.AppCompatTextView totalBet, androidx.appcompat.widget.AppCompatTextView tvJalvedorBalance, androidx.appcompat.widget.AppCompatTextView tvCurrency, androidx.appcompat.widget.AppCompatTextView tvHintLimit) {
        // no observable fields
        super(bindingComponent, root, 0);
        this.jalveDorKeyboard = jalveDorKeyboard;
        this.clAmountContainer = clAmountContainer;
        this.clPlaceBet = clPlaceBet;
        this.etStake = etStake;
        this.frameAddToJalvedor = frameAddToJalvedor;
        this.ivRefresh = ivRefresh;
        this.pbPlaceBet = pbPlaceBet;
        this.progressBar = progressBar;
        this.rvSingleBetInfo = rvSingleBetInfo;
        this.totalBet = totalBet;
        this.tvJalvedorBalance = tvJalvedorBalance;
        this.tvCurrency = tvCurrency;
        this.tvHintLimit = tvHintLimit;
    }
}
