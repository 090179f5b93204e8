package com.n8.sbk.model.sbkmodel

import com.n8.sbk.model.sbkmodel.im.StreamVideo

/**
 * Sources is mutable, so copy() shares the same list and changes show through every copy.
 */
data class StreamVideoGroup(
    val SportId: Int,
    val EventId: Int,
    val Sources: MutableList<StreamVideo>
)
