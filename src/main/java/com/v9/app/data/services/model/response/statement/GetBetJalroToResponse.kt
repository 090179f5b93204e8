/*
 * Holds wager totals grouped by product category, each listing per-product win/loss and stake
 * amounts, with an unsettled wager count, a currency code and a result flag.
 */
package com.v9.app.data.services.model.response.statement

data class GetBetJalroToResponse(
    val unsettleWagerCount: Int,
    val currencyCode: String,
    val productCategory: List<ProductCategoryStatement>,
    val unsettledProductCategory: List<ProductCategoryStatement>?,
    val result: Boolean
) {
    data class ProductCategoryStatement(
        val productCategoryID: Int,
        val totalWinlossAmount: Double,
        val totalStake: Double,
        val totalStakeAmount: Double,
        val product: List<ProductStatement>
    ) {
        data class ProductStatement(
            val productID: Int,
            val winlossAmount: Double,
            val stakeAmount: Double
        )
    }
}
