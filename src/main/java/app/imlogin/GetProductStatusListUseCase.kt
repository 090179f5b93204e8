/*
 * Builds the product status list. It requests the list from ProductRepository with the member's
 * currency code and SSO token, keeps only items whose product code maps to a known Product, and
 * marks new ones from the CDN config. Three parent entries (all live casino, slots, all lottery)
 * are then put in front, each one derived from the child statuses of its ProductType. The finished
 * list is passed to postProductListError before it is returned.
 */
package app.imlogin

import app.member.CurrencyCodeViewModel
import app.member.GetSsoTokenUseCase
import app.repository.CdnRepository
import repository.ProductRepository
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.product.GetProductListRequest
import com.v9.app.domain.entity.ProductStatus
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductType

class GetProductStatusListUseCase(
    @JvmField val productRepository: ProductRepository,
    private val getMemberCurrencyCodeUseCase: CurrencyCodeViewModel,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
    private val cdnRepository: CdnRepository
) : UseCase() {
    suspend fun fetchProductList(): ApiResult<List<ProductStatus>> {
        return productRepository.getProductList(
            GetProductListRequest(
                getMemberCurrencyCodeUseCase.getCurrencyCode(),
                getSSOTokenUseCase.getSsoToken()
            )
        ).mapSuccess {
            // When Product.toProduct does not know an item's code, the item yields null and
            // mapNotNull drops it. A null response list leaves result null.
            val result = it?.mapNotNull { productItem ->
                var productStatus: ProductStatus? = null
                val product =
                    Product.toProduct(productItem.product)
                if (product != null) {
                    // The CDN config is read once for each kept item. When the config or its
                    // newProducts is null, isNew is false.
                    val config = cdnRepository.getCdnConfig()
                    productStatus = ProductStatus(
                        productItem.isMaintenance,
                        productItem.maintenanceType,
                        productItem.maintenanceScheduleEndTime,
                        productItem.maintenanceScheduleStartTime,
                        productItem.product,
                        product, isNew = config?.newProducts?.contains(productItem.product) ?: false
                    )
                }
                productStatus
            }?.toMutableList()
            // The parents keep this order at the front of the list. For example, if all three live
            // casino children are in maintenance, the parent is too; if one of them is open, it is
            // not. When no child matches, all() on the empty list gives true. When result is null,
            // the parent's flag is false and addAll is skipped.
            listOf(
                Product.AllLiveCasino,
                Product.GameSlot,
                Product.AllLottery
            ).map { parentProduct ->
                ProductStatus(
                    // a parent is in maintenance when all statuses of its product type are
                    isMaintenance = ProductType.values()
                        .firstOrNull { type -> type.productList.contains(parentProduct) }
                        ?.productList
                        ?.let { productList ->
                            result?.filter { productList.contains(it.product) }?.all { it.isMaintenance }
                        } ?: false,
                    maintenanceType = "",
                    maintenanceScheduleEndTime = null,
                    maintenanceScheduleStartTime = null,
                    productId = parentProduct.productId,
                    product = parentProduct,
                    isNew = false
                )
            }.also { parentProductStatus ->
                result?.addAll(0, parentProductStatus)
            }
            productRepository.postProductListError(result)
            // A null result returns an empty list, so the parent entries are dropped as well.
            result?.toList() ?: listOf()
        }
    }
}
