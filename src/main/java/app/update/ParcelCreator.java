package app.update;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 rebuilds a SkipUpdateParcel (the other kind, a ParcelEntity no file holds or creates, is
 * left out). newArray must use the same mapping.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This reads back the single serialized value written by
                // SkipUpdateParcel.writeToParcel.
                return new SkipUpdateParcel((Function0) parcel.readSerializable());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            default:
                return new SkipUpdateParcel[size];
        }
    }
}
