/*
 * Abstract ViewDataBinding base holding a public final reference to each of eight views. A
 * subclass passes them in order, each is assigned once, and the class binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_dialog_parlay_jalvedor_success: the views its generated class looks up, named after their ids.
 */
public abstract class ParlayDialogBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView betSubmission;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnAddToParlay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnConfirmClose;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clJalveDorHeader;

    /**
     * Same name and type as ParlayJalveDorBinding.llCloseDialog, but the two classes share only
     * ViewDataBinding as a common type.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llCloseDialog;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContents;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvJalvedor;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvToWin;

    protected ParlayDialogBinding(@Nullable Object bindingComponent, @NonNull View root, androidx.appcompat.widget.AppCompatTextView betSubmission, androidx.appcompat.widget.AppCompatButton btnAddToParlay, androidx.appcompat.widget.AppCompatButton btnConfirmClose, androidx.constraintlayout.widget.ConstraintLayout clJalveDorHeader, androidx.appcompat.widget.LinearLayoutCompat llCloseDialog, androidx.recyclerview.widget.RecyclerView rvContents, androidx.appcompat.widget.AppCompatTextView tvJalvedor, androidx.appcompat.widget.AppCompatTextView tvToWin) {
        // no observable fields
        super(bindingComponent, root, 0);
        this.betSubmission = betSubmission;
        this.btnAddToParlay = btnAddToParlay;
        this.btnConfirmClose = btnConfirmClose;
        this.clJalveDorHeader = clJalveDorHeader;
        this.llCloseDialog = llCloseDialog;
        this.rvContents = rvContents;
        this.tvJalvedor = tvJalvedor;
        this.tvToWin = tvToWin;
    }
}
