/*
 * Rebuilds a Week from a Parcel by reading its list with Day's class loader, which lets the Day
 * entries be unparcelled. newArray returns a Week array of n null slots.
 */
package appointment.scheduler;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WeekCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        final ArrayList list = new ArrayList<>();
        parcel.readList(list, Day.class.getClassLoader());
        return new Week(list);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new Week[n];
    }
}
