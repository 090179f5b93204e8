/*
 * Pairs a banner URL with two optional amount texts, made Parcelable by Parcelize-generated code.
 */
package com.v9.app.domain.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class JackpotBanner(
    val jackpotBannerUrl: String,
    val minorJackpotAmount: String?,
    val miniJackpotAmount: String?
): Parcelable
