/*
 * Suspends on splashService.fetchMaintenance with the page and key and returns its untyped
 * response.
 */
package app.banking2

import com.v9.app.data.services.model.base.V9Response

suspend fun SplashViewModel.paged(page: Int, key: String): V9Response<Any> {
        return splashService.fetchMaintenance(page, key)
    }
