/*
 * Keeps one member's settings in an Android SharedPreferences file and exposes each setting as a
 * Kotlin property. Each property is backed by a typed delegate from DelegateFactory. The delegate
 * reads and writes the shared preferences field of the owning instance, using the property's own
 * name as the key. Reads fall back to the declared default when the key is absent or the stored
 * value cannot be read. Every write is committed synchronously, one key per assignment.
 */
package com.dramenia.sbk.mg.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.dramenia.sbk.mg.jalvedor.data.api.AcceptOption
import com.dramenia.sbk.mg.common.OddsType
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferencesUtils(context: Context, memberCode: String?) {

    /**
     * The file name combines the package name and the constructor's memberCode, so each member
     * gets a separate file. For example, package "a.b" with memberCode "M1" gives
     * "a.b_M1_preferences". A null memberCode is inserted by the string template as the text
     * "null".
     */
    private val preferenceName = "${context.packageName}_${memberCode}_preferences"
    /**
     * This is internal rather than private because the top-level delegate classes below read and
     * write it through thisRef.
     */
    internal val preferences: SharedPreferences =
        context.getSharedPreferences(
            preferenceName,
            Context.MODE_PRIVATE
        )

    /**
     * Keys are the property names, so renaming a property here changes its key, and any value
     * stored under the old name is no longer read.
     */
    var sbkToken by DelegateFactory.stringPreference("")
    var brandToken by DelegateFactory.stringPreference("")

    var memberBrandRegion by DelegateFactory.stringPreference("asia")
    var memberServerRegion by DelegateFactory.stringPreference("asia")
    var memberTimeZone by DelegateFactory.stringPreference("+08:00")
    var serverTimeZone by DelegateFactory.intPreference(-240)

    var oddsSpreadValue by DelegateFactory.floatPreference(0f)
    var oddsType by DelegateFactory.intPreference(OddsType.HONG_KONG.value)

    var selections by DelegateFactory.stringPreference("{}")
    var quickBet by DelegateFactory.booleanPreference(true)
    var acceptOption by DelegateFactory.intPreference(AcceptOption.Better.value)
    var currencyCode by DelegateFactory.stringPreference("")

    var accountID by DelegateFactory.longPreference(0L)
    var clientIP by DelegateFactory.stringPreference("")
    var isCanShowTv by DelegateFactory.booleanPreference(false)
    /**
     * With a null default, the getter returns the stored string unchanged, including an empty one,
     * and returns null when the key is absent.
     */
    var countryCode: String? by DelegateFactory.stringPreference(null)
    var isIpAllowToSeeTv by DelegateFactory.booleanPreference(false)
    var isCountryAllowToSeeTv by DelegateFactory.booleanPreference(false)
    var isFreeBetAvailableForMember by DelegateFactory.booleanPreference(false)

    var isUsePush by DelegateFactory.booleanPreference(false)
    var isPushSuccess by DelegateFactory.booleanPreference(false)
    var isPushFailHome by DelegateFactory.booleanPreference(false)
    var isPushFailMop by DelegateFactory.booleanPreference(false)
    var isPushFailAmp by DelegateFactory.booleanPreference(false)
    var isPushFailMopSports by DelegateFactory.booleanPreference(false)
    var isPushFailProgrammeMatches by DelegateFactory.booleanPreference(false)
    var isPushFailESportStatistics by DelegateFactory.booleanPreference(false)
    var diffBufferTimeLow by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(3))
    var languageCode by DelegateFactory.stringPreference("en-gb")
    var partnerID by DelegateFactory.stringPreference("")
    /**
     * This stored memberCode is a separate key inside the file that the constructor's memberCode
     * parameter already selected. Changing it does not switch files.
     */
    var memberCode by DelegateFactory.stringPreference("")
    var matrixVersion by DelegateFactory.stringPreference("")
    var cdnUrl by DelegateFactory.stringPreference("")
    var favorSport by DelegateFactory.stringPreference("")
    var favorCompetition by DelegateFactory.stringPreference("")
    var favorEvent by DelegateFactory.stringPreference("")
    var favorMarketLine by DelegateFactory.stringPreference("")
    var sportsType by DelegateFactory.stringPreference("")
    var sortByTime by DelegateFactory.booleanPreference(false)

    var inPlayRefreshPeriod by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(10))
    var preStartRefreshPeriod by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(30))
    var homePollingTime by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(10))
    var mopPollingTime by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(10))
    var ampPollingTime by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(10))
    var highlightPollingTime by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(10))
    var pricePollingTime by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(30))
    var jalveDorPollingTime by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(10))
    var eSportStatisticsPollingTime by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(10))
    var myEventCheckInterval by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(300))
    var freebetPollingTime by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(30))
    /**
     * MILLISECONDS.toMillis leaves the number unchanged, so this default is 300 ms. The
     * oddsJumpInterval default below is likewise 500 ms.
     */
    var freebetPollingDelayTime by DelegateFactory.longPreference(TimeUnit.MILLISECONDS.toMillis(300))
    var programmeAvailableSportTime by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(30))

    var outrightAllPollingTime by DelegateFactory.longPreference(TimeUnit.SECONDS.toMillis(30))
    var oddsJumpInterval by DelegateFactory.longPreference(TimeUnit.MILLISECONDS.toMillis(500))
    /**
     * This has no declared type, so it takes String? from stringPreference. Like countryCode, it
     * reads back null until something is stored.
     */
    var rememberStake by DelegateFactory.stringPreference(null)
    var isRememberStake by DelegateFactory.booleanPreference(false)
    var jalveDorSaveManualData by DelegateFactory.stringPreference(null)
    var isFirstShowMyBet: Boolean by DelegateFactory.booleanPreference(true)
    var isMyBetSettingWinLoss: Boolean by DelegateFactory.booleanPreference(true)
    var isEnableHighlightOddsChange by DelegateFactory.booleanPreference(true)

    // Each delegate stores its value under the name of the property it backs.
    private object DelegateFactory {
        fun intPreference(defaultValue: Int): ReadWriteProperty<SharedPreferencesUtils, Int> = IntPreferenceDelegate(defaultValue)

        // The delegate type is String? even when the default is non-null. Every string property
        // here is therefore nullable to callers, and null can be assigned to it.
        fun stringPreference(defaultValue: String?): ReadWriteProperty<SharedPreferencesUtils, String?> = StringPreferenceDelegate(defaultValue)

        fun floatPreference(defaultValue: Float): ReadWriteProperty<SharedPreferencesUtils, Float> = FloatPreferenceDelegate(defaultValue)

        fun longPreference(defaultValue: Long): ReadWriteProperty<SharedPreferencesUtils, Long> = LongPreferenceDelegate(defaultValue)

        fun booleanPreference(defaultValue: Boolean): ReadWriteProperty<SharedPreferencesUtils, Boolean> = BooleanPreferenceDelegate(defaultValue)
    }
}


internal class StringPreferenceDelegate(private val defaultValue: String?) : ReadWriteProperty<SharedPreferencesUtils, String?> {
    override fun getValue(thisRef: SharedPreferencesUtils, property: KProperty<*>): String? {
        // A null default skips both the try/catch and the empty-to-default mapping. A
        // ClassCastException from getString, thrown when the key holds a non-string, reaches the
        // caller instead of being logged.
        if (defaultValue == null) return thisRef.preferences.getString(property.name, defaultValue)

        return try {
            val s = thisRef.preferences.getString(property.name, defaultValue)
            // An empty stored string counts as unset. For example, languageCode stored as "" reads
            // back as "en-gb". Assigning null also leads to the default, because putString with
            // null removes the key.
            if (s.isNullOrEmpty()) {
                defaultValue
            } else {
                s
            }
        } catch (e: Exception) {
            // This handles a failed read, such as the key holding another type. The error is
            // logged and the default is returned, so callers never see the exception.
            LogUtils.e("SharedPreferencesUtils", e.message)
            defaultValue
        }
    }

    override fun setValue(thisRef: SharedPreferencesUtils, property: KProperty<*>, value: String?) {
        // edit(true) uses commit, so the assignment blocks the calling thread until the write
        // reaches disk. The other delegates' setters behave the same way.
        thisRef.preferences.edit(true) { putString(property.name, value) }
    }
}

internal class IntPreferenceDelegate(private val defaultValue: Int) : ReadWriteProperty<SharedPreferencesUtils, Int> {
    override fun getValue(thisRef: SharedPreferencesUtils, property: KProperty<*>): Int {
        return try {
            // getInt throws ClassCastException when the key holds a value of another type, such as
            // a Long. That case returns the default instead.
            thisRef.preferences.getInt(property.name, defaultValue)
        } catch (e: Exception) {
            LogUtils.e("SharedPreferencesUtils", e.message)
            defaultValue
        }
    }

    override fun setValue(thisRef: SharedPreferencesUtils, property: KProperty<*>, value: Int) {
        thisRef.preferences.edit(true) { putInt(property.name, value) }
    }
}

internal class FloatPreferenceDelegate(private val defaultValue: Float) : ReadWriteProperty<SharedPreferencesUtils, Float> {
    override fun getValue(thisRef: SharedPreferencesUtils, property: KProperty<*>): Float {
        return try {
            // Reading a key that was stored as an Int or a String fails here and yields the
            // default.
            thisRef.preferences.getFloat(property.name, defaultValue)
        } catch (e: Exception) {
            LogUtils.e("SharedPreferencesUtils", e.message)
            defaultValue
        }
    }

    override fun setValue(thisRef: SharedPreferencesUtils, property: KProperty<*>, value: Float) {
        thisRef.preferences.edit(true) { putFloat(property.name, value) }
    }
}

internal class LongPreferenceDelegate(private val defaultValue: Long) : ReadWriteProperty<SharedPreferencesUtils, Long> {
    override fun getValue(thisRef: SharedPreferencesUtils, property: KProperty<*>): Long {
        return try {
            // The polling and interval properties all read through this getter, so an unreadable
            // value falls back to its declared millisecond default.
            thisRef.preferences.getLong(property.name, defaultValue)
        } catch (e: Exception) {
            LogUtils.e("SharedPreferencesUtils", e.message)
            defaultValue
        }
    }

    override fun setValue(thisRef: SharedPreferencesUtils, property: KProperty<*>, value: Long) {
        thisRef.preferences.edit(true) { putLong(property.name, value) }
    }
}

internal class BooleanPreferenceDelegate(private val defaultValue: Boolean) : ReadWriteProperty<SharedPreferencesUtils, Boolean> {
    override fun getValue(thisRef: SharedPreferencesUtils, property: KProperty<*>): Boolean {
        return try {
            // A key never written returns the default, for example true for quickBet, without
            // creating an entry in the file.
            thisRef.preferences.getBoolean(property.name, defaultValue)
        } catch (e: Exception) {
            LogUtils.e("SharedPreferencesUtils", e.message)
            defaultValue
        }
    }

    override fun setValue(thisRef: SharedPreferencesUtils, property: KProperty<*>, value: Boolean) {
        thisRef.preferences.edit(true) { putBoolean(property.name, value) }
    }
}
