package callbacks

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import app.inbox.items.MailMessageItem
import app.mail.DeleteDraftFlow
import app.mail.DeleteMessageFlow
import app.mail.InboxFragment
import app.mail.InboxViewModel
import com.v9.app.data.services.model.request.message.MessageIdentity
import com.v9.app.domain.type.FilterMailMessageType
import com.xwray.groupie.Section
import kotlinx.coroutines.launch

/**
 * The inbox's delete confirmation (LambdaDispatcher kind 15; kind 3 here): the swiped mail leaves its section and is
 * deleted on the server, a draft by its draft id (the item's third slot, `subject`) and any other mail by its thread
 * and outbox ids (`key`, `sender`); the delete flows then reload the list of the filter shown.
 */
class ConfirmCallback(
    private val section: Section,
    private val item: MailMessageItem,
    private val kind: Int,
    private val fragment: InboxFragment
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        when (kind) {
            3 -> {
                section.remove(item)
                val viewModel = fragment.viewModel as InboxViewModel
                val type = fragment.getFilterState().selectedFilter
                viewModel.viewModelScope.launch {
                    if (type == FilterMailMessageType.Draft) DeleteDraftFlow(viewModel, item.subject)()
                    else DeleteMessageFlow(viewModel, MessageIdentity(item.key, item.sender), type)()
                }
            }
        }
    }
}
