package app.mail

import com.v9.app.domain.entity.message.InboxOutboxDraft
import app.compose.ComposeMailFragmentArgs
import com.selvenia.v9.R
import kotlin.jvm.internal.Lambda

/**
 * Opens a mail when its row is tapped; p1 is the row position.
 */
class MailItemLambda(
    val f : InboxFragment,
    val mail : InboxOutboxDraft,
    val isInbox: Boolean
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val position = (p1 as Number).toInt()
        with(mail) {
            // A tap on a row with a pending swipe only cancels the swipe and opens nothing.
            if (f.swipeHelper.openPositions.contains(position)) {
                f.swipeHelper.resetPendingItems()
                return@with
            }
            // Drafts reopen in the editor by draft ID; other mail opens details, with the inbox
            // flag set for the details screen.
            if (isDraft()) {
                with (f) {
                    navigateTo(
                        R.id.composeMailFragment,
                        ComposeMailFragmentArgs(mail.draftMessageId).toBundle()
                    )
                }
            }
            else {
                with(f) {
                    navigateTo(
                        R.id.mailDetailsFragment,
                        MailDetailsFragmentArgs(mail, isInbox).toBundle()
                    )
                }
            }
        }
        return Unit
    }
}
