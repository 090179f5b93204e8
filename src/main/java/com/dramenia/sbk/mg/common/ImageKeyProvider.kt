package com.dramenia.sbk.mg.common

import com.dramenia.sbk.mg.config.BrandList

/**
 * The launch's brand, member, region, language and partner (set by the launcher from its launch parameters before
 * anything else reads them; the main module is built with the partner id).
 */
object ImageKeyProvider {

    private var brand: BrandList? = null
    private var memberCode = ""
    private var regionCode = ""
    private var languageCode = ""
    private var partnerId = ""

    fun setBrand(brand: BrandList) {
        this.brand = brand
    }

    fun getBrand(): BrandList? = brand

    fun setMemberCode(memberCode: String) {
        this.memberCode = memberCode
    }

    fun setRegionCode(regionCode: String) {
        this.regionCode = regionCode
    }

    fun setLanguageCode(languageCode: String) {
        this.languageCode = languageCode
    }

    fun setPartnerId(partnerId: String) {
        this.partnerId = partnerId
    }

    fun getPartnerId(): String = partnerId
}
