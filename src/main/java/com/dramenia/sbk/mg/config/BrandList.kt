/*
 * Defines the fixed set of brand constants this configuration package chooses from.
 */
package com.dramenia.sbk.mg.config

enum class BrandList {
    ASIA, WLB, R88, V9
}
