/*
 * Carries an onSkipUpdate callback through a Bundle by writing it as a Serializable;
 * ParcelCreator(0) reads it back into a new instance.
 */
package app.update;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class SkipUpdateParcel implements Parcelable {
    public final Function0 onSkipUpdate;
    public static final Parcelable.Creator<SkipUpdateParcel> CREATOR = new ParcelCreator(0);

    public SkipUpdateParcel(Function0 onSkipUpdate) {
        Intrinsics.checkNotNullParameter(onSkipUpdate, "onSkipUpdate");
        this.onSkipUpdate = onSkipUpdate;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The cast throws ClassCastException unless the callback object also implements
        // Serializable.
        out.writeSerializable((Serializable) this.onSkipUpdate);
    }
}
