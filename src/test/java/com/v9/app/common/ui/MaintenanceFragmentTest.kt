/*
 * Shows MaintenanceFragment as a bottom sheet, with a Maintenance value set before it is shown.
 * The test checks that the caption renders a range, then picks a language from the sheet's picker.
 * The language choice is confirmed by polling the LocaleDetector taken from the rule's Koin until
 * it reports THAILAND.
 */
package com.v9.app.common.ui

import app.language.LocaleDetector
import app.util.showAsBottomSheet
import com.v9.app.V9App
import com.v9.app.common.ui.maintenance.MaintenanceFragment
import com.v9.app.data.services.model.base.Maintenance
import com.v9.app.ui.account.AppScreens
import com.n8.sbk.view.sportbook.SbkScreens
import com.v9.app.ui.contactus.ContactUsFragment
import com.selvenia.v9.R
import language2.LanguageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The maintenance sheet as the app shows it (MainActivity.showMaintenance): its window, and a language picked there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class MaintenanceFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun theSheetShowsTheWindowAndTakesAnotherLanguage() {
        app.open(ContactUsFragment(), R.id.contactUsFragment)
        val sheet = MaintenanceFragment()
        sheet.setMaintenance(Maintenance("2030-01-02T06:00:00", true, "2030-01-02T04:00:00", "Scheduled"))
        sheet.showAsBottomSheet(app.activity)
        app.idle()
        val binding = sheet.binding!!
        // The only check on the caption is that the window is shown as two ends joined by " - ".
        assertTrue(binding.emptyView.captionView.text.contains(" - "))

        // The tap helper needs the window's root view. It is taken from the parent fragment's view
        // because the sheet's content sits inside a host fragment.
        val window = sheet.requireParentFragment().requireView().rootView
        SbkScreens.finger(binding.header.root, window)   // the language picker opens
        SbkScreens.finger(app.row(binding.list, sheet.getString(R.string.language_thailand)), window)
        // The language change is not immediate, so waitUntil polls the detector instead of
        // asserting once.
        app.waitUntil { app.koin.get<LocaleDetector>().detectLanguage() == LanguageType.THAILAND }
    }
}
