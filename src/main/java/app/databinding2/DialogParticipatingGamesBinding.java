/*
 * Binding for a layout with a ConstraintLayout root, a close ImageView and a RecyclerView: the
 * constructor locates views by id into slots, hands the image and the list to
 * ImageRecyclerBaseBinding, and marks itself dirty. The layout binds no expressions or variables,
 * so executeBindings only clears mDirtyFlags, and hasPendingBindings stays true from construction
 * or invalidateAll until the next executeBindings.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class DialogParticipatingGamesBinding extends ImageRecyclerBaseBinding {

    public long mDirtyFlags;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    public DialogParticipatingGamesBinding(View view, DataBindingComponent component) {
        // Four slots: the root plus the three ids registered in sViewsWithIds.
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }
    private DialogParticipatingGamesBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (android.widget.ImageView) objArr[1], (androidx.recyclerview.widget.RecyclerView) objArr[3]
        );
        // -1 sets every bit; invalidateAll right after narrows the flags to 0x1 and requests the
        // first rebind.
        this.mDirtyFlags = -1;
        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null); 
        // Attaches this binding to the root view once the root's own tag has been cleared.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvParticipateGameTitle, 2);
        sViewsWithIds.put(R.id.rvParticipatingGames, 3);
    }
}
