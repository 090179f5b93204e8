/*
 * Groups a game's product id, launch URL, play-for-fun flag and naming options into one
 * Parcelize-generated Parcelable; the currency hint defaults to false when omitted.
 */
package com.v9.app.domain.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LaunchGameProductInfo(
    val gameName: String?,
    /**
     * 自定义的游戏名称 View 界面用；
     */
    val gameNameRes: Int?,
    val productId: Int,
    /**
     * 供加载游戏使用；
     */
    val launchGameUrl: String,
    /**
     * 试玩
     */
    val isPlayForFun: Boolean,
    /**
     * 展示币种单位
     */
    val isShowCurrenyUnitHint: Boolean = false
) : Parcelable
