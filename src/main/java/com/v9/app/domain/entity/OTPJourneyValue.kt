/*
 * Models an OTP verification target as either a mobile number or an email, each with a verified
 * flag and an id that defaults to 1 for mobile and 2 for email. Each subtype writes its fields
 * into a Parcel by hand and rebuilds itself through its CREATOR. That CREATOR must read the fields
 * in exactly the order writeToParcel wrote them. isNullOrEmpty lets callers check whether the
 * target's address is blank without matching on the subtype themselves.
 */
package com.v9.app.domain.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class OTPJourneyValue: Parcelable {

    data class Mobile(
        val mobileNumber: String? = null,
        override val isVerified: Boolean = false,
        val id: Int = 1,
        val extraParam: String? = null,
        val extraParam2: String? = null,
        val promotionId: String? = null,
        val promotionText: String? = null
    ): OTPJourneyValue(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(mobileNumber)
            // Booleans are stored as ints, 1 for true and 0 for false, and createFromParcel treats
            // any nonzero value as true.
            out.writeInt(if (isVerified) 1 else 0)
            out.writeInt(id)
            out.writeString(extraParam)
            out.writeString(extraParam2)
            out.writeString(promotionId)
            out.writeString(promotionText)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Mobile> {

                // Reads the fields back in write order: number, verified flag, id, then the four
                // optional strings. Reordering either side would shift every later field.
                override fun createFromParcel(input: Parcel): Mobile {
                    return Mobile(
                        input.readString(),
                        input.readInt() != 0,
                        input.readInt(),
                        input.readString(),
                        input.readString(),
                        input.readString(),
                        input.readString()
                    )
                }

                override fun newArray(size: Int): Array<Mobile?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Email(
        val email: String? = null,
        override val isVerified: Boolean = false,
        val id: Int = 2
    ): OTPJourneyValue(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(email)
            out.writeInt(if (isVerified) 1 else 0)
            out.writeInt(id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Email> {

                override fun createFromParcel(input: Parcel): Email {
                    return Email(
                        input.readString(),
                        input.readInt() != 0,
                        input.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Email?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * This is only the base default, since both subtypes override it with their constructor
     * parameter.
     */
    open val isVerified: Boolean = false

    /**
     * Returns true only when the subtype's address field is null or empty. For example,
     * Email(email = "") gives true and Mobile("0123") gives false.
     */
    fun isNullOrEmpty(): Boolean {
        when(this) {
            is Mobile -> if (mobileNumber.isNullOrEmpty()) return true
            is Email -> if (email.isNullOrEmpty()) return true
        }
        return false
    }
}
