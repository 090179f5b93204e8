/*
 * Pairs a temporary member's info with whether the OTP selection started from login or signup. It
 * is parcelled by writing the member info first and the enum name after it, and it is read back in
 * the same order.
 */
package com.v9.app.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OtpSelectionSource(
        val memberInfo: TempMemberInfo,
        val from: SourceType
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        this.memberInfo.writeToParcel(out, flags)
        // The enum is stored by name, so valueOf on read throws if the string matches no
        // SourceType, and renaming a constant breaks parcels that were already written.
        out.writeString(this.from.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OtpSelectionSource> {

            override fun createFromParcel(input: Parcel): OtpSelectionSource {
                return OtpSelectionSource(
                    parcelableCreator<TempMemberInfo>().createFromParcel(input),
                    SourceType.valueOf(input.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<OtpSelectionSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class SourceType {
        Login,
        Signup
    }
}
