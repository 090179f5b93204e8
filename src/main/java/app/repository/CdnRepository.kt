package app.repository

import com.v9.app.domain.entity.CDNConfig

/** The app's CDN configuration (cf.json) as last stored; implemented by app.banking2.CdnConfigViewModel. */
interface CdnRepository {
    fun getCdnConfig(): CDNConfig?
}
