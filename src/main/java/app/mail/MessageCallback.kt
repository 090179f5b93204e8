/*
 * Adapts inbox events to fragment updates through one function-typed callback whose mode picks
 * both how the argument is cast and what is done with it. Modes 0 and 1 react to a chosen filter,
 * modes 2 and 5 to loaded lists, and mode 6 to a delete response. Modes 3, 4 and any other number
 * pass an ApiResult to the fragment. That last group chains a new mode-6 callback as the success
 * handler, so a successful delete shows an alert.
 */
package app.mail

import app.sbk.util.SbkUtils
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.message.DeleteMessageResponse
import com.v9.app.domain.entity.message.InboxOutboxDraft
import com.v9.app.domain.type.FilterMailMessageType
import com.v9.app.domain.type.MessageDateCategory
import com.v9.app.ui.messages.MessagesMainFragment
import com.selvenia.v9.R
import app.util.showIf
import app.util.showAlert

class MessageCallback(
    private val fragment: InboxFragment,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * A mode that receives the wrong argument type fails at its cast with an exception.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> onFilterSelected(p1 as FilterMailMessageType)
            1 -> onFilterSelected(p1 as FilterMailMessageType)
            2 -> onItemsLoaded(p1 as List<*>?)
            3 -> handleResult(p1 as ApiResult<*>)
            4 -> handleResult(p1 as ApiResult<*>)
            5 -> onItemsLoaded(p1 as List<*>?)
            6 -> {
                // Pending swipe items are reset whatever the response. The alert appears only when
                // result is true; a null response or a false result skips it.
                val response = p1 as DeleteMessageResponse?
                fragment.swipeHelper.resetPendingItems()
                if (response?.result == true) {
                    showAlert(
                        fragment.binding?.root?.rootView,
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.alert_message_delete)
                    )
                }
            }
            else -> handleResult(p1 as ApiResult<*>)
        }
    }

    private fun handleResult(result: ApiResult<*>) {
        // Modes other than 3 and 4 fall to the branch that hands success payloads to a mode-6
        // callback.
        when (mode) {
            // A reload started by the main messages screen's pull-to-refresh ends that screen's
            // refresh layout; other loads use the inbox's own shimmer
            3 -> fragment.handleApiResult(
                result,
                if (fragment.hasPendingLoad) {
                    (fragment.callbacks as MessagesMainFragment?)?.binding?.refreshLayout
                } else {
                    fragment.binding?.shimmerInboxLayout
                }
            )
            // Mode 4 passes neither a layout nor a success handler.
            4 -> fragment.handleApiResult(result)
            else -> fragment.handleApiResult(
                result,
                onSuccess = MessageCallback(fragment, 6)
            )
        }
    }

    private fun onFilterSelected(filterType: FilterMailMessageType) {
        when (mode) {
            // Mode 0 only forwards the filter to the view model. Other modes update the filter
            // state in place, notify its observers and drop pending swipe items.
            0 -> fragment.viewModel.setFilterType(filterType)
            else -> {
                fragment.getFilterState().selectedFilter = filterType
                fragment.getFilterState().notifyChanged()
                fragment.swipeHelper.resetPendingItems()
            }
        }
    }

    private fun onItemsLoaded(list: List<*>?) {
        when (mode) {
            2 -> {
                @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
                val list = list as List<InboxOutboxDraft>?
                if ((fragment.viewModel as InboxViewModel).isRefreshing) return
                fragment.messageSection.clear()
                fragment.hideLoading(fragment.binding?.shimmerInboxLayout)
                // The empty-state views are shown only for a non-null empty list; a null list
                // shows neither of them.
                fragment.binding?.ivNoMail?.let { it.showIf(list?.isEmpty() ?: false) }
                fragment.binding?.tvNoMails?.let { it.showIf(list?.isEmpty() ?: false) }
                fragment.binding?.fabReadAll?.let {
                    // The read-all button needs the Inbox filter and at least one item whose
                    // isRead is not true; null counts as unread.
                    it.showIf(fragment.getFilterState().selectedFilter == FilterMailMessageType.Inbox &&
                                list?.isNotEmpty() == true &&
                                list.any { digest -> digest.isRead != true })
                }
                if (fragment.getFilterState().selectedFilter != FilterMailMessageType.Sent) {
                    fragment.topSection.clear()
                }
                list?.let { inboxOutboxDrafts ->
                    fragment.messageSection.clear()
                    // Grouping example: an item updated today goes to Today and one updated
                    // yesterday to Yesterday. Every other item goes to Last30Days, however old it
                    // is.
                    val date: Map<MessageDateCategory, List<InboxOutboxDraft>> = inboxOutboxDrafts.groupBy { v ->
                        when {
                            SbkUtils.isToday(v.lastUpdateDate) -> MessageDateCategory.Today
                            SbkUtils.isYesterday(v.lastUpdateDate) -> MessageDateCategory.Yesterday
                            else -> MessageDateCategory.Last30Days
                        }
                    }
                    // Sections are added in the fixed order Today, Yesterday, Last30Days, and any
                    // null section from createSection is left out.
                    val today = fragment.createSection(fragment.getString(R.string.today), date[MessageDateCategory.Today])
                    val yesterday = fragment.createSection(fragment.getString(R.string.yesterday), date[MessageDateCategory.Yesterday])
                    val last30Days = fragment.createSection(fragment.getString(R.string.last_30_days), date[MessageDateCategory.Last30Days])
                    today?.let { fragment.messageSection.add(it) }
                    yesterday?.let { fragment.messageSection.add(it) }
                    last30Days?.let { fragment.messageSection.add(it) }
                }
                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                // Mode 5 needs a non-null list and reads its first element as the unread Inbox
                // count. For example, [3, …] gives true, [0, …] gives false and an empty list
                // gives null.
                fragment.getFilterState().updateCounts(list!!)
                fragment.callbacks?.let {
                    val count = list.firstOrNull() as Int?
                    it.updateUnreadBadge(hasUnreadInbox = count?.let { value -> value > 0 })
                }
            }
        }
    }
}
