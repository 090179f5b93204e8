package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout n8sbk_dialog_league_filter: the views its generated class looks up, named
 * after their ids except where its callers use other names (btnClose: id ivBack, rvLeagueFilter: id rvLeagues, tvSelectedCount: id tvLeagueCount).
 */
public abstract class BaseLeagueFilterBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnConfirm;

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbSelectAll;

    @NonNull
    public final android.widget.ImageView btnClose;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAlphabetIndex;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLeagueFilter;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectedCount;

    protected BaseLeagueFilterBinding(@Nullable Object bindingComponent, @NonNull View root, androidx.constraintlayout.widget.ConstraintLayout btnConfirm, androidx.appcompat.widget.AppCompatCheckBox cbSelectAll, android.widget.ImageView btnClose, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rvAlphabetIndex, androidx.recyclerview.widget.RecyclerView rvLeagueFilter, androidx.appcompat.widget.AppCompatTextView tvSelectedCount) {
        // no observable fields
        super(bindingComponent, root, 0);
        this.btnConfirm = btnConfirm;
        this.cbSelectAll = cbSelectAll;
        this.btnClose = btnClose;
        this.progressBar = progressBar;
        this.rvAlphabetIndex = rvAlphabetIndex;
        this.rvLeagueFilter = rvLeagueFilter;
        this.tvSelectedCount = tvSelectedCount;
    }
}
