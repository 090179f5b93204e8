/*
 * Handles lobby section callbacks by the index i. Index 0 shows an API result with dialogs. Index
 * 1 opens a section's game list. Index 2 rebuilds every section row from a response list, and any
 * other index updates the parent's favourite icon. The row-building branch feeds
 * ProductSectionHandler(b, 1) back into each header, so tapping a header returns here to open that
 * section's list.
 */
package app.lobby2

import app.product.item.GameItem
import app.product.item.HorizontalListItem
import app.product.item.SectionHeaderItem
import app.auth.verification.ValidatorFunctionAdapter
import app.banking2.RepositoryCallAdapter
import app.ui.lambda.LambdaDispatcher
import app.matchdetails.adapter.DetailsBindingItem
import com.v9.app.data.services.model.base.ApiResult as ApiResultModel
import com.v9.app.data.services.model.response.product.SectionProductGameResponse
import com.v9.app.domain.type.CasinoGameFilterType
import com.v9.app.domain.type.GameListType
import kotlin.jvm.internal.Lambda

class ProductSectionHandler(private val owner: LobbyBaseFragment<*>, private val i: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val a = p1
        val b = owner
        when (i) {
            0 -> {
                val it = a as ApiResultModel<Any?>
                b.handleApiResult(it, isShowDialog = true)
            }

            1 -> {
                val response = a as SectionProductGameResponse
                val gameListType = response.gameListType
                b.openGameList(gameListType)
            }

            2 -> {
                val response = a as List<SectionProductGameResponse>?
                b.headerAdapter.noData = response?.isEmpty() ?: true
                b.headerAdapter.notifyChanged()
                // Scroll states are saved before items.update replaces the rows.
                b.saveScrollStates()
                // Each response becomes a header, an optional jackpot item and a horizontal game
                // row, flattened into one list. For example, two responses where the second is a
                // jackpot casino lobby give 2 + 3 = 5 rows. The logged-in flag is captured for
                // each game only at rebuild time.
                b.items.update(response?.map {
                    // The jackpot item is created once, cached in adapter2 and reused across
                    // rebuilds and sections.
                    val gameListType = it.gameListType
                    // null entries (no jackpot item) are dropped
                    listOfNotNull(
                        SectionHeaderItem(it, ProductSectionHandler(b, 1)),
                        if (gameListType is GameListType.CasinoLobbyGame && gameListType.type == CasinoGameFilterType.JACKPOT)
                            (b.adapter2 ?: DetailsBindingItem(gameListType, LambdaDispatcher(b, 19, gameListType)).also { i ->
                                b.adapter2 = i
                            })
                        else
                            null,
                        HorizontalListItem(it.gameListType.toString(),
                            ArrayList(it.gameList.map { model ->
                                GameItem(
                                    model,
                                    b.viewModel.isMemberLoggedIn(),
                                    false,
                                    ValidatorFunctionAdapter(5, b),
                                    RepositoryCallAdapter(19, b)
                                )
                            })
                        )
                    )
                }?.flatten() ?: emptyList())
            }

            else -> b.parent?.updateFavoriteIcon(a as Boolean?)
        }
    }
}
