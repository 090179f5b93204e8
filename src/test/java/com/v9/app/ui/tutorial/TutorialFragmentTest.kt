/*
 * After a sign-in, checks that IsShowTutorialUseCase wants the Profile tutorial. The test then
 * opens ProfileFragment and taps through the TutorialFragment hosted in a FragmentHostBottomSheet.
 * It waits for that sheet to leave and checks that the use case no longer asks for the tutorial.
 */
package com.v9.app.ui.tutorial

import app.common.base.FragmentHostBottomSheet
import app.tutorial.IsShowTutorialUseCase
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.domain.type.TutorialPageType
import com.v9.app.ui.account.AppScreens
import com.v9.app.ui.memberprofile.ProfileFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile's tutorial: shown over the profile until its pages are gone through, then not again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class TutorialFragmentTest {
    @get:Rule
    val app = AppScreens()

    /**
     * Returns the TutorialFragment inside the activity's only FragmentHostBottomSheet, or null
     * when there is none. singleOrNull also gives null when there are two sheets, and the cast
     * throws if the sheet hosts some other fragment.
     */
    private fun tutorial() = app.activity.supportFragmentManager.fragments
        .filterIsInstance<FragmentHostBottomSheet>().singleOrNull()?.contentFragment as TutorialFragment?

    @Test
    fun theProfileTutorialIsGoneThroughOnce() {
        app.signIn("quin001", "secret17")
        assertTrue(app.koin.get<IsShowTutorialUseCase>().shouldShowTutorial(TutorialPageType.Profile))
        app.open(ProfileFragment(), R.id.profileFragment)
        val tutorial = tutorial()!!
        repeat(4) { app.tap(tutorial.binding!!.root); Thread.sleep(510) }   // a page a tap (taps within 500 ms count once)
        // tutorial() is polled again rather than the captured fragment, because it is the sheet
        // leaving the fragment manager that makes the lookup return null.
        app.waitUntil { tutorial() == null }
        assertFalse(app.koin.get<IsShowTutorialUseCase>().shouldShowTutorial(TutorialPageType.Profile))
    }
}
