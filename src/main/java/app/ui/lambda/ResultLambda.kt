package app.ui.lambda

import app.common.base.BaseFragment
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.member.GetWithdrawalBalanceResponse
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import app.ui.support.WithdrawalErrorHandler
import app.ui.support.WithdrawalSuccessHandler

// Handles the withdrawal order result (R8 had merged the navigation library's restore-state lambda in as index 0).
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
            else -> {
                val data = arg1 as ApiResult<Any?>
                val host = owner as BaseFragment<*, *>
                // Errors are logged and routed to the withdrawal error handler; a successful
                // payload goes to the success handler.
                host.handleApiResult(
                    result = data,
                    showError = true,
                    onFailure = WithdrawalErrorHandler(
                        source as (() -> Unit)?,
                        state as () -> GetWithdrawalBalanceResponse?,
                        host,
                        navigator as (() -> Unit)?,
                        extra as (() -> Unit)
                    ),
                    onSuccess = WithdrawalSuccessHandler(host)
                )
                return Unit
            }
        }
    }
}
