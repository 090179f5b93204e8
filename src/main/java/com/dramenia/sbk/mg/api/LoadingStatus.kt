package com.dramenia.sbk.mg.api

/**
 * 自定義的進度條狀態
 */
enum class LoadingStatus {
    /**
     * 進度條仍在進行中
     */
    SHOW,

    /**
     * 進度條已消失
     */
    GONE
}
