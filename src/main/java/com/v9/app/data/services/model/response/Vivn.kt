/*
 * Response model wrapping one url string and no other data.
 */
package com.v9.app.data.services.model.response

data class Vivn(val url : String)
