package appointment.scheduler;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.support.p_2;

/**
 * Reading is handed to AppointmentInfo's parcel constructor. newArray gives typed arrays for
 * Parcel.
 */
public final class AppointmentInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        p_2.j(parcel, "parcel");
        return new AppointmentInfo(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AppointmentInfo[n];
    }
}
