/*
 * Opens the contact-us screen inside the AppScreens rule, clicks two of its icons and checks the
 * intents each click starts. The second icon starts an ACTION_SEND intent whose selector limits it
 * to mailto with exactly one recipient, and the fourth icon starts an ACTION_VIEW intent.
 */
package com.v9.app.ui.contactus

import android.content.Intent
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class ContactUsFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aVisitorWritesToSupportAndOpensTheBlog() {
        val binding = app.open(ContactUsFragment(), R.id.contactUsFragment).binding!!
        binding.secondIcon.performClick()
        // nextStartedActivity takes the oldest started intent off the shadow's queue, so each
        // click's intent is read once and in click order.
        val mail = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("mailto:", mail.selector!!.data.toString())
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.size)
        binding.fourthIcon.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app.activity).nextStartedActivity.action)
    }
}
