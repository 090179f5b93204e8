package app.banking2

import androidx.lifecycle.MutableLiveData
import app.common.base.RequestExecutor
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType
import repository.ProductRepository
import service.LobbyApi

class ProductViewModel(
    val productService: LobbyApi
) : RequestExecutor(), ProductRepository {

  private val errorMutable: MutableLiveData<RequestError?> = MutableLiveData()
  private val productGroupsMutable: MutableLiveData<Map<ProductGroupType, List<Product>>> = MutableLiveData()

  val error = errorMutable
  override val gameLists: MutableLiveData<Map<GameListType, List<ProductGame6>>> = MutableLiveData()
  /**
   * This is the same LiveData instance as productGroupsMutable, so observers see writes made
   * through either name.
   */
  override val productGroups: MutableLiveData<Map<ProductGroupType, List<Product>>> = productGroupsMutable


  /**
   * Resets the error to null and both maps to empty maps rather than null.
   */
  suspend fun reloadCatalog() {
    errorMutable.m(null)
    gameLists.m(emptyMap())
    productGroupsMutable.m(emptyMap())
  }

  override fun putGameList(type: GameListType, list: List<ProductGame6>) {
    // Copies the current map so that m receives a new map. A null current value starts from an
    // empty map.
    val temp = gameLists.value?.toMutableMap()
      ?: mutableMapOf()
    temp[type] = list
    gameLists.m(temp)
  }

  override fun putGameLists(map: Map<GameListType, List<ProductGame6>>) {
    val temp = gameLists.value?.toMutableMap()
      ?: mutableMapOf()
    // Incoming entries replace existing ones with the same key, and keys absent from map are kept.
    map.forEach {
      temp[it.key] = it.value
    }

    gameLists.m(temp)
  }

  override fun putProductGroup(type: ProductGroupType, list: ArrayList<Product>) {
    val temp = productGroups.value?.toMutableMap()
      ?: mutableMapOf()
    temp[type] = list
    productGroupsMutable.m(temp)
  }
}
