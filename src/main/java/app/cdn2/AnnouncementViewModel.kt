package app.cdn2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData

import app.inbox.usecase.GetAnnouncementsUseCase

import app.common.base.UseCase

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toUnitResponse

import androidx.lifecycle.Transformations

/**
 * The config and the notification fetch are independent: the config LiveData only re-reads the
 * repository when the trigger ID changes, and the fetch result is never stored here.
 */
class AnnouncementViewModel(
    private val getAnnouncementConfigUseCase: CdnRepositoryHolder,
    val getNotificationsUseCase: GetAnnouncementsUseCase
) : UseCase() {

    // Holds the last requested notification ID, starting at -1
    private val notificationTrigger = MutableLiveData(-1)

    // The config holder, read by the chat's announcement notice (app.connection.ActionCallback)
    @JvmField
    val announcementConfigUseCase: CdnRepositoryHolder = getAnnouncementConfigUseCase

    /**
     * Publishes the ID to the trigger, fetches the notifications for it
     * and returns the result as ApiResult<Unit>.
     */
    suspend fun toggleNotification(id: Int): ApiResult<Unit> {
        // The trigger is published before the fetch, so config observers re-run even when the
        // fetch fails.
        notificationTrigger.postValue(id)
        return getNotificationsUseCase.fetchAnnouncements(id).toUnitResponse()
    }

    // Announcement config that follows the trigger
    fun getAnnouncementConfig(): LiveData<out Any?> {
        // Each call builds a new transformed source, so observers must subscribe to the returned
        // instance.
        // The system announcement of the trigger's notification list, with the CDN config's icon and colour
        // (MappingFunction 0, which nothing started; the screens read it as a SystemAnnouncement).
        return Transformations.switchMap(notificationTrigger, MappingFunction<Int?, LiveData<Any?>>(0, this))
    }
}
