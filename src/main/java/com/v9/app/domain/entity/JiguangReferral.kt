/*
 * A Parcelize-generated Parcelable that groups two codes, a domain and a Long timestamp.
 */
package com.v9.app.domain.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class JiguangReferral(
    val affCode: String,
    val rafCode: String,
    val domain: String,
    val timestamp: Long
) : Parcelable
