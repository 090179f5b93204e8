/*
 * Parcelable wrapper around a list of days. Equality, hashing and toString all delegate to the
 * list, so two weeks with equal lists are equal. The list is written with writeList, and
 * WeekCreator reads it back with Day's class loader.
 */
package appointment.scheduler;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Week implements Parcelable {
    public final ArrayList days;
    public static final WeekCreator CREATOR;

    public Week(final ArrayList days) {
        this.days = days;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof Week) {
                final Week week = (Week) o;
                if (!Intrinsics.areEqual(this.days, week.days)) {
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
        final ArrayList days = this.days;
        // A null list hashes to 0, which is consistent with equals, since areEqual treats two null
        // lists as equal.
        return (days != null) ? days.hashCode() : 0;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Week(days=");
        sb.append(this.days);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each element goes through writeValue, so Day entries are written as Parcelables and need
        // Day's class loader to be read back.
        parcel.writeList(this.days);
    }

    static {
        CREATOR = new WeekCreator();
    }
}
