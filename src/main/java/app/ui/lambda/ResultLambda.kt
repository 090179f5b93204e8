package app.ui.lambda

import android.os.Bundle
import app.common.base.BaseFragment
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.member.GetWithdrawalBalanceResponse
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.ui.support.WithdrawalErrorHandler
import app.ui.support.WithdrawalSuccessHandler

// Index 0 restores back stack entries; any other index handles the withdrawal order result.
class ResultLambda(
    val owner: Any?,
    val source: Any?,
    val state: Serializable?,
    val navigator: Any?,
    val extra: Any?,
    val switchIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * switchIndex picks which captured set the untyped fields hold, so each branch casts them to
     * different types; a mismatched index fails with ClassCastException.
     */
    override fun invoke(arg1: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val entry = arg1 as Entry
                val navigated = owner as Ref.BooleanRef
                // Tells the caller through the shared flag that at least one entry was navigated.
                navigated.element = true
                val entries = source as List<Entry>
                val entryIndex = entries.indexOf(entry)
                val nextList =
                    if (entryIndex != -1) {
                        val holder = state as Ref.IntRef
                        val i = holder.element
                        val end = entryIndex + 1
                        // Takes entries from the last consumed position up to and including this
                        // one, e.g. i=2 and entryIndex=4 gives entries 2..4, then advances the
                        // cursor to 5 so the next call starts after it.
                        val subList = entries.subList(i, end)
                        holder.element = end
                        subList
                    } else {
                        // An entry not in the list navigates with no back stack entries and leaves
                        // the cursor unchanged.
                        emptyList<Entry>()
                    }
                val nav = navigator as Navigator
                nav.navigate(
                    entry.route,
                    extra as Bundle?,
                    entry,
                    nextList
                )
                return Unit
            }
            else -> {
                val data = arg1 as ApiResult<Any?>
                val host = owner as BaseFragment
                // Errors are logged and routed to the withdrawal error handler; a successful
                // payload goes to the success handler.
                host.handleApiResult(
                    data = data,
                    logError = true,
                    failCallback = WithdrawalErrorHandler(
                        source as (() -> Unit)?,
                        state as () -> GetWithdrawalBalanceResponse?,
                        host,
                        navigator as (() -> Unit)?,
                        extra as (() -> Unit)
                    ),
                    dataCallback2 = WithdrawalSuccessHandler(host)
                )
                return Unit
            }
        }
    }
}
