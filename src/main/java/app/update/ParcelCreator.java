package app.update;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import entity.ParcelEntity;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 rebuilds a SkipUpdateParcel, and any other kind rebuilds a ParcelEntity. newArray must
 * use the same mapping.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This reads back the single serialized value written by
                // SkipUpdateParcel.writeToParcel.
                return new SkipUpdateParcel((Function0) parcel.readSerializable());
            default:
                return new ParcelEntity(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new SkipUpdateParcel[size];
            default:
                return new ParcelEntity[size];
        }
    }
}
