/*
 * Binds an event-details layout to fixed view references. The id table places views into a 13-slot
 * array, and the constructor casts nine of them into the superclass's fields and marks everything
 * dirty. With no observable fields and no child bindings, one dirty bit is the whole state, and
 * running the bindings only clears it.
 */
package app.databinding2;

import android.view.View;

public final class EventDetailsBinding2 extends EventDetailsBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids take slots 1 to 12, filling all 13 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvenia.v9.R.id.tvMatchTime, 1);
        sViewsWithIds.put(com.selvenia.v9.R.id.cardView, 2);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvChampionLeague, 3);
        sViewsWithIds.put(com.selvenia.v9.R.id.llEventDetails, 4);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvMatchPK, 5);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvHomeAwayScore, 6);
        sViewsWithIds.put(com.selvenia.v9.R.id.llHomeEvent, 7);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvHomeName, 8);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivImgHome, 9);
        sViewsWithIds.put(com.selvenia.v9.R.id.llAwayEvent, 10);
        sViewsWithIds.put(com.selvenia.v9.R.id.ivImgAway, 11);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvAwayName, 12);
    }

    public EventDetailsBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The include table is null because this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private EventDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.v9.app.common.view.V9TextView) bindings[12]
            , (com.v9.app.common.view.V9TextView) bindings[3]
            , (com.v9.app.common.view.V9TextView) bindings[6]
            , (com.v9.app.common.view.V9TextView) bindings[8]
            , (com.v9.app.common.view.V9TextView) bindings[5]
            , (com.v9.app.common.view.V9TextView) bindings[1]
            );
        // views without a field only get their type checked
        androidx.cardview.widget.CardView card = (androidx.cardview.widget.CardView) bindings[2];
        androidx.appcompat.widget.LinearLayoutCompat awayEventLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        androidx.appcompat.widget.LinearLayoutCompat eventDetailsLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        androidx.appcompat.widget.LinearLayoutCompat homeEventLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        // The root was found at slot 0, not through the id table; its mapping tag is cleared now
        // that the walk has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole binding. Called from the constructor, it
                // replaces the all-ones starting value.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every change report returns false and asks for no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no values to apply, so a rebind only resets the flag and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
