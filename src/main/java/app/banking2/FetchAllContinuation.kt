/*
 * Extension that suspends on cdnService.getTop20Tournament and returns its ranking response
 * unchanged.
 */
package app.banking2

import com.v9.app.data.services.model.response.euro.toplist.TopRankingListResponse

suspend fun CdnConfigViewModel.fetchAll(): TopRankingListResponse {
    return cdnService.getTop20Tournament()
}
