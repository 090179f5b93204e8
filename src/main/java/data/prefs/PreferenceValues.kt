@file:JvmName("PreferenceValues")

package data.prefs

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Stores [value] under [key]: a String, Boolean or Int as itself, anything else as its Gson JSON
 * (which the readers parse back with Gson).
 */
fun SharedPreferences.putValue(key: String, value: Any?) {
    val editor = edit()
    when (value) {
        is String -> editor.putString(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        else -> editor.putString(key, Gson().toJson(value))
    }
    editor.apply()
}
