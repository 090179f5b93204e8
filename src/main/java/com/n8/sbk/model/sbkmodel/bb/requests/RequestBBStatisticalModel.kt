/*
 * The language is the only field sent; building it with no arguments yields "CMN".
 */
package com.n8.sbk.model.sbkmodel.bb.requests

data class RequestBBStatisticalModel(val languageType: String = "CMN")
