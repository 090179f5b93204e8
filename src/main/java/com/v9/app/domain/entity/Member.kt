/*
 * Holds a member's account profile, verification flags, VIP detail and balance, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes every field in constructor
 * order, encodes booleans as ints and hands the nested VIP detail to its own writeToParcel.
 * Creator.createFromParcel reads the values back in exactly that order, so any change to one side
 * must be mirrored in the other.
 */
package com.v9.app.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property except accountBalance must be supplied, since only accountBalance has a default
 * of 0.0; preferredLanguage and accountBalance are var, so they can change after construction.
 */
data class Member(
    /**
     * 玩家账号
     */
    val memberName: String,
    /**
     * 玩家已綁定的銀行卡數量
     */
    val bankcardCount: Int,
    /**
     * 玩家的货币Code
     */
    val currencyCode: String,
    /**
     * 生日
     */
    val dateOfBirth: String?,
    /**
     * 玩家邮箱地址
     */
    val email: String,
    /**
     * 玩家使用的语言编号
     */
    var preferredLanguage: String,

    val fullName: String?,

    val loginTime: String,
    /**
     * 会员层级
     */
    val memberLevel: Int,
    /**
     * 会员状态 3.停用
     */
    val memberStatus: Int,
    /**
     * 玩家手机号码。
     */
    val phoneNumber: String,
    /**
     * 玩家E-mail 验證狀態
     */
    val emailVerified: Boolean,
    /**
     * 玩家手机号码验证状态
     */
    val phoneNumberVerified: Boolean,
    /**
     * 玩家個人資料认证状态
     */
    val profileVerified: Boolean,
    /**
     * 玩家銀行卡验证状态
     */
    val bankcardVerified: Boolean,

    /**
     * 玩家称谓
     */
    val salutation: String,

    val vipLevelDetail: VipLevelDetail,

    val result: Boolean,

    /**
     * 玩家用户余额
     */
    var accountBalance: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 判断是否已经添加个人资料
     */
    fun isFullNameAndDOBAdded() = !fullName.isNullOrEmpty() && !dateOfBirth.isNullOrEmpty()

    /**
     * 判断邮箱或手机号是否为空
     */
    fun isPhoneOrEmailEmpty() = phoneNumber.isEmpty() || email.isEmpty()

    /**
     * 判断会员状态是否被停用
     */
    fun isSuspend() = memberStatus == 3

    /**
     * dateOfBirth and fullName may be null here, which writeString accepts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(memberName)
        out.writeInt(bankcardCount)
        out.writeString(currencyCode)
        out.writeString(dateOfBirth)
        out.writeString(email)
        out.writeString(preferredLanguage)
        out.writeString(fullName)
        out.writeString(loginTime)
        out.writeInt(memberLevel)
        out.writeInt(memberStatus)
        out.writeString(phoneNumber)
        // Each flag becomes 1 for true and 0 for false; the reader treats any nonzero int as true.
        out.writeInt(if (emailVerified) 1 else 0)
        out.writeInt(if (phoneNumberVerified) 1 else 0)
        out.writeInt(if (profileVerified) 1 else 0)
        out.writeInt(if (bankcardVerified) 1 else 0)
        out.writeString(salutation)
        // The VIP detail is written inline at this position, and the reader calls
        // VipLevelDetail.CREATOR at the matching position.
        vipLevelDetail.writeToParcel(out, flags)
        out.writeInt(if (result) 1 else 0)
        out.writeDouble(accountBalance)
    }

    class Creator : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            // Arguments are read positionally; every non-null String is unwrapped with !!, so a
            // null in those slots throws NullPointerException, while the 4th and 7th reads
            // (dateOfBirth, fullName) stay nullable.
            return Member(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                VipLevelDetail.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readDouble()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Member> = Creator()
    }
}
