/*
 * Runs as a coroutine launch block. The notification setting is saved before any Firebase
 * Messaging work.
 */
package app.setting

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

// Stores the notification setting, then fetches or deletes the messaging token.
class PushTokenUpdater(
    private val viewModel: SettingsViewModel,
    private val notifyState: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setEnableNotificationUseCase.setEnabled(notifyState)
        // await suspends until the Firebase task ends and throws if it fails, after the setting is
        // already stored. A fetched token is discarded.
        when (notifyState) {
            true -> {
                FirebaseMessaging.getInstance().token.await()
            }
            else -> {
                FirebaseMessaging.getInstance().deleteToken().await()
            }
        }
    }
}
