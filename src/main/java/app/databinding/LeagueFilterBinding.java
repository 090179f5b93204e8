package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.ViewCallback;

/**
 * Binds a league filter layout by finding ten views by id and passing seven of them to
 * BaseLeagueFilterBinding. It accepts a ViewCallback variable but sets no listeners or values from
 * it, so executeBindings only clears the flags that the constructor and invalidateAll set.
 */
public final class LeagueFilterBinding extends BaseLeagueFilterBinding {
    public static final SparseIntArray sViewsWithIds;

    static {

        // Ids fill slots 1 to 10 of the eleven-slot array; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvenia.v9.R.id.clLeagueFilterHeader, 1);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivBack, 2);
        sViewsWithIds.put(com.selvenia.v9.R.id.leagueSelected, 3);
        sViewsWithIds.put(com.selvenia.v9.R.id.clLeagueFilterFooter, 4);
        sViewsWithIds.put(com.selvenia.v9.R.id.cbSelectAll, 5);
        sViewsWithIds.put(com.selvenia.v9.R.id.btnConfirm, 6);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvLeagueCount, 7);
        sViewsWithIds.put(com.selvenia.v9.R.id.rvLeagues, 8);
        sViewsWithIds.put(com.selvenia.v9.R.id.rvAlphabetIndex, 9);
        sViewsWithIds.put(com.selvenia.v9.R.id.progressBar, 10);
    }

    public long mDirtyFlags = -1L;

    public LeagueFilterBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LeagueFilterBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Casts follow the base constructor's types, so btnConfirm must be a ConstraintLayout or
        // construction throws ClassCastException; the header, leagueSelected and footer views in
        // slots 1, 3 and 4 are found but not kept.
        super(bindingComponent, root, (ConstraintLayout) bindings[6], (AppCompatCheckBox) bindings[5],
                (ImageView) bindings[2], (ProgressBar) bindings[10], (RecyclerView) bindings[9],
                (RecyclerView) bindings[8], (AppCompatTextView) bindings[7]);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the starting -1 flags with 2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero value, including the starting -1, means a rebind is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1: {
                // The view model is only type-checked; this layout binds nothing from it
                ViewCallback viewModel = (ViewCallback) variable;
                return true;
            }
        }
        // Variable ids other than 1 are refused with false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
