/*
 * Abstract ViewDataBinding base that keeps a public final reference to each of 14 views. A
 * subclass supplies them through the protected constructor in a fixed order. Nothing is bound or
 * observed here, and the fields never change after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_dialog_parlay_jalvedor: the views its generated class looks up, named after their ids.
 */
public abstract class ParlayJalveDorBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPlaceBet;

    @NonNull
    public final android.widget.FrameLayout frameClearJalvedor;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRefresh;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llCloseDialog;

    /**
     * Typed as com.n8.sbk.utils.NoAutoScrollNestedScrollView, so callers use that class's members
     * without casting. The view under this id must be of that class for a subclass's cast to
     * succeed.
     */
    @NonNull
    public final com.n8.sbk.utils.NoAutoScrollNestedScrollView nestedScrollView;

    /**
     * pbPlaceBet and progressBar are adjacent ProgressBar parameters, so swapped arguments compile
     * silently.
     */
    @NonNull
    public final android.widget.ProgressBar pbPlaceBet;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Two RecyclerViews sit side by side in the constructor, rvBetKeyboards then rvParlayInfo. No
     * adapter or layout manager is set for either in this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBetKeyboards;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvParlayInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalBet;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvJalvedorBalance;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvJalvedorCount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvKeyboardBlocking;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTotalPrincipalAmt;

    protected ParlayJalveDorBinding(@Nullable Object bindingComponent, @NonNull View root, androidx.constraintlayout.widget.ConstraintLayout clPlaceBet, android.widget.FrameLayout frameClearJalvedor, androidx.appcompat.widget.AppCompatImageView ivRefresh, androidx.appcompat.widget.LinearLayoutCompat llCloseDialog, com.n8.sbk.utils.NoAutoScrollNestedScrollView nestedScrollView, android.widget.ProgressBar pbPlaceBet, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rvBetKeyboards, androidx.recyclerview.widget.RecyclerView rvParlayInfo, androidx.appcompat.widget.AppCompatTextView totalBet, androidx.appcompat.widget.AppCompatTextView tvJalvedorBalance, androidx.appcompat.widget.AppCompatTextView tvJalvedorCount, androidx.appcompat.widget.AppCompatTextView tvKeyboardBlocking, androidx.appcompat.widget.AppCompatTextView tvTotalPrincipalAmt) {
        // no observable fields
        super(bindingComponent, root, 0);
        // Each final field must be assigned exactly once here, or the class does not compile.
        this.clPlaceBet = clPlaceBet;
        this.frameClearJalvedor = frameClearJalvedor;
        this.ivRefresh = ivRefresh;
        this.llCloseDialog = llCloseDialog;
        this.nestedScrollView = nestedScrollView;
        this.pbPlaceBet = pbPlaceBet;
        this.progressBar = progressBar;
        this.rvBetKeyboards = rvBetKeyboards;
        this.rvParlayInfo = rvParlayInfo;
        this.totalBet = totalBet;
        this.tvJalvedorBalance = tvJalvedorBalance;
        this.tvJalvedorCount = tvJalvedorCount;
        this.tvKeyboardBlocking = tvKeyboardBlocking;
        this.tvTotalPrincipalAmt = tvTotalPrincipalAmt;
    }
}
