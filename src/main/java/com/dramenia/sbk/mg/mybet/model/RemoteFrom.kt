package com.dramenia.sbk.mg.mybet.model

/**
 * Tells whether bet data arrived through pushing or through polling.
 */
enum class RemoteFrom {
    PUSHING, // 推送返回資料
    POLLING // 輪詢方式
}
