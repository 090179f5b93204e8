package com.n8.sbk.model.sbkmodel.im.requests

import com.n8.sbk.model.sbkmodel.im.ComboSelection
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo

/**
 * Nothing here checks that IsCombo agrees with ComboSelections, or that either selection list is
 * non-empty. The device, IP and MAC fields are unvalidated strings.
 */
data class RequestPlaceBetModel(
    val AppDeviceName: String,
    val AppModel: String,
    val AppOSVersion: String,
    val AppPlatform: String,
    val AppVersion: String,
    val ComboSelections: List<ComboSelection>,
    val CustomerIP: String,
    val CustomerMACAddress: String,
    val IsCombo: Boolean,
    val IsComboAcceptAnyOdds: Boolean,
    val LanguageCode: String,
    val MemberCode: String,
    val ServerIP: String,
    val TimeStamp: String,
    val Token: String,
    val UserAgent: String,
    val WagerSelectionInfos: List<ResponseWagerSelectionInfo>,
    val WagerType: Int
)
