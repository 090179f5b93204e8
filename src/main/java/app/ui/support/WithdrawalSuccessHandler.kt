/*
 * When a withdrawal order request succeeds, logs the success event and opens the withdrawal order
 * screen with the response in its arguments. The response passes through the WithdrawalOrderArgs
 * map, then into a Bundle as Parcelable or Serializable depending on its class. A null response
 * does nothing.
 */
package app.ui.support

import android.os.Bundle
import android.os.Parcelable
import app.withdrawal.WithdrawalOrderFragmentArgs as WithdrawalOrderArgs
import app.common.base.BaseFragment
import com.v9.app.common.utils.AnalyticManager
import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse
import com.v9.app.domain.type.AnalyticEventType
import com.selvenia.v9.R
import java.io.Serializable
import java.util.HashMap
import kotlin.jvm.internal.Lambda

class WithdrawalSuccessHandler(
    private val host: BaseFragment<*, *>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg1: Any?) {
        val resp = arg1 as CreateWithdrawalOrderResponse?
        if (resp != null) {
            AnalyticManager.logEvent(
                AnalyticEventType.Withdrawal("Create Success", resp)
            )
            val map = HashMap<String, Any?>()
            map["createWithdrawalOrderResponse"] = resp
            val orderArgs = WithdrawalOrderArgs(map)
            // Builds the argument bundle for the withdrawal order screen
            val bundle = Bundle()
            val arguments = orderArgs.arguments
            // The response class, not the instance, picks the bundle method. A class that is not
            // Parcelable must be Serializable, or an UnsupportedOperationException stops
            // navigation.
            if (arguments.containsKey("createWithdrawalOrderResponse")) {
                val response = arguments.get("createWithdrawalOrderResponse") as CreateWithdrawalOrderResponse?
                if (!Parcelable::class.java.isAssignableFrom(CreateWithdrawalOrderResponse::class.java) && response != null) {
                    if (!Serializable::class.java.isAssignableFrom(CreateWithdrawalOrderResponse::class.java)) {
                        throw UnsupportedOperationException(
                            CreateWithdrawalOrderResponse::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable(
                        "createWithdrawalOrderResponse",
                        Serializable::class.java.cast(response)
                    )
                } else {
                    // A null response also reaches this branch, where Class.cast returns null, so
                    // the key is stored with a null value.
                    bundle.putParcelable("createWithdrawalOrderResponse", Parcelable::class.java.cast(response))
                }
            }
            // Navigation uses the bundle built above rather than the args object.
            this.host.navigateTo(
                R.id.withdrawalOrderFragment,
                bundle
            )
        }
    }
}
