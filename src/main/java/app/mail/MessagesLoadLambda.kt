/*
 * Serves as one of three callbacks for NotificationFragment, chosen by t. Code 0 rebuilds the
 * notification list, the read-all button and the unread badge from a map of notifications. Code 1
 * passes an ApiResult to handleApiResult. Any other code replaces the announcement entry.
 */
package app.mail

import app.sbk.util.SbkUtils
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Notification
import com.v9.app.domain.entity.SystemAnnouncement
import com.v9.app.domain.type.MessageDateCategory
import com.v9.app.domain.type.PageType
import com.v9.app.ui.messages.MessagesMainFragment
import com.selvenia.v9.R
import app.home.item.SystemAnnouncementItem
import kotlin.jvm.internal.Lambda
import app.util.showIf

class MessagesLoadLambda(val f : NotificationFragment, val t : Int) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (t) {
            0 -> {
                // This cast is unchecked; a null map leaves list null, so only the loading shimmer
                // is hidden.
                p1 as Map<Any?, List<Notification>>?
                f.hideLoading(f.binding?.shimmerNotificationLayout)
                // Only the entry keyed by PageType.None.type is shown; other keys in the map are
                // ignored.
                val list = p1?.get(PageType.None.type)

                if (list != null) {
                    // True when at least one notification is unread. It decides whether the
                    // read-all button shows and is passed as the badge's unread flag.
                    val isDetailContentVisible = list.any { !it.isRead }
                    f.binding?.ivNoNotifications?.let { it.showIf(list.isEmpty()) }
                    f.binding?.tvNoNotifications?.let { it.showIf(list.isEmpty()) }
                    f.binding?.fabReadAll?.let {
                        it.showIf(list.isNotEmpty() && isDetailContentVisible)
                    }
                    val wrapper = f.notificationSection
                    // Clearing first keeps sections from piling up across reloads, and the
                    // announcement section always comes first.
                    wrapper.clear()
                    wrapper.add(f.announcementSection)


                     // Group notifications by date categories
                     val groupedItems = list.groupBy {
                         // Today is checked before Yesterday; anything older, even beyond 30 days,
                         // falls into Last30Days. For example, a notification dated yesterday
                         // groups under Yesterday.
                         when {
                             SbkUtils.isToday(it.notificationDate) -> MessageDateCategory.Today
                             SbkUtils.isYesterday(it.notificationDate) -> MessageDateCategory.Yesterday
                             else -> MessageDateCategory.Last30Days
                         }
                     }
                     val todayItems = groupedItems[MessageDateCategory.Today]
                     // A category with no notifications gives a null list here.
                     val todayItem = f.createSection(f.getString(R.string.today), todayItems)

                     val yesterdayItems = groupedItems[MessageDateCategory.Yesterday]
                     val yesterdayItem = f.createSection(f.getString(R.string.yesterday), yesterdayItems)

                     val last30DaysItems = groupedItems[MessageDateCategory.Last30Days]
                     val last30DaysItem = f.createSection(f.getString(R.string.last_30_days), last30DaysItems)

                     // Sections are added in the fixed order Today, Yesterday, Last 30 days,
                     // whatever order groupBy met them in; only non-null results from
                     // createSection are added.
                     if (todayItem != null) {
                         wrapper.add(todayItem)
                     }
                     if (yesterdayItem != null) {
                         wrapper.add(yesterdayItem)
                     }
                     if (last30DaysItem != null) {
                         wrapper.add(last30DaysItem)
                     }

                    // The badge is updated only when a list was present, so a null map leaves it
                    // unchanged.
                    f.callbacks?.let { it.updateUnreadBadge(hasUnreadNotifications = isDetailContentVisible) }
                }
            }
            1 -> {
                p1 as ApiResult<Any>
                // During a refresh, the spinner to stop is the parent's refreshLayout; otherwise
                // it is the shimmer. Null callbacks give a null loading view, and callbacks of
                // another type throw a ClassCastException.
                f.handleApiResult(
                    result = p1,
                    loadingView = if (f.shouldRefresh) {
                        (f.callbacks as MessagesMainFragment?)?.binding?.refreshLayout
                    }

                    else {
                        f.binding?.shimmerNotificationLayout
                    }
                )
            }
            else -> {
                // null while the notification list has no system announcement (the item takes null)
                p1 as SystemAnnouncement?
                f.announcementSection.update(listOf(SystemAnnouncementItem(p1)))
            }
        }
        return Unit
    }
}
