/*
 * Shows LocationForbiddenFragment as a bottom sheet over ContactUsFragment through the AppScreens
 * rule. The test taps the e-mail icon and expects an ACTION_SEND intent to be started. It then
 * taps back and expects no FragmentHostBottomSheet to remain. The back callback is set before the
 * sheet is shown, and it dismisses the sheet through dismissBottomSheet on the rule's activity.
 */
package com.v9.app.common.ui

import android.content.Intent
import app.common.base.FragmentHostBottomSheet
import app.util.dismissBottomSheet
import app.util.showAsBottomSheet
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.common.ui.forbidden.LocationForbiddenFragment
import com.v9.app.ui.account.AppScreens
import com.v9.app.ui.contactus.ContactUsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location-forbidden sheet as MainActivity.showLocationForbidden shows it: support by e-mail, then back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class LocationForbiddenFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aRefusedVisitorWritesToSupportAndGoesBack() {
        app.open(ContactUsFragment(), R.id.contactUsFragment)
        val sheet = LocationForbiddenFragment().apply { showBackButton { dismissBottomSheet(app.activity) } }
        sheet.showAsBottomSheet(app.activity)
        // idle lets the sheet's fragment transaction run, so binding is non-null before the
        // clicks.
        app.idle()
        sheet.binding!!.ivAvatar.performClick()   // the e-mail icon
        assertEquals(Intent.ACTION_SEND, shadowOf(app.activity).nextStartedActivity.action)
        sheet.binding!!.ivBadge.performClick()    // back
        app.idle()
        assertEquals(emptyList<Any>(), app.activity.supportFragmentManager.fragments.filterIsInstance<FragmentHostBottomSheet>())
    }
}
