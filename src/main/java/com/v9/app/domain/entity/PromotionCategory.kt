/*
 * Wraps a result flag with promotions grouped into named categories, each carrying a sequence
 * number and its Promotion list.
 */
package com.v9.app.domain.entity

data class PromotionCategory(
    val promotion: List<PromotionCategoryList>,
    val result: Boolean
){
    data class PromotionCategoryList(
        val promotionCategoryId: Int,
        val promotionCategoryName: String,
        val promotionCategoryTitle: String,
        val sequence: Int,
        val promotionList: List<Promotion>
    )
}
