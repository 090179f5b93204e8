/*
 * Pairs a GameListType with its GameProduct entries, grouping games under one list section.
 */
package com.v9.app.data.services.model.response.product

import com.v9.app.domain.entity.GameProduct
import com.v9.app.domain.type.GameListType

data class SectionProductGameResponse(
    val gameListType: GameListType,
    val gameList: List<GameProduct>
    
) { // data class SectionProductGameResponse
} // data class SectionProductGameResponse
