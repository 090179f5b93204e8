/*
 * Robolectric tests drive the login screen the way a person would, then check where the app lands
 * and which member the AuthRepository in Koin holds. Each test opens LoginFragment through the
 * AppScreens rule with Home as the login journey and acts with a finger or with a biometric
 * answer. It then waits for a navigation change or an alert. The logIn helper focuses and fills
 * the user ID field and then the password field, lets the main thread settle, runs an optional
 * check on the filled form and taps the log in button. It does not wait for the outcome, so each
 * caller does that itself.
 */
package com.v9.app.ui.login

import com.n8.sbk.view.sportbook.SbkScreens
import android.hardware.biometrics.BiometricManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.databinding2.LoginBaseBinding
import app.repository.AuthRepository
import com.google.android.material.R as MaterialR
import data.prefs.AppLockPreferences
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.domain.type.LoginJourneyType
import com.v9.app.ui.account.AppScreens
import login.LoginFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class LoginFragmentTest {
    /**
     * The tests reach screens, the server, Koin, alerts and the current destination through this
     * rule.
     */
    @get:Rule
    val app = AppScreens()

    private fun logIn(name: String, password: String, typed: (LoginBaseBinding) -> Unit = {}) {
        // loginType Home is the same journey the biometric test passes when it opens the screen
        // itself.
        val args = LoginFragmentArgs(hashMapOf("loginType" to LoginJourneyType.Home)).toBundle()
        val binding = app.open(LoginFragment(), R.id.loginFragment, args).binding!!
        for ((field, text) in listOf(binding.etUserIDEmail to name, binding.etPassword to password)) {
            SbkScreens.finger(field.binding!!.etInput, binding.root)   // a finger on the field, which takes the focus
            // Text is typed only after focus is proven, so a field that will not take focus fails
            // here and not later as a wrong value.
            assertTrue(field.binding!!.etInput.hasFocus())
            field.setInputText(text, false)
        }
        // Lets queued main thread work run, so typed and the button tap both see the form with its
        // text in place.
        app.idle()
        // Runs after both fields are filled but before the tap, so any check here sees the typed
        // values on an unsent form.
        typed(binding)
        SbkScreens.finger(binding.btnLogIn, binding.root)
    }

    @Test
    fun aMemberLogsInAndLandsOnTheProfile() {
        app.server.addMember("alice01", "secret1", 10.0)
        logIn("alice01", "secret1") { binding ->
            // the password shows as dots until a finger on its eye shows it
            val input = binding.etPassword.binding!!.etInput
            // Before the eye icon is tapped the password transformation is set; after the tap it
            // is null while the text stays the same, so the tap only reveals the password and
            // never changes it.
            assertTrue(input.transformationMethod is PasswordTransformationMethod)
            SbkScreens.finger(binding.etPassword.findViewById(MaterialR.id.text_input_end_icon), binding.root)
            assertNull(input.transformationMethod)
            assertEquals("secret1", input.text.toString())
        }
        app.waitUntil { app.at == R.id.profileFragment }
        assertEquals("alice01", app.koin.get<AuthRepository>().member.value!!.memberName)
    }

    @Test
    fun aMemberWhoEnabledBiometricsSeesTheFingerprintAndAScanSignsIn() {
        // The member signs in first; the login screen opened after that is the one that should
        // offer the biometric shortcut.
        app.signIn("cleo001", "secret3")
        app.koin.get<AppLockPreferences>().setEnableBiometric(true)   // the settings' biometric switch
        // The shadowed BiometricManager reports that the device can authenticate; together with
        // the preference above, this is the state in which ivBiometric must be visible.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val login = app.open(LoginFragment(), R.id.loginFragment, LoginFragmentArgs(hashMapOf("loginType" to LoginJourneyType.Home)).toBundle())
        assertEquals(View.VISIBLE, login.binding!!.ivBiometric.visibility)
        // Calls the fragment's callback directly with true and no error, in place of a real
        // prompt.
        login.onValue(true, null)   // the biometric prompt's answer
        app.waitUntil { app.at == R.id.profileFragment }
        assertEquals("cleo001", app.koin.get<AuthRepository>().member.value!!.memberName)
    }

    @Test
    fun aWrongPasswordShowsTheAttemptsLeft() {
        app.server.addMember("bob0001", "secret2", 0.0)
        logIn("bob0001", "nope123")
        app.waitUntil { app.alert != null }
        // The alert text doubles as the failure message, so a failing run prints what was shown;
        // the check only needs the text to contain 4.
        assertTrue(app.alert!!, app.alert!!.contains("4"))
        // A failed login leaves the screen on loginFragment and stores no member.
        assertEquals(R.id.loginFragment, app.at)
        assertNull(app.koin.get<AuthRepository>().member.value)
    }
}
