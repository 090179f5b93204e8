/*
 * Models one game entry from a product response, defaulting every field, and matches its productId
 * against ProductType product lists.
 */
package com.v9.app.data.services.model.response.product

import com.v9.app.domain.type.ProductType

data class ProductGameResponse(
    val productId: Int = 0,
    val gameId: Int = 0,
    val gameName: String = "",
    val gameType: String = "slot",
    val gameTypeId: Int = 0,
    val imageUrl: String = "images/gameslot/impng/245x300_CelebrationOfWealth.png",
    val isJackpot: Boolean = false,
    val jackpotAmount: Double = 0.0,
    val rtpValue: Double = 0.0,
    val isNew: Boolean = false,
    val isFavorited: Boolean = false,
    val rank: Int = 0,
) {
    /**
     * Returns the first ProductType in declaration order whose productList holds this productId,
     * or null if none does.
     */
    fun getProductType(): ProductType? {
        ProductType.values().forEach { prod ->
            if (prod.productList.any { it.productId == productId }) {
                return prod
            }
        }
        return null
    }
    
    /**
     * Checks SLOT alone, so it can be true while getProductType returns an earlier type that
     * shares the same id.
     */
    fun isSlotGame(): Boolean {
        return ProductType.SLOT.productList.map { it.productId }.contains(productId)
    }
    
} // data class ProductGameResponse
