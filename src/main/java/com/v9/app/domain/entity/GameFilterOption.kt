/*
 * Describes one selectable filter or sort entry and lets it travel between Android components as a
 * Parcelable. writeToParcel lays the fields out in declaration order, and the nested Creator must
 * read them back in exactly that order. isSelected is the only mutable field, so selection changes
 * in place.
 */
package com.v9.app.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class GameFilterOption(
    val id: String,
    val title: String? = null,
    val icon: Int? = null,
    val count: Int? = null,
    var isSelected : Boolean = false,
    val titleRes: Int? = null,
    val sequence: Int? = null,
    val isNew: Boolean = false
) : Parcelable {

    // Nullable ints are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id goes first and is read back with a non-null assertion, which holds because id is a
        // non-null String; title may be null.
        parcel.writeString(id)
        parcel.writeString(title)
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        // Booleans are written as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        if (titleRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleRes)
        }
        if (sequence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        }
        parcel.writeInt(if (isNew) 1 else 0)
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameFilterOption> {
        override fun createFromParcel(parcel: Parcel): GameFilterOption {
            // Each nullable entry reads the flag first and then the value only when the flag is
            // non-zero, so 1 then 42 yields icon 42 while a lone 0 yields null.
            return GameFilterOption(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GameFilterOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val SortByRecommended : String = "SortByRecommended"
        const val SortByAToZ : String = "SortByAToZ"
        const val SortByRTP : String = "SortByRTP"

        @JvmField
        val CREATOR: Parcelable.Creator<GameFilterOption> = Creator()
    }
}
