/*
 * Splits a millisecond count, shifted forward by one minute, into whole days, leftover hours and
 * leftover minutes, and carries the original count with them through an Android Parcel. The parcel
 * constructor and writeToParcel must keep the same field order: three ints, then the long.
 */
package app.chat.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

public final class ElapsedTime implements Parcelable {
    public static final Parcelable.Creator<ElapsedTime> CREATOR = new Parcelable.Creator<ElapsedTime>() {
        public ElapsedTime createFromParcel(Parcel parcel) { return new ElapsedTime(parcel); }
        public ElapsedTime[] newArray(int size) { return new ElapsedTime[size]; }
    };
    public final long timestampMillis;
    public final int days;
    public final int hours;
    public final int minutes;

    /**
     * Adds 60000 ms before splitting, so 5,400,000 (90 minutes) becomes 5,460,000 and gives days
     * 0, hours 1, minutes 31. Hours have the whole days taken off; minutes have the whole hours
     * taken off.
     */
    public ElapsedTime(long timestampMillis) {
        this.timestampMillis = timestampMillis;
        long now = timestampMillis + 60000L;
        this.days = (int) TimeUnit.MILLISECONDS.toDays(now);
        this.hours = (int) (TimeUnit.MILLISECONDS.toHours(now) - (long) (this.days * 24));
        this.minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(now) - TimeUnit.MILLISECONDS.toHours(now) * (long) 60);
    }

    /**
     * Reads in the exact order writeToParcel writes: days, hours, minutes, timestampMillis.
     */
    public ElapsedTime(Parcel parcel) {
        this.days = parcel.readInt();
        this.hours = parcel.readInt();
        this.minutes = parcel.readInt();
        this.timestampMillis = parcel.readLong();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // A Long argument matches when it equals timestampMillis; any other argument falls back to
        // Object's identity comparison.
        return other instanceof Long ? this.timestampMillis == (Long) other : super.equals(other);
    }

    @Override
    public final String toString() {
        // Prints the three parts only, e.g. "0 : 1 : 31"; timestampMillis is left out.
        return this.days + " : " + this.hours + " : " + this.minutes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(this.days);
        parcel.writeInt(this.hours);
        parcel.writeInt(this.minutes);
        parcel.writeLong(this.timestampMillis);
    }
}
