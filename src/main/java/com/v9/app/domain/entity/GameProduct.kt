/*
 * Holds one game's catalogue data and flags, and works out its product category by matching
 * productId against the product lists that ProductType defines.
 */
package com.v9.app.domain.entity

import com.v9.app.data.services.model.response.lobby.GetSlotLobbyResponse
import com.v9.app.domain.type.ProductType

data class GameProduct (
    val productId: Int,
    val gameId: Int,
    val gameCode: String?,
    val gameName: String,
    val productCategory: String,
    val gameType: String,
    val gameTypeName: String,
    val gameIconURL: String,
    val ranking: Int,
    val isFavourite: Boolean,
    val isFeatured: Boolean,
    val isNew: Boolean,
    val isHot: Boolean,
    val isMaintenance: Boolean,
    val partnerKey1:String?,
    val partnerKey2:String?,
    val partnerKey3:String?,
    val marketRanking: Int,
    val rtp: Double?,
    val isRecommended: Boolean,
    val isJackpot: Boolean,
    val jackpotAmount: Double,
    val gameTypeID: List<Int>?,
    val gameFeatureID: List<Int>?,
    val isSupportPlayForFun: Boolean,
    val isRequiredLogin: Boolean,
) {
    fun getProductType(): ProductType? {
        // Returns the first entry, in declaration order, whose productList holds this productId,
        // or null if none does.
        return ProductType.entries.find { productType ->
            productType.productList.any { it.productId == this.productId }
        }
    }

    /**
     * Recomputed on each read and checks only SLOT, so it can be true even when getProductType()
     * returns an earlier-declared type.
     */
    val isSlotGame: Boolean
        get() = ProductType.SLOT.productList.map { product -> product.productId }.contains(productId)

    // 构造后另行设置的属性
    var slotGameFeatureList: List<GetSlotLobbyResponse.SlotGameAttribute>? = null
    /**
     * These sit outside the constructor, so equals, hashCode, toString and copy ignore them, and a
     * copy starts with both null.
     */
    var slotGameTypeList: List<GetSlotLobbyResponse.SlotGameAttribute>? = null
}
