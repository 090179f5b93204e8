/*
 * Toggles the notification setting for the Notification page type through
 * systemAnnouncementUseCase.
 */
package app.mail

import com.v9.app.domain.type.PageType

class NotificationSync(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke() {
        viewModel.systemAnnouncementUseCase.toggleNotification(PageType.Notification.type)
    }
}
