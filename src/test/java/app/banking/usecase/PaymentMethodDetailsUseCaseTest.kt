/*
 * Tests PaymentMethodDetailsUseCase against a BankingApi built as a java.lang.reflect.Proxy, with
 * no server involved. Each proxied call records its method name in asked. It returns a V9Response
 * whose body is parsed from one JSON, where only bankAccountRequireType varies. The use case picks
 * the deposit or withdrawal endpoint from the PaymentMethod's isWithdrawal flag. The require type
 * in the reply decides the resulting method type or a Not Supported failure.
 */
package app.banking.usecase

import android.content.Context
import app.banking2.BankingListViewModel
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import com.google.gson.Gson
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.data.services.model.response.deposit.DepositPaymentOptionDetailsResponse
import com.v9.app.data.services.model.response.withdrawal.WithdrawalPaymentOptionDetailsResponse
import com.v9.app.domain.type.PaymentMethodType
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import service.BankingApi

/** A payment option's details: deposit and withdrawal ask their own endpoint; the require type picks the method type. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodDetailsUseCaseTest {
    /**
     * Both proxies built within one test append here, so the list shows the order of execute
     * calls; JUnit makes a new instance for each test, so it starts empty every time.
     */
    private val asked = mutableListOf<String>()

    private fun useCase(requireType: Int): PaymentMethodDetailsUseCase {
        // Example: useCase(1) yields a body with bankAccountRequireType 1 and paymentOptionId 4,
        // and both response classes are filled from this same JSON.
        val json = """{"bankAccountRequireType":$requireType,"paymentOptionId":4,"result":true}"""
        val api = Proxy.newProxyInstance(BankingApi::class.java.classLoader, arrayOf(BankingApi::class.java)) { _, method, _ ->
            asked += method.name
            // Only the deposit method name is matched; any other method name, the withdrawal call
            // included, gets a WithdrawalPaymentOptionDetailsResponse.
            val body: Any = when (method.name) {
                "getDepositPaymentOptionDetails" -> Gson().fromJson(json, DepositPaymentOptionDetailsResponse::class.java)
                else -> Gson().fromJson(json, WithdrawalPaymentOptionDetailsResponse::class.java)
            }
            // The envelope carries code GNR00001 and no error, and the tests expect the use case
            // to return Success for it.
            V9Response(body, "GNR00001", null, "", "")
        } as BankingApi
        // A real PreferencesStore with no token saved; the proxy ignores its arguments, so
        // whatever token GetSsoTokenUseCase yields cannot change the reply.
        val prefs = PreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("v9", Context.MODE_PRIVATE))
        return PaymentMethodDetailsUseCase(BankingListViewModel(api), GetSsoTokenUseCase(prefs))
    }

    /**
     * Only isWithdrawal differs between uses; id 4 matches the paymentOptionId the proxied JSON
     * returns.
     */
    private fun method(withdrawal: Boolean) =
        PaymentMethod(4, "", "", 10.0, 0.0, null, isWithdrawal = withdrawal, currency = "VND")

    @Test
    fun theRequireTypeGivesTheMethodType() = runBlocking {
        // Require type 1 on a deposit gives QR, and the details object is passed through with its
        // paymentOptionId of 4.
        val deposit = (useCase(1).execute(method(false)) as ApiResult.Success).data!!
        assertEquals(PaymentMethodType.QR, deposit.paymentMethodType)
        assertEquals(4, deposit.paymentOptionDetailsResponse!!.paymentOptionId)
        // Require type 2 on a withdrawal gives DirectBankTransfer.
        val withdrawal = (useCase(2).execute(method(true)) as ApiResult.Success).data!!
        assertEquals(PaymentMethodType.DirectBankTransfer, withdrawal.paymentMethodType)
        // Each execute made exactly one API call, to the endpoint that matches isWithdrawal, in
        // call order.
        assertEquals(listOf("getDepositPaymentOptionDetails", "getWithdrawalPaymentOptionDetails"), asked)
    }

    @Test
    fun anUnknownRequireTypeIsNotSupported() = runBlocking {
        // Require type 9 has no mapping, so execute returns a Failure holding a GeneralError
        // rather than throwing.
        val failure = useCase(9).execute(method(false)) as ApiResult.Failure
        assertEquals("Not Supported", (failure.error as ResponseError.GeneralError).message)
    }
}
