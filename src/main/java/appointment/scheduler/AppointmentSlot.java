/*
 * Immutable parcelable value for one appointment slot, holding a type, id, start and end times,
 * title, description and image URL. Equality and hashing use only type, id and the two times, so
 * slots that differ only in title, description or image are equal. writeToParcel writes all seven
 * fields in a fixed order, and a reader must consume them in that same order.
 */
package appointment.scheduler;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;


public final class AppointmentSlot implements Parcelable {
    /**
     * Android uses this creator to rebuild slots from a Parcel. It is assigned in the static
     * block.
     */
    public static final AppointmentSlotCreator CREATOR;
    public final String type;
    public final String id;
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String description;
    public final String imageUrl;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AppointmentSlot(type=");
        sb.append(this.type);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", imageURL=");
        return sb.append(this.imageUrl).append(")").toString();
    }

    public AppointmentSlot(final String type, final String id, final long startTime, final long endTime, final String title, final String description, final String imageUrl) {
        this.type = type;
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof AppointmentSlot) {
            final AppointmentSlot appointmentSlot = (AppointmentSlot) o;
            // Title, description and imageUrl are left out here, matching hashCode, so equal slots
            // always hash alike.
            if (Intrinsics.areEqual(appointmentSlot.type, this.type)
                    && Intrinsics.areEqual(appointmentSlot.id, this.id)
                    && appointmentSlot.startTime == this.startTime
                    && appointmentSlot.endTime == this.endTime) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final String type = this.type;
        final int n = (type != null) ? type.hashCode() : 0;
        final String id = this.id;
        final int n2 = (id != null) ? id.hashCode() : 0;
        final long startTime = this.startTime;
        final long endTime = this.endTime;
        // Combines the fields with the multiplier 31, and a null string adds 0. Each long is
        // folded to an int by XOR of its high and low halves, so a startTime of 5 contributes 5.
        return ((n * 31 + n2) * 31 + (int)(startTime ^ startTime >>> 32)) * 31 + (int)(endTime ^ endTime >>> 32);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order is type, id, startTime, endTime, title, description, imageUrl.
        // Reordering these lines breaks reading of the parcel.
        parcel.writeString(this.type);
        parcel.writeString(this.id);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.imageUrl);
    }

    static {
        CREATOR = new AppointmentSlotCreator();
    }
}
