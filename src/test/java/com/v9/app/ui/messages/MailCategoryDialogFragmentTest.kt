/*
 * One Robolectric test opens the compose screen and shows MailCategoryDialogFragment over it. It
 * taps the WITHDRAWAL row, found by its enum name, and checks that the compose screen's
 * selectedCategoryId is now that category's id while the app stays on the compose screen.
 */
package com.v9.app.ui.messages

import app.compose.ComposeMailFragmentArgs
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.domain.type.MailCategoryType
import com.v9.app.ui.account.AppScreens
import com.v9.app.ui.messages.compose.ComposeMailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class MailCategoryDialogFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun theCategoryPickedInTheDialogIsTheMailsCategory() {
        app.signIn("mike001", "secret13")
        val compose = app.open(ComposeMailFragment(), R.id.composeMailFragment, ComposeMailFragmentArgs("").toBundle())
        val dialog = app.showDialog(MailCategoryDialogFragment())
        // performClick runs the row's listener directly; the idle that follows lets the pick reach
        // the compose screen before the checks.
        app.row(dialog.binding!!.recyclerView, MailCategoryType.WITHDRAWAL.name).performClick()
        app.idle()
        assertEquals(MailCategoryType.WITHDRAWAL.id, compose.selectedCategoryId)
        assertEquals(R.id.composeMailFragment, app.at)
    }
}
