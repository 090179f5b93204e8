/*
 * Records a moment as two microsecond readings, one from the wall clock and one from the monotonic
 * elapsed-realtime clock, and can be sent through a Parcel. Durations use the elapsed clock, so
 * changes to the wall clock do not affect them. refresh rewrites both readings in place.
 */
package view;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;


public final class Timestamp implements Parcelable {

    public static final Creator<Timestamp> CREATOR = new Creator<Timestamp>() {
        @Override
        public Timestamp createFromParcel(Parcel parcel) {
            // Reads the values in the same order writeToParcel writes them: wall time first, then
            // elapsed time.
            return new Timestamp(parcel.readLong(), parcel.readLong());
        }

        @Override
        public Timestamp[] newArray(int size) {
            return new Timestamp[size];
        }
    };

    public long wallTime;
    public long elapsedTime;


    public Timestamp() {
        // Milliseconds are scaled up, so 1500 ms becomes 1500000 µs, while nanoseconds are
        // truncated, so 2500 ns becomes 2 µs.
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }

    public Timestamp(long wallTime, long elapsedTime) {
        this.wallTime = wallTime;
        this.elapsedTime = elapsedTime;
    }


    public long getWallTime() {
        return wallTime;
    }

    /**
     * Returns the number of microseconds elapsed since this timestamp.
     */
    public long elapsedSince() {
        Timestamp now = new Timestamp();
        // Only the elapsed readings are compared. For example, 5000000 now minus 3000000 stored
        // gives 2000000 µs.
        return now.elapsedTime - this.elapsedTime;
    }

    public void refresh() {
        wallTime = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        elapsedTime = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(wallTime);
        parcel.writeLong(elapsedTime);
    }
}
