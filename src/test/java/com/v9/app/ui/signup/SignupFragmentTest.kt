/*
 * Checks sign-up end to end under Robolectric. A CDN config carrying a captcha site key is set,
 * SignupFragment is opened, a user name and password are typed, and the terms radio icon is
 * tapped. Submit is tapped once it is enabled. The test then expects navigation to the profile
 * screen and the AuthRepository member to carry the typed name.
 */
package com.v9.app.ui.signup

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

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class SignupFragmentTest {
    @get:Rule
    val app = AppScreens()

    @Test
    fun aNewMemberSignsUpAndIsLoggedIn() {
        app.cdnConfig("""{"version":"2.1.011","captchaSiteKey":"site-key"}""")
        val binding = app.open(SignupFragment(), R.id.signUpFragment).binding!!
        app.type(binding.etUserName, "carol01")
        app.type(binding.etPassword, "secret3")
        SbkScreens.finger(binding.ivRadioTnc, binding.root)
        // The submit tap waits until btnSubmit turns enabled, which the test expects once both
        // fields are filled and the terms icon has been tapped.
        app.waitUntil { binding.btnSubmit.isEnabled }
        SbkScreens.finger(binding.btnSubmit, binding.root)
        app.waitUntil { app.at == R.id.profileFragment }
        // The !! turns a missing member into a NullPointerException, so a sign-up that never
        // logged the member in also fails here.
        assertEquals("carol01", app.koin.get<AuthRepository>().member.value!!.memberName)
    }
}
