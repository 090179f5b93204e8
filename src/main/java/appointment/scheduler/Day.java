/*
 * Parcelable pair of a Calendar day and an active flag. Equality requires both an equal Calendar
 * and the same flag, and the hash combines them with the multiplier 31. The Calendar is written
 * with writeValue and the flag as a single byte, 1 for true and 0 for false.
 */
package appointment.scheduler;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class Day implements Parcelable {
    public final Calendar calendarDay;
    public final boolean isActiveDay;
    public static final DayCreator CREATOR;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Day(calendarDay=");
        sb.append(this.calendarDay);
        sb.append(", isActiveDay=");
        return sb.append(this.isActiveDay).append(")").toString();
    }

    public Day(final Calendar calendarDay, final boolean isActiveDay) {
        this.calendarDay = calendarDay;
        this.isActiveDay = isActiveDay;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof Day) {
                final Day day = (Day) o;
                // areEqual handles null on either side. Calendar.equals compares the exact time
                // and calendar settings, not only the date.
                if (!Intrinsics.areEqual(this.calendarDay, day.calendarDay) || this.isActiveDay != day.isActiveDay) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final Calendar calendarDay = this.calendarDay;
        final int n = (calendarDay != null) ? calendarDay.hashCode() : 0;
        // For example, a null calendar with the flag set hashes to 0*31+1 = 1.
        final int n2 = this.isActiveDay ? 1 : 0;
        return n * 31 + n2;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(this.calendarDay);
        parcel.writeByte((byte) (this.isActiveDay ? 1 : 0));
    }

    static {
        CREATOR = new DayCreator();
    }
}
