/*
 * Holds a referee list with pending, success, invalid and total counts, plus a result flag.
 */
package com.v9.app.data.services.model.response.referafriend

import com.v9.app.domain.entity.MyReferee

data class GetReferrerHistoryResponse(
    val refereeHistory: List<MyReferee>,
    val countPendingStatus: Int,
    val countSuccessStatus: Int,
    val countInvalidStatus: Int,
    val countAllStatus: Int,
    val result: Boolean,
)
