/*
 * One Robolectric test completes a member's profile. It types a full name, then picks a date of
 * birth in the DatePickerDialog that a finger on the DOB field opens. It taps Done, confirms the
 * alert warning that the name cannot be changed later, and waits until the stored member carries
 * the new name and date.
 */
package com.v9.app.ui.memberprofile

import android.app.DatePickerDialog
import android.content.DialogInterface
import app.repository.AuthRepository
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.account.AppScreens
import com.n8.sbk.view.sportbook.SbkScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class EditPersonalInformationFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberCompletesTheProfile() {
        app.signIn("erin001", "secret5")
        val binding = app.open(EditPersonalInformationFragment(), R.id.editPersonalInformationFragment).binding!!
        app.type(binding.ivFullName, "Erin Example")
        SbkScreens.finger(binding.ivDOB.binding!!.etInput, binding.root)
        // The latest dialog is the date picker only because the finger has just opened it.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero based in updateDate, so 0 is January; that is why the check below
        // expects 1990-01-15.
        picker.updateDate(1990, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the picked date reach the field before Done is tapped.
        app.idle()
        SbkScreens.finger(binding.btnDone, binding.root)
        app.waitUntil { app.alert != null }
        assertEquals("Please make sure your full name matches the name on your bank account. It cannot be changed later.", app.alert)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitUntil { app.koin.get<AuthRepository>().member.value?.fullName == "Erin Example" }
        // take(10) keeps the yyyy-MM-dd part, so any time part that follows in dateOfBirth is
        // ignored.
        assertEquals("1990-01-15", app.koin.get<AuthRepository>().member.value!!.dateOfBirth!!.take(10))
    }
}
