package app.banking2

suspend fun SplashViewModel.paged(page: Int, key: String): HttpResult<AppMaintenanceConfig?> {
        // The page number and key go unchanged to the maintenance fetch.
        return splashService.fetchMaintenance(page, key)
    }
