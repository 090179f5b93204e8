package app.banking2

suspend fun CdnConfigViewModel.serviceCall(key: String, tag: String): HttpResult<AppCdnConfigResponse?> {
    // Passes key and tag unchanged to the CDN config request.
    return cdnService.getCdnConfig(key, tag)
}
