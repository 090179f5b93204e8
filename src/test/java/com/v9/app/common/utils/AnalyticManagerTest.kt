/*
 * Starts Koin with only the application Context, signs a member in through AnalyticManager and
 * logs one click event. It then reads Firestore documents back by path. The event is expected both
 * in the member's click collection and in the all collection, keyed by the formatted time and the
 * event name. The member document is polled for up to five seconds before its login_method is
 * checked.
 */
package com.v9.app.common.utils

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.firebase.firestore.FirebaseFirestore
import com.v9.app.domain.type.AnalyticEventType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AnalyticManagerTest {
    @After
    fun tearDown() {
        // stopKoin clears the global context the test started, so another test can start its own.
        stopKoin()
    }

    @Test
    fun eventsOfASignedInMemberGoToTheirCollectionAndAllAndLoginCreatesTheMemberDocument() {
        val context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<Context> { context } }) }
        val store = FirebaseFirestore.getInstance()

        AnalyticManager.login("carol", "password")
        // Date(0) fixes the event time, which makes the document id predictable.
        runBlocking { AnalyticManager.safeLogEvent(AnalyticEventType.Click("deposit_button"), Date(0)) }

        // The stamp is built with the same pattern and English locale, so the path matches the
        // document id written for the event.
        val stamp = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(Date(0))
        assertEquals("deposit_button", store.getDocumentData("member/carol/click/$stamp-deposit_button")!!["name"])
        assertNotNull(store.getDocumentData("member/carol/all/$stamp-deposit_button"))
        // the member document does not exist yet: the update of the login fails with NOT_FOUND and it is set instead
        val deadline = System.currentTimeMillis() + 5000
        while (store.getDocumentData("member/carol") == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("password", store.getDocumentData("member/carol")!!["login_method"])
    }
}
