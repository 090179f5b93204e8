/*
 * Wraps a layout of ten identified views under a ConstraintLayout root. mapBindings finds them by
 * id, and nine V9TextViews are handed to BetRecordBaseBinding. After the root is tagged, a first
 * bind is requested. No variables are held, so each pass only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ItemBetRecordBinding extends BetRecordBaseBinding {

    /**
     * Ids map to slots 1 to 10; slot 0 is reserved for the root, so mapBindings is told to make
     * 11.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvPending, 1);
        viewIdMap.put(R.id.tvSportTypeAndLeagueName, 2);
        viewIdMap.put(R.id.tvMatchDate, 3);
        viewIdMap.put(R.id.tvTeamVS, 4);
        viewIdMap.put(R.id.tvBetType, 5);
        viewIdMap.put(R.id.brBetWager, 6);
        viewIdMap.put(R.id.tvSelection, 7);
        viewIdMap.put(R.id.tvHandicap, 8);
        viewIdMap.put(R.id.tvWagerScore, 9);
        viewIdMap.put(R.id.tvBetWager, 10);
    }

    public ItemBetRecordBinding(@NonNull View view, @NonNull DataBindingComponent dbComponent) {
        this(dbComponent, view, ViewDataBinding.mapBindings(dbComponent, view, 11,
                null, viewIdMap));
    }

    private ItemBetRecordBinding(DataBindingComponent dbComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order (tvBetType, tvBetWager, tvHandicap and so
        // on), not slot order. All nine are V9TextView, so a misplaced slot compiles and only
        // shows up as text in the wrong view. Slot 6, brBetWager, is looked up but not passed.
        super(dbComponent, view, (V9TextView) bindings[5], (V9TextView) bindings[10], (V9TextView) bindings[8],
                (V9TextView) bindings[3], (V9TextView) bindings[1], (V9TextView) bindings[7], (V9TextView) bindings[2],
                (V9TextView) bindings[4], (V9TextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any prior value with the single full-rebind flag, then requestRebind
            // schedules the pass.
            dirtyFlags = 1;

        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass; no view is changed.
            this.dirtyFlags = 0;
        }
    }
}
