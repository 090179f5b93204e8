/*
 * Identifies which game list to show, as a sealed Parcelable hierarchy whose four variants each
 * wrap a single enum value. Every variant parcels only that constant's name as a string, and its
 * CREATOR rebuilds it with enumValueOf, so writer and reader must agree on the constant names.
 */
package com.v9.app.domain.type

import android.os.Parcel
import android.os.Parcelable

sealed class GameListType : Parcelable {

    data class Favorite(val type: ProductGroupType) : GameListType() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }

        companion object CREATOR : Parcelable.Creator<Favorite> {
            /**
             * A null string throws NullPointerException through !!, and a name with no matching
             * constant makes enumValueOf throw IllegalArgumentException.
             */
            override fun createFromParcel(parcel: Parcel) = Favorite(enumValueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<Favorite>(size)
        }
    }

    data class CasinoLobbyGame(val type: CasinoGameFilterType) : GameListType() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }

        companion object CREATOR : Parcelable.Creator<CasinoLobbyGame> {
            /**
             * The type argument of enumValueOf is inferred from the constructor parameter, so
             * CasinoGameFilterType needs no explicit mention.
             */
            override fun createFromParcel(parcel: Parcel) = CasinoLobbyGame(enumValueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<CasinoLobbyGame>(size)
        }
    }

    data class MoreLobbyGame(val type: MoreGameFilterType) : GameListType() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }

        companion object CREATOR : Parcelable.Creator<MoreLobbyGame> {
            /**
             * Same string-to-constant path as the other variants, with the same failures on null
             * or unknown names.
             */
            override fun createFromParcel(parcel: Parcel) = MoreLobbyGame(enumValueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<MoreLobbyGame>(size)
        }
    }

    data class ProductGame(val product: Product) : GameListType() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the name is stored; any properties of the Product constant come back from the
            // enum itself when it is read.
            parcel.writeString(product.name)
        }

        companion object CREATOR : Parcelable.Creator<ProductGame> {
            override fun createFromParcel(parcel: Parcel) = ProductGame(enumValueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<ProductGame>(size)
        }
    }

}
