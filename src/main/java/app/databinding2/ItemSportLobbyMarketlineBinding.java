/*
 * Binding for a market-line item whose layout includes two copies of item_sport_marketline_holder
 * as child CardItemBinding objects, alongside three ConstraintLayouts and a title view. The parent
 * keeps its own dirty bits and forwards invalidation, pending-binding checks, the lifecycle owner
 * and execution to both children, so each child rebinds whenever the parent does. A change
 * reported by a child sets that child's bit in mDirtyFlags.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class ItemSportLobbyMarketlineBinding extends ItemSportLobbyMarketlineBindingBase {

    public long mDirtyFlags;
    public static final IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    public ItemSportLobbyMarketlineBinding(View view, DataBindingComponent component) {
        // Six slots: 0 to 2 are the layouts, 3 and 4 the included holders, 5 the title view.
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }
    private ItemSportLobbyMarketlineBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (androidx.constraintlayout.widget.ConstraintLayout) objArr[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) objArr[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) objArr[1], (CardItemBinding) objArr[4]
            , (CardItemBinding) objArr[3], (com.v9.app.common.view.V9TextView) objArr[5]
        );
        this.mDirtyFlags = -1;
        this.firstLayout.setTag(null); 
        this.secondLayout.setTag(null); 
        this.thirdLayout.setTag(null); 
        // Links the children to this parent so they are rebound as part of its binding pass.
        setContainedBinding(this.firstCard);
        setContainedBinding(this.secondCard);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate everything; bits 0x1 and 0x2 belong to firstCard and
                // secondCard.
                mDirtyFlags = 0x4L;
        }
        secondCard.invalidateAll();
        firstCard.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so a clean parent with a dirty card still
        // reports true.
        if (secondCard.hasPendingBindings()) {
            return true;
        }
        if (firstCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondCard.setLifecycleOwner(lifecycleOwner);
        firstCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is firstCard and 1 is secondCard; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCard((CardItemBinding) object, fieldId);
            case 1 :
                return onChangeSecondCard(fieldId);
        }
        return false;
    }
    private boolean onChangeFirstCard(CardItemBinding FirstCard, int fieldId) {
        // Only field id 0 marks the parent dirty; for example, fieldId 0 turns flags 0x0 into 0x1
        // and returns true, while any other id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondCard(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent has no expressions of its own, so executing just clears its flags and runs
        // each child's pending bindings.
        executeBindingsOn(secondCard);
        executeBindingsOn(firstCard);
    }
    /* flag mapping
        flag 0 (0x1L): firstCard
        flag 1 (0x2L): secondCard
        flag 2 (0x4L): null
    flag mapping end*/
    static {
        IncludedLayouts temp = new ViewDataBinding.IncludedLayouts(6);
        // The layout in slot 1 holds an include bound to slot 3, and the layout in slot 2 holds
        // one bound to slot 4.
        temp.setIncludes(1, 
            new String[] {"item_sport_marketline_holder"}, 
            new int[] {3}, 
            new int[] {R.layout.item_sport_marketline_holder});
        temp.setIncludes(2, 
            new String[] {"item_sport_marketline_holder"}, 
            new int[] {4}, 
            new int[] {R.layout.item_sport_marketline_holder});
        sIncludes = temp;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMarketLineTitle, 5);
    }
}
