/*
 * Checks how MonthViewStyle reads its settings from an AttributeSet built with Robolectric. These
 * are the week offset, the range mode given as the string "single" and the range-enabled flag. A
 * second case shows that an offset of 7 makes the constructor throw a MessageException, whose
 * message lists the allowed values 0 to 6 and their weekdays.
 */
package app.datepicker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.util.AttributeSet;

import com.selvenia.v9.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The month view's style read from XML attributes: the week offset range and the range mode by position. */
@RunWith(RobolectricTestRunner.class)
public class MonthViewStyleTest {
    /**
     * The application context serves every style built in this class.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void takesTheOffsetAndTheModeFromTheAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.month_week_offset, "1")
                .addAttribute(R.attr.month_range_mode, "single")
                .addAttribute(R.attr.month_range_enabled, "false")
                .build();

        MonthViewStyle style = new MonthViewStyle(context, attrs);

        assertEquals(1, style.weekOffset);
        assertEquals(RangeMode.SINGLE, style.rangeMode);
        assertFalse(style.rangeEnabled);
        // No attribute sets daysInWeek, so 7 comes from the style itself.
        assertEquals(7, style.daysInWeek);
    }

    @Test
    public void refusesAnOffsetPastSaturday() {
        // 7 is one past the top of the 0 to 6 range that the error message names.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.month_week_offset, "7").build();

        MessageException e = assertThrows(MessageException.class, () -> new MonthViewStyle(context, attrs));
        assertEquals("Week offset can only be between 0 to 6. 0->Sun, 1->Mon, 2->Tue, 3->Wed, 4->Thu, 5->Fri, 6->Sat",
                e.getMessage());
    }
}
