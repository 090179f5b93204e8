package app.profile

/**
 * Fetches the profile promotion notification.
 */
internal suspend fun ProfileViewModel.loadProfilePromotionNotification() =
    getProfilePromotionNotificationUseCase.fetchNotifications()
