/*
 * Response holding a status code, a message and an integer data payload.
 */
package com.v9.app.data.services.model.response.chat

data class GetUnreadMsgSizeReponse(
    val code: Int,
    val message : String,
    val data: Int
        )
