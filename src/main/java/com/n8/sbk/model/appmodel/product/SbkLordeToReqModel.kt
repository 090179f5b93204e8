/*
 * Pairs a BodySbkLordeToReq body with a string t; both properties are read-only.
 */
package com.n8.sbk.model.appmodel.product

data class SbkLordeToReqModel(val body: BodySbkLordeToReq, val t: String)
