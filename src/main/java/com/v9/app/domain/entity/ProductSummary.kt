/*
 * Groups per-product statements under a category name, with category-level unsettled stake and
 * win/loss amounts kept as strings.
 */
package com.v9.app.domain.entity

data class ProductSummary (
    val productCategory: String,
    val productCategorySummaryStatement: List<ProductCategorySummaryStatement>,
    val unsettledStakeAmount: String,
    val winLossAmount: String,
)
