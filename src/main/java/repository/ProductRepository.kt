/*
 * Declares the lobby catalogue contract: two observable maps, one of game lists keyed by list type
 * and one of product sections keyed by group type, methods that write entries into them, a
 * suspending catalogue reload, a suspending product-list call returning an ApiResult, and a status
 * publish.
 */
package repository

import androidx.lifecycle.MutableLiveData
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.product.GetProductListRequest
import com.v9.app.data.services.model.response.product.GetProductResponse
import com.v9.app.data.services.model.response.product.SectionProductGameResponse
import com.v9.app.domain.entity.GameProduct
import com.v9.app.domain.entity.ProductStatus
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType

/** Lobby games and product groups (LobbyApi); implemented by app.banking2.ProductViewModel. */
interface ProductRepository {
    val gameLists: MutableLiveData<Map<GameListType, List<GameProduct>>>
    val productGroups: MutableLiveData<Map<ProductGroupType, List<SectionProductGameResponse>>>

    fun putGameList(type: GameListType, list: List<GameProduct>)

    fun putGameLists(map: Map<GameListType, List<GameProduct>>)

    fun putProductGroup(type: ProductGroupType, list: List<SectionProductGameResponse>)

    /**
     * Suspending, so callers run it from a coroutine; the product-list call below is likewise.
     */
    suspend fun reloadCatalog()

    /** The products' maintenance states (Product/getproductlist). */
    suspend fun getProductList(request: GetProductListRequest): ApiResult<List<GetProductResponse>>

    /** Publishes the products' statuses (the lobby filters them by product type). */
    fun postProductListError(list: List<ProductStatus>?)
}
