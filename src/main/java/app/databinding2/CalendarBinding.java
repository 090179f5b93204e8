/*
 * Looks up the views of a calendar layout: a header with previous and forward buttons and a month
 * label, start and end date inputs, weekday labels, a ViewPager2 and a footer with an apply
 * button. mapBindings fills a 23-slot array, with the root at 0 and the ids at 1 to 22. Eleven of
 * those slots are passed to the parent class; the rest are located but not kept. The constructor
 * tags the root and requests a bind, and each pass merely clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class CalendarBinding extends OddsFormat {

    /**
     * Each id's value is its slot in the array returned by mapBindings, so the count given to
     * mapBindings must exceed the highest slot, here 22.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Nonzero means a rebind is pending; the -1 lasts only until the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clCalendarHeader, 1);
        viewIdMap.put(R.id.previousButton, 2);
        viewIdMap.put(R.id.forwardButton, 3);
        viewIdMap.put(R.id.llMonth, 4);
        viewIdMap.put(R.id.currentDateLabel, 5);
        viewIdMap.put(R.id.clDateFormat, 6);
        viewIdMap.put(R.id.etStartDate, 7);
        viewIdMap.put(R.id.etEndDate, 8);
        viewIdMap.put(R.id.clCalenderFormat, 9);
        viewIdMap.put(R.id.abbreviationsBar, 10);
        viewIdMap.put(R.id.sundayLabel, 11);
        viewIdMap.put(R.id.mondayLabel, 12);
        viewIdMap.put(R.id.tuesdayLabel, 13);
        viewIdMap.put(R.id.wednesdayLabel, 14);
        viewIdMap.put(R.id.thursdayLabel, 15);
        viewIdMap.put(R.id.fridayLabel, 16);
        viewIdMap.put(R.id.saturdayLabel, 17);
        viewIdMap.put(R.id.vpCalendarHost, 18);
        viewIdMap.put(R.id.vpCalendar, 19);
        viewIdMap.put(R.id.clFooter, 20);
        viewIdMap.put(R.id.tvSelectedDateRange, 21);
        viewIdMap.put(R.id.btnApply, 22);
    }

    public CalendarBinding(@NonNull View view, @NonNull DataBindingComponent dbComponent) {
        // Slot 0 is kept for the root view, so the array holds 1 + 22 = 23 entries.
        this(dbComponent, view, ViewDataBinding.mapBindings(dbComponent, view, 23,
                null, viewIdMap));
    }

    private CalendarBinding(DataBindingComponent dbComponent, View view, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 22
        // (btnApply) comes first and slot 19 (vpCalendar) last. Reordering or renumbering the map
        // assigns views to the wrong fields or fails a cast. Slots such as the weekday labels 11
        // to 17 are not forwarded.
        super(dbComponent, view, (V9Button) bindings[22], (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[6], (V9TextView) bindings[5], (V9InputView) bindings[8],
                (V9InputView) bindings[7], (ImageView) bindings[3], (LinearLayoutCompat) bindings[4],
                (ImageButton) bindings[2], (V9TextView) bindings[21], (ViewPager2) bindings[19]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so any earlier state collapses into one pending flag
            // before requestRebind schedules the pass.
            dirtyFlags = 1;

        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks this binding dirty.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
