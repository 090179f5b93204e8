/*
 * Holds one promotion and derives lookups from its attribute lists: each list becomes an
 * ID-to-value map on every read, and title and url read IDs 2 and 3 of the language map.
 */
package com.v9.app.domain.entity

import java.io.Serializable

data class Promotion(
    val promotionId: String?,
    val promotionName: String?,
    val promotionFamilyId: Int?,
    val promotionTypeId: Int?,
    val priority: String?,
    val validityEndDate: String?,
    val validityStartDate: String?,
    val visibilityStartDate: String?,
    val isSpecialPromotion: Boolean?,
    val isPromotionCash: Boolean?,
    val isApplicable: Boolean?,
    val supportedCurrency: List<PromotionSupportedCurrency>?,
    val supportedLanguage: List<PromotionSupportedLanguage>?,
): Serializable{
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString.
     */
    var currency : String = ""
    /**
     * Null when the list is null; a repeated attribute ID keeps its last value.
     */
    val supportedCurrencyContent : Map<Int?, String?>? get() = supportedCurrency?.associate { it.attributeID to it.attributeValue }

    val supportedLanguageContent :  Map<Int?, String?>?get() = supportedLanguage?.associate { it.attributeID to it.attributeValue }

    val title : String get() = supportedLanguageContent?.get(2)?: ""
    /**
     * Unlike title, this stays null when ID 3 is absent.
     */
    val url : String? get() = supportedLanguageContent?.get(3)

    data class PromotionSupportedCurrency(
        val attributeID: Int?,
        val attributeValue: String?
    ): Serializable

    data class PromotionSupportedLanguage(
        val attributeID: Int?,
        val attributeValue: String?
    ): Serializable
}
