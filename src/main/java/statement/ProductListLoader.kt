package statement

import app.common.livedata.setLoading
import com.v9.app.domain.type.ProductType
import lp.h0
import kotlinx.coroutines.delay
import java.util.Date

class ProductListLoader(
    private val viewModel: CashOutViewModel
) {

    suspend fun load() {
        // Refreshes every timeoutMillis; while a cash-out has needsReload set, it only waits and
        // skips the query.
        while (true) {
            if (viewModel.needsReload) {
                delay(viewModel.timeoutMillis)
                continue
            }
            // Date(0) as the start covers every statement from the epoch up to now.
            val startDate = Date(0)
            val endDate = Date()
            // A missing product type or product code list ends the loop for good rather than
            // retrying.
            val productType = viewModel.productTypeInput.value as ProductType? ?: break
            val sportType = viewModel.getSportType(productType)
            val hasLockedProduct = if (ProductSelectionViewModel.isSportsType(productType)) {
                viewModel.productItems.value?.filter { it.selected }
                    ?.mapNotNull { it.lockedState }
                    ?.h0()
            } else null
            val includeLocked = hasLockedProduct ?: false
            // Sport types and locked products select the wider product code set.
            val productCodes = viewModel.getProductCodes(sportType != null || includeLocked) ?: break
            viewModel.betStatementData.setLoading()
            viewModel.betStatementData.postValue(
                viewModel.getBetStatementByProductUseCase.queryStatements(
                    startDate = startDate,
                    endDate = endDate,
                    productCodes = productCodes,
                    productType = productType,
                    sportType = sportType,
                    betCompleted = false,
                    includeLockedProduct = includeLocked
                )
            )
            delay(viewModel.timeoutMillis)
        }
    }
}
