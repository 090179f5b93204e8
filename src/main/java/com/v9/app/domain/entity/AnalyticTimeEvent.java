/*
 * A named analytics event with a timestamp and a Parcelable payload, written to and read from a
 * Parcel field by field.
 */
package com.v9.app.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class AnalyticTimeEvent
implements Parcelable {
    public static final Parcelable.Creator<AnalyticTimeEvent> CREATOR = new Creator();
    private final String name;
    private final Parcelable params;
    private final Date time;

    public AnalyticTimeEvent(String name, Date date, Parcelable parcelable) {
        this.name = name;
        this.time = date;
        this.params = parcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getName() {
        return this.name;
    }

    public final Parcelable getParams() {
        return this.params;
    }

    public final Date getTime() {
        return this.time;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written in the order name, time, params; createFromParcel reads them back in this same
        // order, so both must change together.
        out.writeString(this.name);
        out.writeSerializable(this.time);
        out.writeParcelable(this.params, flags);
    }

    public static final class Creator
    implements Parcelable.Creator<AnalyticTimeEvent> {
        @Override
        public final AnalyticTimeEvent createFromParcel(Parcel parcel) {
            // The payload is read with this class's class loader, and a time or params written as
            // null comes back as null.
            return new AnalyticTimeEvent(parcel.readString(), (Date)parcel.readSerializable(), parcel.readParcelable(AnalyticTimeEvent.class.getClassLoader()));
        }

        @Override
        public final AnalyticTimeEvent[] newArray(int size) {
            return new AnalyticTimeEvent[size];
        }
    }
}
