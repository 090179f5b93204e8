/*
 * Two Robolectric tests open the OTP verification screen for an email-change journey and finish it
 * with the code the rule's backend recorded as sent. They differ in how the code goes in: one
 * digit per field, or the whole code plus a trailing space pasted into the first field, which the
 * screen must spread across the fields. Success is read from the member held by the AuthRepository
 * from Koin, whose email must become the new address.
 */
package com.v9.app.ui.otp

import com.n8.sbk.view.sportbook.SbkScreens
import android.os.Bundle
import app.repository.AuthRepository
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.domain.entity.OTPJourney
import com.v9.app.domain.entity.OTPJourneyValue
import com.v9.app.domain.type.OTPJourneyType
import com.v9.app.ui.account.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class VerifyOTPFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aMemberChangesTheEmailWithTheCodeSentThere() {
        app.signIn("tina001", "secret20")
        // The journey reaches the screen as the parcelable journey argument, and SettingEditEmail
        // with an Email value names the address to verify.
        val journey = OTPJourney(OTPJourneyType.SettingEditEmail, OTPJourneyValue.Email("tina@mail.example", false))
        val screen = app.open(VerifyOTPFragment(), R.id.verifyOTPFragment, Bundle().apply { putParcelable("journey", journey) })
        // No other step sends the code, so opening the screen is what triggers it, and the wait
        // makes sure it exists before it is read.
        app.waitUntil { app.server.otpSentTo("tina@mail.example") != null }
        val code = app.server.otpSentTo("tina@mail.example")
        screen.otpEditTexts!!.forEachIndexed { i, digit -> digit.setText(code.substring(i, i + 1)); app.idle() }
        SbkScreens.finger(screen.binding!!.btnVerify, screen.requireView())
        // The wait polls the repository's member until its email equals the new address, which
        // happens only after the verification succeeds.
        app.waitUntil { app.koin.get<AuthRepository>().member.value?.email == "tina@mail.example" }
    }

    @Test
    fun aCodePastedWithATrailingSpaceFillsTheSixFields() {
        app.signIn("tina001", "secret20")
        val journey = OTPJourney(OTPJourneyType.SettingEditEmail, OTPJourneyValue.Email("tina@mail.example", false))
        val screen = app.open(VerifyOTPFragment(), R.id.verifyOTPFragment, Bundle().apply { putParcelable("journey", journey) })
        app.waitUntil { app.server.otpSentTo("tina@mail.example") != null }
        val code = app.server.otpSentTo("tina@mail.example")
        // The pasted text is the code plus one space, so a six-digit code gives seven characters
        // for six fields.
        screen.otpEditTexts!!.first().setText("$code ")
        app.idle()
        // Each field must hold one character of the code, in order, with the space dropped. For
        // example, code 123456 gives the fields 1, 2, 3, 4, 5 and 6.
        assertEquals(code.map { it.toString() }, screen.otpEditTexts!!.map { it.text.toString() })
        SbkScreens.finger(screen.binding!!.btnVerify, screen.requireView())
        app.waitUntil { app.koin.get<AuthRepository>().member.value?.email == "tina@mail.example" }
    }
}
