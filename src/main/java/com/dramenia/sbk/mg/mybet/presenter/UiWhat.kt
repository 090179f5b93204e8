/*
 * Eleven my-bet UI constants covering scrolling, item and pagination refresh, dialogs, forbidden,
 * lobby return and data or setting domain changes.
 */
package com.dramenia.sbk.mg.mybet.presenter

enum class UiWhat {
    MYBET_SCROLL_TO_TOP,
    MYBET_REFRESH_ITEM,
    MYBET_REFRESH_PAGINATION,
    MYBET_SHOW_INFO_DIALOG,
    MYBET_SHOW_PAGE_SELECTION,
    MYBET_SHOW_FORBIDDEN,
    MYBET_SHOW_AMP,
    MYBET_SHOW_FULL_BET_SLIP,
    MYBET_BACK_LOBBY,
    MYBET_CHANGE_DATA_DOMAIN,
    MYBET_CHANGE_SETTING_DOMAIN,
}
