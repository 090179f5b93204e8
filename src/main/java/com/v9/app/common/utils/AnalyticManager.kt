/*
 * Sends analytics events to Firestore under a per-member document and queues events that arrive
 * while no member is set. logEvent launches safeLogEvent on an IO coroutine. safeLogEvent routes
 * each event type either to track, which writes it into a category collection and into "all", or
 * to the member document itself for member info. login sets memberName, sends device and app
 * details as member info, then replays the queue; logout records a logout session and clears the
 * member. memberName, the queue and the insert flag are shared by every coroutine of this
 * singleton.
 */
package com.v9.app.common.utils

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.util.DisplayMetrics

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.SetOptions
import com.v9.app.domain.entity.AnalyticMap
import com.v9.app.domain.entity.AnalyticTimeEvent
import com.v9.app.domain.type.AnalyticEventType
import com.v9.app.domain.type.AnalyticSessionType

import app.sbk.util.formatDate

import timezone.TimeZoneUtil

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import app.popup.LocaleHolder

import org.koin.core.component.KoinComponent

object AnalyticManager : KoinComponent {

    /**
     * Id of the member document; null means events are queued instead of sent.
     */
    private var memberName: String? = null

    // Events logged before login; they are sent once login() sets the member
    private val preLoginEvents: MutableList<Pair<Date?, AnalyticEventType>> = ArrayList()

    private val tracker: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private var isInsertingMemberInfo = false

    /**
     * The member name is read once into a local, so a concurrent logout cannot change it halfway
     * through. Writes made through track are not awaited; only the member info update path waits
     * for Firestore.
     */
    suspend fun safeLogEvent(type: AnalyticEventType, date: Date? = null) {
        val memberName = memberName

        // Access to the queue is synchronized because events arrive from many IO coroutines.
        if (memberName == null) {
            val date = Date()
            synchronized(preLoginEvents) { preLoginEvents.add(date to type) }
            return
        }

        val member = tracker.collection("member").document(memberName)

        when (type) {
            is AnalyticEventType.Click -> {
                track(member, "click", type.viewName, date, null)
            }
            is AnalyticEventType.MemberInfo -> {
                // A plain set replaces the whole document with the given fields and is not
                // awaited.
                if (!type.isUpdate) {
                    member.set(type.info)
                } else {
                    try {
                        // update changes only the listed fields and fails with NOT_FOUND when the
                        // document does not exist; other Firestore error codes end the call with
                        // nothing written.
                        member.update(type.info).await()
                    } catch (e: FirebaseFirestoreException) {
                        // The member document does not exist yet: create it instead of updating
                        if (e.code == FirebaseFirestoreException.Code.NOT_FOUND) {
                            // While a set is in flight the fields are merged into the document
                            // instead of replacing it. The flag is not synchronized across coroutines.
                            if (isInsertingMemberInfo) {
                                member.set(type.info, SetOptions.merge()).await()
                            } else {
                                isInsertingMemberInfo = true
                                try {
                                    member.set(type.info).await()
                                } finally {
                                    isInsertingMemberInfo = false
                                }
                            }
                        }
                    }
                }
            }
            is AnalyticEventType.Action -> {
                // With no params, the event carries no extra data.
                val map = type.eventParams?.let { AnalyticMap.build(it) }
                track(member, type.collectionName, type.eventName, date, map)
            }
            is AnalyticEventType.ScreenView -> {
                // Keeps the text after the last dot, so "a.b.HomeFragment" becomes "HomeFragment",
                // while a name without dots stays whole.
                val screenName = type.screenName.split(".").lastOrNull()
                if (screenName != null) {
                    track(member, "screen", screenName, date, null)
                }
            }
            is AnalyticEventType.Session -> {
                val loginMethod = type.loginMethod
                // The login method is attached only to Login sessions.
                val map = if (loginMethod != null && type.type == AnalyticSessionType.Login) {
                    AnalyticMap.build("loginMethod", loginMethod)
                } else {
                    null
                }
                track(member, "session", type.type.name, date, map)
            }
            is AnalyticEventType.Deposit -> {
                track(member, "deposit", type.action, date, type.data)
            }
            is AnalyticEventType.Withdrawal -> {
                track(member, "withdrawal", type.action, date, type.data)
            }
            is AnalyticEventType.LaunchProduct -> {
                // The product id becomes the event name and the whole info object is stored as
                // data.
                track(member, "launch_product", type.info.productId.toString(), date, type.info)
            }
        }
    }

    /**
     * Each event is written twice with the same id: the formatted time, a dash and the event name.
     * Writing the same event name twice within one second to the same collection therefore
     * replaces the earlier document. A null date means the current time. Only the literal T from
     * the pattern is replaced, because the formatted digits contain no T.
     */
    private fun track(
        member: DocumentReference,
        collectionName: String,
        eventName: String,
        date: Date?,
        parcelable: Parcelable? = null,
    ) {
        val date = date ?: Date()
        val formatDate = date.formatDate("yyyy-MM-dd'T'HH:mm:ss").replace("T", " ")
        member.collection(collectionName)
            .document("$formatDate-$eventName")
            .set(AnalyticTimeEvent(eventName, date, parcelable))
        member.collection("all")
            .document("$formatDate-$eventName")
            .set(AnalyticTimeEvent(eventName, date, parcelable))
    }

    fun logout() {
        // Written for the current member before memberName is cleared.
        memberName?.let {
            // A null date makes track stamp the logout with the current time.
            track(tracker.collection("member").document(it), "session", AnalyticSessionType.Logout.name, null)
        }
        memberName = null
    }

    fun login(memberName: String, loginMethod: String) {
        // memberName is set first, so the member info and the replayed events below go to this
        // member instead of being queued again.
        this.memberName = memberName
        trackMemberInfo(loginMethod)

        // Replays run on IO coroutines and may finish after events logged later; the list is
        // taken and cleared before scheduling them.
        val events = synchronized(preLoginEvents) {
            preLoginEvents.toList().also { preLoginEvents.clear() }
        }
        events.forEach { logEvent(it.second, it.first) }
    }

    /**
     * Sent as an update, so on a member's first login the NOT_FOUND path creates the document.
     */
    private fun trackMemberInfo(loginMethod: String) {
        val metrics: DisplayMetrics = getKoin().get<Context>().resources.displayMetrics

        val map = mapOf(
            "channel" to "Android",
            "model" to Build.MODEL,
            "os" to "Android ".plus(Build.VERSION.RELEASE),
            "app_version" to "2.1.011",
            "lang" to LocaleHolder.language.languageCode,
            "app_flavor" to "prod",
            "app_id" to "com.selvenia.v9",
            "screen_resolution" to "${metrics.widthPixels}:${metrics.heightPixels}",
            "screen_density" to metrics.density,
            "timeZone" to TimeZoneUtil.getTimeZoneOffset(),
            "last_update" to Date(),
            "login_method" to loginMethod,
        )

        logEvent(AnalyticEventType.MemberInfo(map, true))
    }

    fun updateMemberInfo(info: Pair<String, Any>) {
        updateMemberInfo(mapOf(info))
    }

    fun updateMemberInfo(info: Map<String, Any>) {
        logEvent(AnalyticEventType.MemberInfo(info, true))
    }

    /**
     * Returns at once; the write runs later on a background coroutine.
     */
    fun logEvent(event: AnalyticEventType) {
        logEvent(event, null)
    }

    private fun logEvent(type: AnalyticEventType, date: Date? = null) {
        // GlobalScope is not tied to any lifecycle, so writes continue after the calling screen is
        // gone.
        GlobalScope.launch(Dispatchers.IO) {
            safeLogEvent(type, date)
        }
    }
}
