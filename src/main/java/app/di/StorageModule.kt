package app.di

import android.content.SharedPreferences
import app.dispatch3.KoinDefinitions
import app.popup.BiometricPrompter
import app.popup.DateTimeUtils
import app.popup.FormValidator
import app.popup.LocaleHolder
import app.popup.PreferencesStore
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The app's stores and device helpers, one of the modules the app's start names (StorageModule.INSTANCE in
 * SwitchDispatcher kind 9): KoinDefinitions kinds 22 to 27, singles and factories as those kinds are written
 * (the app's SharedPreferences file and the form validator once; locale holder, preference store, date utils and
 * biometric prompter anew each time).
 */
class StorageModule private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Module = module {
            single { make<SharedPreferences>(KoinDefinitions.SHARED_PREFERENCES, it) }
            single { make<FormValidator>(KoinDefinitions.FORM_VALIDATOR, it) }
            factory { make<LocaleHolder>(KoinDefinitions.LOCALE_HOLDER, it) }
            factory { make<PreferencesStore>(KoinDefinitions.PREFERENCES_STORE, it) }
            factory { make<DateTimeUtils>(KoinDefinitions.DATE_TIME_UTILS, it) }
            factory { make<BiometricPrompter>(KoinDefinitions.BIOMETRIC_PROMPTER, it) }
        }

        private inline fun <reified T> Scope.make(definition: KoinDefinitions, parameters: ParametersHolder): T =
            definition.invoke(this, parameters) as T
    }
}
