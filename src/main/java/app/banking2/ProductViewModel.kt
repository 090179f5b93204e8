/*
 * Holds product catalog state as LiveData and fetches product lists through LobbyApi, acting as a
 * ProductRepository. Errors, game lists keyed by GameListType and product groups keyed by
 * ProductGroupType each live in their own MutableLiveData, and reloadCatalog resets all three. The
 * put methods copy the current map, overwrite entries and publish a new map, so observers get a
 * fresh instance and untouched keys survive. Because every write uses setValue, callers must run
 * these methods on the main thread.
 */
package app.banking2

import androidx.lifecycle.MutableLiveData
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.product.GetProductListRequest
import com.v9.app.data.services.model.response.product.GetProductResponse
import com.v9.app.domain.entity.ProductStatus
import com.v9.app.data.services.model.response.product.SectionProductGameResponse
import com.v9.app.domain.entity.GameProduct
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType
import repository.ProductRepository
import service.LobbyApi

class ProductViewModel(
    val productService: LobbyApi
) : RequestExecutor(), ProductRepository {

  private val errorMutable: MutableLiveData<List<ProductStatus>?> = MutableLiveData()
  private val productGroupsMutable: MutableLiveData<Map<ProductGroupType, List<SectionProductGameResponse>>> = MutableLiveData()

  val error = errorMutable
  override val gameLists: MutableLiveData<Map<GameListType, List<GameProduct>>> = MutableLiveData()
  override val productGroups: MutableLiveData<Map<ProductGroupType, List<SectionProductGameResponse>>> = productGroupsMutable


  override suspend fun reloadCatalog() {
    errorMutable.setValue(null)
    gameLists.setValue(emptyMap())
    productGroupsMutable.setValue(emptyMap())
  }

  /**
   * The lambda's argument and the executeForSuccess result are untyped here, hence the two
   * unchecked casts.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun getProductList(request: GetProductListRequest): ApiResult<List<GetProductResponse>> =
    executeForSuccess(this, request) {
      productService.getProductList(it as V9Request<GetProductListRequest>)
    } as ApiResult<List<GetProductResponse>>

  override fun postProductListError(list: List<ProductStatus>?) {
    errorMutable.setValue(list)
  }

  override fun putGameList(type: GameListType, list: List<GameProduct>) {
    // When no map is set yet it starts empty; entries under other types stay, and a repeated type
    // replaces its list.
    val temp = gameLists.value?.toMutableMap()
      ?: mutableMapOf()
    temp[type] = list
    gameLists.setValue(temp)
  }

  override fun putGameLists(map: Map<GameListType, List<GameProduct>>) {
    val temp = gameLists.value?.toMutableMap()
      ?: mutableMapOf()
    map.forEach {
      temp[it.key] = it.value
    }

    gameLists.setValue(temp)
  }

  override fun putProductGroup(type: ProductGroupType, list: List<SectionProductGameResponse>) {
    val temp = productGroups.value?.toMutableMap()
      ?: mutableMapOf()
    temp[type] = list
    productGroupsMutable.setValue(temp)
  }
}
