/*
 * Suspends on cdnService.getCdnConfig with the key and tag and returns the resulting CDNConfig.
 */
package app.banking2

import com.v9.app.domain.entity.CDNConfig

suspend fun CdnConfigViewModel.serviceCall(key: String, tag: String): CDNConfig {
    return cdnService.getCdnConfig(key, tag)
}
