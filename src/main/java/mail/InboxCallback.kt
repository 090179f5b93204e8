package mail

import android.app.Dialog
import app.mail.InboxFragment

/**
 * The inbox's answer to the cancel button of its delete confirmation (LambdaDispatcher kind 15; kind 1 here): the
 * swiped rows close again, as InboxStateProvider's kind 1 closes them.
 */
class InboxCallback(private val fragment: InboxFragment, private val kind: Int) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        when (kind) {
            1 -> fragment.swipeHelper.resetPendingItems()
        }
    }
}
