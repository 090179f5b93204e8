/*
 * Binds a match header with a group name, home and away names, images and scores, and a date, with
 * no data expressions. A ten-slot scan collects the views and eight of them go to the base class.
 * After the root's layout tag is cleared, the binding registers itself on the root and marks
 * itself dirty so that a first rebind is scheduled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class EventDetailsBinding extends EventDetailsBaseBinding {
    /**
     * Nine IDs take slots 1 to 9 next to the root in slot 0, which is why the constructor asks for
     * ten slots.
     */
    public static final SparseIntArray eventViewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    public EventDetailsBinding(View view, DataBindingComponent dataBindingComponent) {

        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 10, (ViewDataBinding.IncludedLayouts) null, eventViewIds));

    }


    private EventDetailsBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {

        // Arguments follow the base class's order, not slot order. For example, the first comes
        // from slot 8 (R.id.ivImgAway) and the second from slot 3 (R.id.ivImgHome).
        super(dataBindingComponent, view, (AppCompatImageView) objArr[8], (AppCompatImageView) objArr[3], (V9TextView) objArr[9], (V9TextView) objArr[7], (V9TextView) objArr[6], (V9TextView) objArr[1], (V9TextView) objArr[2], (V9TextView) objArr[5]);
        


        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Starts dirty so that the scheduled rebind runs executeBindings, which here only resets
        // the flag.
        invalidateAll();
    }

    static {
        eventViewIds.put(R.id.tvGroupName, 1);
        eventViewIds.put(R.id.tvHomeName, 2);
        eventViewIds.put(R.id.ivImgHome, 3);
        eventViewIds.put(R.id.llEventDetails, 4);
        eventViewIds.put(R.id.tvHomeScore, 5);
        eventViewIds.put(R.id.tvDate, 6);
        eventViewIds.put(R.id.tvAwayScore, 7);
        eventViewIds.put(R.id.ivImgAway, 8);
        eventViewIds.put(R.id.tvAwayName, 9);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
