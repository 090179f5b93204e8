package com.n8.sbk.model.sbkmodel

/**
 * Pairs one sport with its favourited event match ids; the list may be empty.
 */
data class GeneralFavCount(val SportId: Int, val EventMatchIds: List<Int>)
