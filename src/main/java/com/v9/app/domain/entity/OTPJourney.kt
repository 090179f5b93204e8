/*
 * Carries an OTP flow's type and value, plus optional member or withdrawal data, as a Parcelable;
 * getActionType turns the type into its numeric action id.
 */
package com.v9.app.domain.entity

import android.os.Parcelable

import com.v9.app.domain.type.OTPJourneyType

import kotlinx.parcelize.Parcelize

@Parcelize
data class OTPJourney(
    val journeyType: OTPJourneyType,
    val value: OTPJourneyValue,
    val memberInfo: TempMemberInfo? = null,
    val createWithdrawalInfo: TempCreateWithdrawalInfo?= null
) : Parcelable {

    fun getActionType(): Int {
        val actionType = when(journeyType) {
            OTPJourneyType.SettingEditEmail -> {
                // With no stored email (null or empty) the id stays SettingEditEmail's; otherwise
                // VerifyEmail's id is used.
                if(memberInfo?.email.isNullOrEmpty()) OTPJourneyType.SettingEditEmail else OTPJourneyType.VerifyEmail
            }
            // Claiming a promotion sends the same action id as editing the phone.
            OTPJourneyType.SettingEditPhone,
            OTPJourneyType.SettingClaimPromotion-> {
                OTPJourneyType.SettingEditPhone
            }
            else -> journeyType
        }
        return actionType.id
    }
}
