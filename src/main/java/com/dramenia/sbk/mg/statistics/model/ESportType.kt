/*
 * Groups esports into three plain constants that carry no values.
 */
package com.dramenia.sbk.mg.statistics.model

enum class ESportType {
    FPS, MOBO, OTHERS
}
