/*
 * Parcelable holder of a content string and a CloseReason. Writing stores the string, then the
 * enum ordinal, and the Parcel constructor reads them back in the same order through
 * CloseReason.values().
 */
package chat.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.CloseReason;

public final class SharedItem implements Parcelable {

    public static final Creator<SharedItem> CREATOR = new Creator<SharedItem>() {
        public SharedItem createFromParcel(Parcel parcel) { return new SharedItem(parcel); }
        public SharedItem[] newArray(int size) { return new SharedItem[size]; }
    };
    public final String content;
    public CloseReason type;

    public SharedItem(Parcel parcel) {
        content = parcel.readString();
        type = CloseReason.values()[parcel.readInt()];
    }

    public SharedItem(String str) {
        // Leaves type null; it must be set before writeToParcel, which reads its ordinal.
        content = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int index) {
        parcel.writeString(content);
        parcel.writeInt(type.ordinal());
    }
}
