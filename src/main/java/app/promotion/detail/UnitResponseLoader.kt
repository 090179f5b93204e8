/*
 * Marks the categories as loading and stores the category result as a unit response. It then
 * starts loadPromotionPage in a separate coroutine without waiting for it.
 */
package app.promotion.detail

import androidx.lifecycle.viewModelScope
import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.toUnitResponse
import kotlinx.coroutines.launch

suspend fun PromotionListViewModel.loadUnitResponse() {
    mutableCategories.setLoading()
    mutableCategories.value = categoryListUseCase.getPromotionCategories().toUnitResponse()
    viewModelScope.launch {
        loadPromotionPage()
    }
}
