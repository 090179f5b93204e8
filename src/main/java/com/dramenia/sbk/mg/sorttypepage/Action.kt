/*
 * Names two actions as plain constants that carry no data.
 */
package com.dramenia.sbk.mg.sorttypepage

enum class Action {
    FETCH_PAGE_DATA_AFTER_CHANGE,
    SHOW_COMPETITION_LAYER
}
