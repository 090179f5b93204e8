package com.n8.sbk.model.sbkmodel.im

/**
 * The two tap flags are mutable and can change after creation.
 */
data class ComboSelection(
    val ComboSelection: Int,
    val StakeAmount: Double,
    val NoOfCombination: Int,
    var isMaxButtonTapped: Boolean  = false,
    var isMaxValueEntered: Boolean  = false
)
