/*
 * Handles a tap on one mail row: it either closes rows that are swiped open or opens the mail,
 * using the fragment's navigation.
 */
package app.mail

import com.v9.app.domain.entity.message.InboxOutboxDraft
import app.compose.ComposeMailFragmentArgs
import com.selvenia.v9.R
import kotlin.jvm.internal.Lambda

/**
 * Opens a mail when its row is tapped; the argument is the row position.
 */
class MailItemLambda(
    val f : InboxFragment,
    val mail : InboxOutboxDraft,
    val isInbox: Boolean
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(rowPosition: Any?): Any {
        val position = (rowPosition as Number).toInt()
        with(mail) {
            // A tap on a row that is swiped open only resets the pending swipe state; return@with
            // leaves the block without navigating.
            if (f.swipeHelper.openPositions.contains(position)) {
                f.swipeHelper.resetPendingItems()
                return@with
            }
            // Drafts reopen in the compose screen by draftMessageId; any other mail opens in the
            // details screen with the isInbox flag.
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
