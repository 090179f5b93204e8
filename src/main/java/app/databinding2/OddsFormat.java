/*
 * Gives typed access to a date-range picker layout: start and end date inputs, a selected-range
 * text, a month row with previous and forward buttons, a ViewPager2 of calendar pages and an apply
 * button. The constructor sets up ViewDataBinding with zero observable local fields and stores
 * every view once in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding CalendarBinding: the views it hands up, named by their ids. */
public abstract class OddsFormat extends ViewDataBinding {
    public final V9Button btnApply;
    public final ConstraintLayout clCalenderFormat;
    public final ConstraintLayout clDateFormat;
    public final V9TextView currentDateLabel;
    /**
     * etEndDate precedes etStartDate in both the fields and the constructor. Both are V9InputView,
     * so a swapped call compiles but crosses start and end.
     */
    public final V9InputView etEndDate;
    public final V9InputView etStartDate;
    /**
     * forwardButton is an ImageView while previousButton is an ImageButton, so the two navigation
     * controls offer different APIs.
     */
    public final ImageView forwardButton;
    public final LinearLayoutCompat llMonth;
    public final ImageButton previousButton;
    public final V9TextView tvSelectedDateRange;
    public final ViewPager2 vpCalendar;

    protected OddsFormat(Object bindingComponent, View root, V9Button btnApply, ConstraintLayout clCalenderFormat, ConstraintLayout clDateFormat, V9TextView currentDateLabel, V9InputView etEndDate, V9InputView etStartDate, ImageView forwardButton, LinearLayoutCompat llMonth, ImageButton previousButton, V9TextView tvSelectedDateRange, ViewPager2 vpCalendar) {
        super(bindingComponent, root, 0);
        this.btnApply = btnApply;
        this.clCalenderFormat = clCalenderFormat;
        this.clDateFormat = clDateFormat;
        this.currentDateLabel = currentDateLabel;
        this.etEndDate = etEndDate;
        this.etStartDate = etStartDate;
        this.forwardButton = forwardButton;
        this.llMonth = llMonth;
        this.previousButton = previousButton;
        this.tvSelectedDateRange = tvSelectedDateRange;
        this.vpCalendar = vpCalendar;
    }
}
