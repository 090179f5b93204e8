package appointment.scheduler;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads an AppointmentSlot in the order writeToParcel writes it: type, id, start and end time,
 * title, description, image URL.
 */
public final class AppointmentSlotCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new AppointmentSlot(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(),
                parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AppointmentSlot[n];
    }
}
