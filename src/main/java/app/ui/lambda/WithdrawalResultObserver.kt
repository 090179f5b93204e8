package app.ui.lambda

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.common.base.BaseFragment
import com.v9.app.data.services.model.response.member.GetWithdrawalBalanceResponse

/**
 * Watches a withdrawal submit's results (the withdrawal screen's and the OTP screen's) for the
 * screen's view: each result goes through [ResultLambda], so errors reach WithdrawalErrorHandler
 * with the screen's callbacks and a created order opens the order screen.
 */
object WithdrawalResultObserver {
    @JvmStatic
    fun observe(
        fragment: BaseFragment<*, *>,
        results: LiveData<*>,
        balance: () -> GetWithdrawalBalanceResponse?,
        onRetry: (() -> Unit)?,
        onFallback: (() -> Unit)?,
        onContinue: () -> Unit,
    ) {
        val handler = ResultLambda(fragment, onRetry, balance as java.io.Serializable, onFallback, onContinue, 1)
        results.observe(fragment.viewLifecycleOwner, Observer { handler(it) })
    }
}
