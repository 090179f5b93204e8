package com.n8.sbk.model.sbkmodel.jalvedor

/**
 * Bet slip contents: the selected options alongside the available bet settings, kept as separate
 * lists.
 */
data class JalveDorInfo(
    val BetOptions: List<JalveDorOption>,
    val BetSettings: List<JalveDorSetting>
)
