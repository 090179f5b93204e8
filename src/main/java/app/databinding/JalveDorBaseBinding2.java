/*
 * Holds the views of one dialog layout for data binding: a generated subclass inflates it, looks
 * up each view and passes it to the protected constructor, which stores it in a final public
 * field. Callers read these fields to fill in and react to the dialog. Two fields carry names that
 * differ from their view ids, so a search of the layout by field name will not find them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_dialog_general_bet_parlay: the views its generated class looks up, named
 * after their ids except where its callers use other names (tvBalance: id tvJalvedorBalance, tvSelectionCount: id tvJalvedorCount).
 */
public abstract class JalveDorBaseBinding2 extends ViewDataBinding {

    /**
     * The two ConstraintLayouts come first and in this order. The constructor takes them by
     * position, so reordering one list without the other would silently swap the layouts.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPlaceBet;

    @NonNull
    public final android.widget.FrameLayout frameClearJalvedor;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRefresh;

    @NonNull
    public final android.widget.ProgressBar pbPlaceBet;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvParlayDetails;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBalanceCurrency;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvJalvedor;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBalance;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectionCount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEstWin;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvKeyboardBlocking;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotalCurrency;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotalPrincipalAmt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWTotalCurrency;

    /**
     * Nine parameters share the AppCompatTextView type and two the ConstraintLayout type, so the
     * compiler cannot catch a swapped pair. The order here must match the subclass's call exactly,
     * or amounts and currencies end up in each other's views.
     */
    protected JalveDorBaseBinding2(@Nullable Object bindingComponent, @NonNull View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout clPlaceBet, android.widget.FrameLayout frameClearJalvedor, androidx.appcompat.widget.AppCompatImageView ivRefresh, android.widget.ProgressBar pbPlaceBet, androidx.recyclerview.widget.RecyclerView rvParlayDetails, androidx.appcompat.widget.AppCompatTextView tvBalanceCurrency, androidx.appcompat.widget.AppCompatTextView tvJalvedor, androidx.appcompat.widget.AppCompatTextView tvBalance, androidx.appcompat.widget.AppCompatTextView tvSelectionCount, androidx.appcompat.widget.AppCompatTextView tvEstWin, androidx.appcompat.widget.AppCompatTextView tvKeyboardBlocking, androidx.appcompat.widget.AppCompatTextView tvTotalCurrency, androidx.appcompat.widget.AppCompatTextView tvTotalPrincipalAmt, androidx.appcompat.widget.AppCompatTextView tvWTotalCurrency) {
        // no observable fields
        super(bindingComponent, root, 0);
        // Each view is stored once here and never reassigned, since every field is final. A null
        // passed in would break the non-null promise that callers rely on.
        this.rootLayout = rootLayout;
        this.clPlaceBet = clPlaceBet;
        this.frameClearJalvedor = frameClearJalvedor;
        this.ivRefresh = ivRefresh;
        this.pbPlaceBet = pbPlaceBet;
        this.rvParlayDetails = rvParlayDetails;
        this.tvBalanceCurrency = tvBalanceCurrency;
        this.tvJalvedor = tvJalvedor;
        this.tvBalance = tvBalance;
        this.tvSelectionCount = tvSelectionCount;
        this.tvEstWin = tvEstWin;
        this.tvKeyboardBlocking = tvKeyboardBlocking;
        this.tvTotalCurrency = tvTotalCurrency;
        this.tvTotalPrincipalAmt = tvTotalPrincipalAmt;
        this.tvWTotalCurrency = tvWTotalCurrency;
    }
}
