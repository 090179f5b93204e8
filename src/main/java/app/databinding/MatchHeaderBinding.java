/*
 * Binding for a match header layout with no binding variables, built on ItemPopularBinding. It
 * maps ten id'd views into slots 1 to 10 and passes eight of them to the base class. Its single
 * dirty bit only marks that the first pass has not yet run, and executeBindings just clears it
 * because there are no expressions to evaluate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;

@SuppressWarnings("unchecked")
public final class MatchHeaderBinding extends ItemPopularBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 come from these ids, and slot 0 is the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLeagueName, 1);
        sViewsWithIds.put(R.id.clTeamInfo, 2);
        sViewsWithIds.put(R.id.ivHomeTeamBadge, 3);
        sViewsWithIds.put(R.id.tvHomeTeamName, 4);
        sViewsWithIds.put(R.id.ivAwayTeamBadge, 5);
        sViewsWithIds.put(R.id.tvHomeTeamScore, 6);
        sViewsWithIds.put(R.id.tvVersus, 7);
        sViewsWithIds.put(R.id.tvAwayTeamScore, 8);
        sViewsWithIds.put(R.id.tvGameTime, 9);
        sViewsWithIds.put(R.id.tvAwayTeamName, 10);
    }

    public MatchHeaderBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 slots cover the root plus the ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private MatchHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 7 (clTeamInfo and tvVersus) are mapped but not passed to the base class. The
        // order of the rest must match the ItemPopularBinding constructor.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.n8.sbk.view.common.N8TextView) bindings[10]
            , (com.n8.sbk.view.common.N8TextView) bindings[8]
            , (com.n8.sbk.view.common.N8TextView) bindings[9]
            , (com.n8.sbk.view.common.N8TextView) bindings[4]
            , (com.n8.sbk.view.common.N8TextView) bindings[6]
            , (com.n8.sbk.view.common.N8TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing is ever rebound from field changes.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view values are set; clearing the flag is all a pass does. After it runs,
            // hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
