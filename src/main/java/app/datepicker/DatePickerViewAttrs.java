package app.datepicker;

import com.selvenia.v9.R;

/**
 * Attribute sets of the date picker's views; the readers use each attribute's position in the set.
 */
public final class DatePickerViewAttrs {
    /** The month view's attributes (res/values/datepicker_attrs.xml, declared in the order MonthViewStyle reads them). */
    public static final int[] DateRangeMonthView = R.styleable.DateRangeMonthView;

    private DatePickerViewAttrs() {
    }
}
