package com.v9.app.domain.type

import android.os.Parcelable
import com.v9.app.domain.entity.LaunchGameProductInfo

/**
 * An event for the analytics store (AnalyticManager): each kind names the collection it is written to and carries
 * what is recorded with it.
 */
sealed class AnalyticEventType {
    /** A tap on the named view. */
    data class Click(val viewName: String) : AnalyticEventType()

    /** Fields of the member's document; isUpdate merges them into it instead of replacing it. */
    data class MemberInfo(val info: Map<String, Any?>, val isUpdate: Boolean) : AnalyticEventType()

    /** An event of a collection of its own, with optional parameters. */
    data class Action(
        val collectionName: String,
        val eventName: String,
        val eventParams: Map<String, Any?>? = null,
    ) : AnalyticEventType()

    /** A screen shown; screenName is its class name (only the part after the last dot is kept). */
    data class ScreenView(val screenName: String) : AnalyticEventType()

    /** Log-in (with the method used), log-out or an invalid session. */
    data class Session(val type: AnalyticSessionType, val loginMethod: String? = null) : AnalyticEventType()

    /** A step of a deposit, with the data of that step. */
    data class Deposit(val action: String, val data: Parcelable? = null) : AnalyticEventType()

    /** A step of a withdrawal, with the data of that step. */
    data class Withdrawal(val action: String, val data: Parcelable? = null) : AnalyticEventType()

    /** A game or product launched. */
    data class LaunchProduct(val info: LaunchGameProductInfo) : AnalyticEventType()
}
