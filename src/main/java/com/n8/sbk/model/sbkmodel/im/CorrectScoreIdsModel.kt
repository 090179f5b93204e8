/*
 * Groups three integer ids, named greater, equal and lesser, into one value.
 */
package com.n8.sbk.model.sbkmodel.im

data class CorrectScoreIdsModel (
    val greaterID:Int,
    val equalID:Int,
    val lesserID:Int
)
