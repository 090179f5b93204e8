/*
 * Holds optional flags and product-list responses for BB and IM; every field starts null, meaning
 * not yet set.
 */
package com.n8.sbk.model.sbkmodel

import com.n8.sbk.model.appmodel.product.BodyGetProductListRes

data class GeneralMaintenance(
    var isBB: Boolean? = null,
    var isIM: Boolean? = null,
    var bbMaintenance: BodyGetProductListRes? = null,
    var imMaintenance: BodyGetProductListRes? = null
)
