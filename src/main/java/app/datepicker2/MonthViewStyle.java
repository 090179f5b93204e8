/*
 * Builds the drawing settings for a month view: colors and text sizes come first from app
 * resources, and range options from fixed defaults. When XML attributes are given, each value is
 * then overridden from the DateRangeMonthView styled attributes, and the week offset and range
 * mode are checked or looked up. The resulting public fields are read by whatever draws the month.
 */
package app.datepicker2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.datepicker.DatePickerViewAttrs;

import com.selvenia.v9.R;

public final class MonthViewStyle implements DatePickerStyle {

    /**
     * Defaults are read from resources first so that each getColor or getDimension call below can
     * fall back to them when the attribute is absent.
     */
    public MonthViewStyle(Context context, AttributeSet attrs) {
        this.weekTitleColor = ContextCompat.getColor(context, R.color.lp_datepicker_weekday_title_color);
        this.rangeBgColor = ContextCompat.getColor(context, R.color.lp_datepicker_range_bg_color);
        this.selectedCircleColor = ContextCompat.getColor(context, R.color.lp_datepicker_selected_date_circle_color);
        this.selectedDateColor = ContextCompat.getColor(context, R.color.lp_datepicker_selected_date_color);
        this.defaultDateColor = ContextCompat.getColor(context, R.color.lp_datepicker_default_date_color);
        this.disableDateColor = ContextCompat.getColor(context, R.color.lp_datepicker_disable_date_color);
        this.rangedDateColor = ContextCompat.getColor(context, R.color.lp_datepicker_ranged_date_color);
        this.weekTextSize = context.getResources().getDimension(R.dimen.text_size_week);
        this.dateTextSize = context.getResources().getDimension(R.dimen.text_size_date);
        // With no attrs, range is enabled in FREE_RANGE mode, weekOffset stays 0 and typeface
        // stays null.
        this.rangeEnabled = true;
        this.rangeMode = RangeMode.FREE_RANGE;
        this.daysInWeek = 7;

        // A null attrs skips all overrides and keeps only the resource defaults.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, DatePickerViewAttrs.DateRangeMonthView, 0, 0);

            try {
                array.getDrawable(5);
                this.weekTitleColor = array.getColor(12, this.weekTitleColor);
                this.rangeBgColor = array.getColor(6, this.rangeBgColor);
                this.selectedCircleColor = array.getColor(8, this.selectedCircleColor);
                // The fallback is the literal true, not the current field, though both are true at
                // this point.
                this.rangeEnabled = array.getBoolean(4, true);
                this.weekTextSize = array.getDimension(11, this.weekTextSize);
                this.dateTextSize = array.getDimension(10, this.dateTextSize);
                this.selectedDateColor = array.getColor(9, this.selectedDateColor);
                this.defaultDateColor = array.getColor(2, this.defaultDateColor);
                this.rangedDateColor = array.getColor(7, this.rangedDateColor);
                this.disableDateColor = array.getColor(3, this.disableDateColor);
                int offset = array.getColor(13, 0);
                // Only 0 to 6 pass; for example 3 is stored, while 7 or -1 throws MessageException
                // before weekOffset or rangeMode is assigned.
                if (offset < 0 || offset > 6) {
                    throw new MessageException("Week offset can only be between 0 to 6. 0->Sun, 1->Mon, 2->Tue, 3->Wed, 4->Thu, 5->Fri, 6->Sat");
                }
                this.weekOffset = offset;
                // The integer is used as an ordinal: 0 gives FREE_RANGE, 1 SINGLE, 2 FIXED_RANGE,
                // and any other value throws ArrayIndexOutOfBoundsException.
                this.rangeMode = RangeMode.values()[array.getInt(1, 0)];
            } finally {
                // Recycling in finally returns the TypedArray even when the offset check throws.
                array.recycle();
            }
        }
    }

    /**
     * Never assigned in this class, so it stays null unless set from outside.
     */
    public Typeface typeface;

    public int weekTitleColor;

    public int rangeBgColor;

    public int selectedCircleColor;

    public int selectedDateColor;

    public int defaultDateColor;

    public int disableDateColor;

    public int rangedDateColor;

    public float weekTextSize;

    public float dateTextSize;

    public boolean rangeEnabled;

    public RangeMode rangeMode;

    public int daysInWeek;

    public int weekOffset;
}
