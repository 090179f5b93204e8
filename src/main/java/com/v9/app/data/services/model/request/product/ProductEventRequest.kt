/*
 * Nests sport id, lc and paging values in a body beside the t string.
 */
package com.v9.app.data.services.model.request.product

data class ProductEventRequest(
    val body: BodyProductEvent,
    val t: String
) {
    data class BodyProductEvent(
        val sportsId: Int,
        val lc: String,
        val pageNo: Int,
        val pageRecord: Int
    )
}
