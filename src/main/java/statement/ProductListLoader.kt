/*
 * Keeps reloading bet statements for the current product selection every timeoutMillis, posting a
 * loading state and then the query result to loadingState. It idles while needsReload is set, as
 * during a cash-out. It stops for good once the product type or the selected product list is null.
 */
package statement

import app.common.livedata.setLoading
import com.v9.app.domain.type.ProductType
import com.v9.app.domain.type.Product
import kotlinx.coroutines.delay
import java.util.Date

class ProductListLoader(
    private val viewModel: CashOutViewModel
) {

    suspend fun load() {
        while (true) {
            if (viewModel.needsReload) {
                delay(viewModel.timeoutMillis)
                continue
            }
            // Date(0) is the epoch, so the range spans every statement up to now.
            val startDate = Date(0)
            val endDate = Date()
            val productType = viewModel.productTypeInput.value as ProductType? ?: break
            val sportType = viewModel.getSelectionState(productType)
            // Only sports types read lockedState, taking the first non-null one among selected
            // products; any other type counts as not locked.
            val hasLockedProduct = if (ProductSelectionViewModel.isSportsType(productType)) {
                @Suppress("UNCHECKED_CAST")
                (viewModel.selectableProducts.value as List<ProductSelection>?)?.filter { it.selected }
                    ?.mapNotNull { it.lockedState }
                    ?.firstOrNull()
            } else null
            val includeLocked = hasLockedProduct ?: false
            @Suppress("UNCHECKED_CAST")
            val productCodes = viewModel.getSelectedProducts(sportType != null || includeLocked) as ArrayList<Product>? ?: break
            viewModel.loadingState.setLoading()
            viewModel.loadingState.postValue(
                viewModel.getBetStatementByProductUseCase.queryStatements(
                    startDate,
                    endDate,
                    productCodes,
                    productType,
                    sportType,
                    false,
                    includeLocked
                )
            )
            delay(viewModel.timeoutMillis)
        }
    }
}
