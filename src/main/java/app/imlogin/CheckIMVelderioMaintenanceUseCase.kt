/*
 * Decides whether the IM velderio product may be entered. It fetches the product status list
 * through GetProductStatusListUseCase and looks at the entry whose id matches
 * Product.IMVelderioNative. It returns Success(true) when that entry exists and is not in
 * maintenance, a Maintenance failure with its schedule when it is in maintenance, and a CatchError
 * failure when there is no entry. Fetch failures and loading states are passed on through
 * toNullResponse.
 */
package app.imlogin

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.Maintenance
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.domain.type.Product
import app.common.base.UseCase

class CheckIMVelderioMaintenanceUseCase(
    private val getProductListUseCase: GetProductStatusListUseCase
) : UseCase() {
    suspend fun checkIMVelderioMaintenance(): ApiResult<Boolean> {
        return when (val result = getProductListUseCase.fetchProductList()) {
            is ApiResult.Success -> {
                // The IM velderio entry is matched by product id; only the first match counts.
                val imVelderioStatus =
                    result.data?.firstOrNull { it.productId == Product.IMVelderioNative.productId }
                if (imVelderioStatus != null) {
                    if (imVelderioStatus.isMaintenance) {
                        // Null schedule fields become empty strings. The end time is passed
                        // positionally before the start time.
                        ApiResult.Failure(
                            ResponseError.Maintenance(
                                "",
                                Maintenance(
                                    imVelderioStatus.maintenanceScheduleEndTime
                                        ?: "",
                                    true,
                                    imVelderioStatus.maintenanceScheduleStartTime
                                        ?: "",
                                    imVelderioStatus.maintenanceType
                                        ?: ""
                                ),
                                true
                            ),
                            null
                        )
                    } else {
                        ApiResult.Success(true)
                    }
                } else {
                    // A null data list also lands here, so a missing product is reported as an
                    // error rather than as open.
                    ApiResult.Failure(ResponseError.CatchError(""))
                }
            }
            is ApiResult.Failure, is ApiResult.Loading ->
                result.toNullResponse()
        }
    }
}
