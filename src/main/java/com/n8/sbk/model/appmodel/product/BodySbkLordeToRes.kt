/*
 * Wraps a single Boolean result, so data class equality compares only that flag.
 */
package com.n8.sbk.model.appmodel.product

data class BodySbkLordeToRes(
    val result: Boolean
)
