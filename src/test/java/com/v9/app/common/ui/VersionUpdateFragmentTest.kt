/*
 * Serves an APK body from the rule's server and builds a CDNConfig from JSON with Gson.
 * VersionUpdateFragment is shown with that config and an empty skip callback in its arguments.
 * Tapping Update has to carry the download through to FinishedState. The activity's next started
 * intent must then be ACTION_VIEW with the package-archive type, which is the hand-off to the
 * installer.
 */
package com.v9.app.common.ui

import android.content.Intent
import android.os.Bundle
import app.update.SkipUpdateParcel
import download.FinishedState
import app.util.showAsBottomSheet
import com.google.gson.Gson
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.common.ui.versionupdate.VersionUpdateFragment
import com.v9.app.domain.entity.CDNConfig
import com.v9.app.ui.account.AppScreens
import com.n8.sbk.view.sportbook.SbkScreens
import com.v9.app.ui.contactus.ContactUsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The update sheet as the splash shows it: Update downloads the new app and hands it to the installer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class VersionUpdateFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun theNewAppIsDownloadedAndInstalled() {
        // The body is 15000 characters, and apkFileSize below is set from the same length so the
        // declared size matches what the server returns.
        val content = "apk".repeat(5000)
        app.server.putFile("/apk/v9-3.0.0.apk", content)
        val config = Gson().fromJson("""{"version":"3.0.0","forceUpgade":true,"description":{"en":"Faster"},
            "downloadUrl":"https://files.example/apk/v9-3.0.0.apk","apkFileSize":${content.length}}""", CDNConfig::class.java)
        app.open(ContactUsFragment(), R.id.contactUsFragment)
        val sheet = VersionUpdateFragment().apply {
            arguments = Bundle().apply {
                putParcelable("VersionBundle", config)
                // Skipping is not exercised, but the fragment's arguments carry a callback under
                // "onSkipUpdate", so an empty one is supplied.
                putParcelable("onSkipUpdate", SkipUpdateParcel { })
            }
        }
        sheet.showAsBottomSheet(app.activity)
        app.idle()
        val update = sheet.binding!!.toolbar.btnUpdate
        SbkScreens.finger(update, update.rootView)
        // Only after FinishedState is the started intent read, since the download's end is what
        // starts the install.
        app.waitUntil { sheet.viewModel.state.value is FinishedState }   // the download's end starts the install
        val install = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
