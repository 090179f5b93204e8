/*
 * Parcelable creator for AppointmentInfo. createFromParcel rebuilds an instance from a non-null
 * Parcel through the AppointmentInfo Parcel constructor, and newArray returns a typed array of n
 * null slots.
 */
package appointment.scheduler;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new AppointmentInfo(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AppointmentInfo[n];
    }
}
