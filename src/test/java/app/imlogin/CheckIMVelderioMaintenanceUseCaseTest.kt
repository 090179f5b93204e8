/*
 * Sets product statuses on the backend rule's server the way a back office would, by a POST to
 * standin/products. It then checks CheckIMVelderioMaintenanceUseCase built over
 * GetProductStatusListUseCase. While the IM product is not under maintenance, the check returns
 * Success(true) even though PGSlot is. The fetched statuses also land in ProductRepository, with
 * AllLiveCasino first. Once the IM product is switched to maintenance, the same check returns a
 * Failure whose Maintenance error has isProductMaintenance set.
 */
package app.imlogin

import app.banking2.ProductViewModel
import app.banking2.StandInBackend
import app.member.CurrencyCodeViewModel
import app.member.GetSsoTokenUseCase
import app.popup.PreferencesStore
import app.repository.AuthRepository
import app.repository.CdnRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.domain.entity.ProductStatus
import com.v9.app.domain.type.Product
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ProductRepository

/** The IM sportsbook opens only when the product list says it is not under maintenance. */
@RunWith(RobolectricTestRunner::class)
class CheckIMVelderioMaintenanceUseCaseTest {
    @get:Rule
    val backend = StandInBackend()

    /** What the back office does: list a product and set its maintenance. */
    private fun product(id: Int, maintenance: Boolean) {
        // The endpoint path is appended directly to the server's base url.
        val connection = URL(backend.server.url() + "standin/products").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write("""{"product":$id,"productName":"P$id","isMaintenance":$maintenance}""".toByteArray())
        }
        // check throws unless the server answers 200, so a rejected POST fails the test before any
        // assertion runs.
        check(connection.responseCode == 200)
    }

    private fun useCase(): CheckIMVelderioMaintenanceUseCase {
        val koin = backend.koin
        val list = GetProductStatusListUseCase(
            koin.get<ProductRepository>(), CurrencyCodeViewModel(koin.get<AuthRepository>()),
            GetSsoTokenUseCase(koin.get<PreferencesStore>()), koin.get<CdnRepository>(),
        )
        return CheckIMVelderioMaintenanceUseCase(list)
    }

    @Test
    fun maintenanceOfTheImProductStopsIt() = runBlocking {
        product(Product.IMVelderioNative.productId, false)
        product(Product.PGSlot.productId, true)
        val check = useCase()
        assertEquals(ApiResult.Success(true), check.checkIMVelderioMaintenance())
        // the statuses, with the parents in front, go to the repository the lobby reads
        @Suppress("UNCHECKED_CAST")
        val statuses = (backend.koin.get<ProductRepository>() as ProductViewModel).error.value as List<ProductStatus>
        assertEquals(Product.AllLiveCasino, statuses[0].product)
        // GameSlot was never posted, yet it is expected in the list and under maintenance, as
        // PGSlot is.
        assertTrue(statuses.first { it.product == Product.GameSlot }.isMaintenance)

        // The same use case is asked again after the change, and it must see the new flag, so each
        // check fetches the list afresh.
        product(Product.IMVelderioNative.productId, true)
        val failure = check.checkIMVelderioMaintenance() as ApiResult.Failure
        assertTrue((failure.error as ResponseError.Maintenance).isProductMaintenance)
    }
}
