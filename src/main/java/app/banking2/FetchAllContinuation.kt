package app.banking2

suspend fun CdnConfigViewModel.fetchAll(): HttpResult<List<CdnConfigResponse>?> {
    // Only requests the top-20 tournament list from the CDN service.
    return cdnService.getTop20Tournament()
}
