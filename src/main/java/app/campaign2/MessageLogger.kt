/*
 * Turns one- or two-digit ASCII status codes into t1_2 values and back, runs a set of suspend
 * clean-up actions, and exposes a level-checked logger that writes nothing. It also forwards e to
 * AnalyticsConnectorRegistrar's component lambda. primaryInstance and secondaryInstance are two
 * separate shared objects, and neither keeps any state.
 */
package app.campaign2

import ab.e_2
import androidx.appcompat.widget.m4_2
import app.databinding2.HomeBaseBinding
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.v9.app.ui.home.HomeFragment
import java.io.Serializable
import xb.a_2
import app.dispatch3.d0_2
import app.dispatch3.g_2
import zo.e1_2
import zo.t1_2

class MessageLogger() : a_2, e_2, e1_2 {

    /**
     * Both arguments are dropped, so this builds the same empty object as the no-argument
     * constructor.
     */
    constructor(fragment: HomeFragment, binding: HomeBaseBinding) : this()

    companion object {
        @JvmField
        val primaryInstance = MessageLogger()

        @JvmField
        val secondaryInstance = MessageLogger()
    }

    // Runs the step that collects the clean-up actions, then runs every one of them and
    // rethrows the first failure with any later ones attached as suppressed.
    suspend fun runWithCleanUps(list: List<*>, api: d0_2) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        api.a(g_2(list, cleanUps, null))
        // A throwing action does not stop the loop. If A throws and then B throws, A is rethrown
        // with B suppressed on it.
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (t: Throwable) {
                if (failure == null) {
                    failure = t
                } else {
                    failure.addSuppressed(t)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    override fun a(serializable: Serializable): ByteArray {
        return (serializable as Any as t1_2).a.b
    }

    // Parses a one- or two-digit ASCII status code.
    override fun b(bs: ByteArray): Any {
        // A lone ASCII "0" byte returns t1_2.e directly instead of being looked up in the table.
        if (bs.size == 1 && bs[0].toInt() == 48) {
            return t1_2.e
        }
        var index = 1
        var tens = 0
        // For "42", tens becomes 40 and the byte at index 1 adds 2, so code 42 is read from t1_2.d
        // if the table has more than 42 entries. For "7", the index is 0 and the code is 7. Empty
        // input, three or more bytes, non-digits and codes past the table all fall through to the
        // unknown-code result.
        val parsable = when (bs.size) {
            1 -> {
                index = 0
                true
            }
            2 -> {
                val first = bs[0]
                if (first in 48..57) {
                    tens = (first - 48) * 10
                    true
                } else {
                    false
                }
            }
            else -> false
        }
        if (parsable) {
            val digit = bs[index]
            if (digit in 48..57) {
                val code = digit - 48 + tens
                val statuses = t1_2.d
                if (code < statuses.size) {
                    return statuses[code] as t1_2
                }
            }
        }
        return t1_2.g.g("Unknown code ".plus(String(bs, ka.f_2.a)))
    }

    fun debug(msg: String) {
        log(1, msg)
    }

    fun log(level: Int, msg: String) {
        if (level == 0) throw NullPointerException()
        // Messages are not written anywhere, whatever their level.
    }

    fun info(msg: String) {
        log(2, msg)
    }

    fun isLoggable(level: Int): Boolean {
        if (level == 0) throw NullPointerException()
        // Only levels of 4 and above pass. For level 1, 4 - 1 = 3 > 0, so debugLazy never calls
        // its message lambda.
        return 4 - level <= 0
    }

    fun debugLazy(message: () -> String) {
        if (isLoggable(1)) log(1, message())
    }

    override fun e(container: m4_2): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }
}
