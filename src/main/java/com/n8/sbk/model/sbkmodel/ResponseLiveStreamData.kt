/*
 * Wraps a list of live-stream entries with a numeric response status.
 */
package com.n8.sbk.model.sbkmodel

import com.n8.sbk.model.sbkmodel.im.DataLiveStream

data class ResponseLiveStreamData(
    val data: List<DataLiveStream>,
    val status: Int
)
