/*
 * Writes a Week of two days and then an AppointmentSlot into one Parcel, rewinds it, and reads
 * both back through their CREATORs in the same order. The Week read back must equal the original
 * and keep its second day inactive. The slot is compared through toString.
 */
package appointment.scheduler;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeekParcelTest {

    @Test
    public void weekOfDaysAndASlotComeBackFromAParcel() {
        ArrayList<Day> days = new ArrayList<>();
        days.add(new Day(new GregorianCalendar(2026, Calendar.DECEMBER, 14), true));
        days.add(new Day(new GregorianCalendar(2026, Calendar.DECEMBER, 15), false));
        Week week = new Week(days);
        AppointmentSlot slot = new AppointmentSlot("visit", "s1", 1000L, 2000L, "Call", "desc", "https://img.example/a.png");

        Parcel parcel = Parcel.obtain();
        week.writeToParcel(parcel, 0);
        slot.writeToParcel(parcel, 0);
        // After writing, the position sits at the end of the data, so it must return to zero;
        // reading the Week before the slot matches the write order.
        parcel.setDataPosition(0);
        Week readWeek = (Week) Week.CREATOR.createFromParcel(parcel);
        AppointmentSlot readSlot = (AppointmentSlot) AppointmentSlot.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(week, readWeek);
        assertEquals(false, ((Day) readWeek.days.get(1)).isActiveDay);
        // Compared by toString, so this only covers the fields toString shows.
        assertEquals(slot.toString(), readSlot.toString());
    }
}
