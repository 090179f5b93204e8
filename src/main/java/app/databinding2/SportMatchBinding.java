/*
 * Binds a sport match card that embeds four copies of item_sport_marketline_holder, each inside
 * its own ConstraintLayout, next to title, time, team images, names and scores. The scan places
 * the four child bindings in slots 5 to 8, and the constructor attaches each one to this binding.
 * Dirty state is a bit mask: bits 1, 2, 4 and 8 for field IDs 0 to 3, and 16 for a full
 * invalidate. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner also
 * forward to all four children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class SportMatchBinding extends OrderDetailBinding {
    /**
     * Tells mapBindings that the views in slots 1 to 4 each hold one include of
     * R.layout.item_sport_marketline_holder, and that the include bindings go into slots 5 to 8.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Covers only plain views in slots 9 to 23, because slots 0 to 8 are the root, the include
     * parents and the include bindings. That makes 24 slots.
     */
    public static final SparseIntArray sportMatchViewIds;
    public long dirtyFlags = -1;

    public SportMatchBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 24, includedLayouts, sportMatchViewIds));

    }


    private SportMatchBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {

        // The four CardItemBinding arguments come from slots 7, 5, 8 and 6. These slots hold the
        // child bindings created for the includes, not plain views.
        super(dataBindingComponent, view, (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[2], (CardItemBinding) objArr[7], (CardItemBinding) objArr[5], (CardItemBinding) objArr[8], (CardItemBinding) objArr[6], (AppCompatImageView) objArr[16], (AppCompatImageView) objArr[11], (AppCompatImageView) objArr[21], (V9TextView) objArr[12], (V9TextView) objArr[9], (V9TextView) objArr[22], (V9TextView) objArr[17], (V9TextView) objArr[23], (V9TextView) objArr[18]);


        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Links each child to this binding, so a child's rebind request is routed here.
        setContainedBinding(this.includeFirst);
        setContainedBinding(this.includeSecond);
        setContainedBinding(this.includeThird);
        setContainedBinding(this.includeFourth);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        IncludedLayouts layouts = new IncludedLayouts(24);
        includedLayouts = layouts;
        layouts.setIncludes(1, new String[]{"item_sport_marketline_holder"}, new int[]{5}, new int[]{R.layout.item_sport_marketline_holder});
        includedLayouts.setIncludes(2, new String[]{"item_sport_marketline_holder"}, new int[]{6}, new int[]{R.layout.item_sport_marketline_holder});
        includedLayouts.setIncludes(3, new String[]{"item_sport_marketline_holder"}, new int[]{7}, new int[]{R.layout.item_sport_marketline_holder});
        includedLayouts.setIncludes(4, new String[]{"item_sport_marketline_holder"}, new int[]{8}, new int[]{R.layout.item_sport_marketline_holder});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sportMatchViewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvMatchTitle, 9);
        sportMatchViewIds.put(R.id.llMatchTime, 10);
        sportMatchViewIds.put(R.id.ivPlay, 11);
        sportMatchViewIds.put(R.id.tvMatchTime, 12);
        sportMatchViewIds.put(R.id.tvHandicapTitle, 13);
        sportMatchViewIds.put(R.id.tvOUTitle, 14);
        sportMatchViewIds.put(R.id.llTeamHome, 15);
        sportMatchViewIds.put(R.id.ivImgHome, 16);
        sportMatchViewIds.put(R.id.tvNameHome, 17);
        sportMatchViewIds.put(R.id.tvScoreHome, 18);
        sportMatchViewIds.put(R.id.clAway, 19);
        sportMatchViewIds.put(R.id.llTeamAway, 20);
        sportMatchViewIds.put(R.id.ivTeamAway, 21);
        sportMatchViewIds.put(R.id.tvNameAway, 22);
        sportMatchViewIds.put(R.id.tvScoreAway, 23);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field ID and i2 the property ID. For field IDs 0 to 3, only a
        // whole-object change (property 0) sets a bit and returns true, which asks for a rebind;
        // anything else returns false. For example, field 2 with property 0 ORs 4 into dirtyFlags,
        // turning 16 into 20.
        switch (i) {
            case 0:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        return true;
                    }
                }
                return false;
            case 1:
                return onMarketLine1(i2);
            case 2:
                return onMarketLine2(i2);
            case 3:
                return onMarketLine3(i2);
            default:
                return false;
        }
    }

    public final boolean onMarketLine1(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onMarketLine3(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onMarketLine2(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every bit under the lock first, then runs the children's bindings outside it,
            // so a change that arrives meanwhile is recorded again rather than wiped.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.includeSecond);
        executeBindingsOn(this.includeFourth);
        executeBindingsOn(this.includeFirst);
        executeBindingsOn(this.includeThird);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Even when no bit is set here, a child with pending work makes this return true.
        if (this.includeSecond.hasPendingBindings()) {
            return true;
        }
        if (this.includeFourth.hasPendingBindings()) {
            return true;
        }
        if (this.includeFirst.hasPendingBindings()) {
            return true;
        }
        if (this.includeThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, which replaces any per-field bits. Each child is then invalidated
            // before a single rebind is requested.
            this.dirtyFlags = 16;
        }
        this.includeSecond.invalidateAll();
        this.includeFourth.invalidateAll();
        this.includeFirst.invalidateAll();
        this.includeThird.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Gives every child the same owner, so the includes follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeSecond.setLifecycleOwner(lifecycleOwner);
        this.includeFourth.setLifecycleOwner(lifecycleOwner);
        this.includeFirst.setLifecycleOwner(lifecycleOwner);
        this.includeThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
