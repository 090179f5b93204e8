/*
 * Sends the result of a withdrawal order request into the host fragment's shared API result
 * handling, building failure and success handlers from the stored constructor values. Each stored
 * value is cast at invoke, so a value of the wrong type makes invoke throw.
 */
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

// Any index other than 0 handles the withdrawal order result.
class ResultLambda(
    val owner: Any?,
    val source: Any?,
    val state: Serializable?,
    val navigator: Any?,
    val extra: Any?,
    val switchIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        when (switchIndex) {
            // Index 0 was the navigation library's back-stack restore lambda (NavController's), which no
            // file of the app constructs: left out.
            else -> {
                val data = arg1 as ApiResult<Any?>
                val host = owner as BaseFragment<*, *>
                // The dialog flag is on. The failure handler takes source as its retry action,
                // state as its balance provider, navigator as its fallback and extra as its
                // continue action.
                host.handleApiResult(
                    result = data,
                    isShowDialog = true,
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
