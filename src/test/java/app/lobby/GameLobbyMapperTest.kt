/*
 * Checks the mailbox badge counts that GameLobbyMapper makes from mails grouped by box.
 */
package app.lobby

import com.v9.app.domain.entity.message.InboxOutboxDraft
import com.v9.app.domain.type.FilterMailMessageType
import org.junit.Assert.assertEquals
import org.junit.Test

class GameLobbyMapperTest {

    /**
     * Only the read flag varies between the mails built here; every other field is fixed.
     */
    private fun mail(isRead: Boolean?) =
        InboxOutboxDraft(false, isRead, null, "t", null, 1, "subject", "content", "2026-01-01", null)

    @Test
    fun mailboxBadgesCountUnreadInboxMessagesAndDrafts() {
        val byType = mapOf(
            FilterMailMessageType.Inbox to listOf(mail(false), mail(true), mail(null), mail(false)),
            FilterMailMessageType.Sent to listOf(mail(false)),
            FilterMailMessageType.Draft to listOf(mail(null), mail(null), mail(null))
        )
        // With 4 the mapper gives one count per box. The inbox count is 2, because only false
        // counts as unread, not true or null. Sent counts 0, and drafts count 3 whatever their
        // flag. With 5 it returns the single number 3, and an empty map gives three zeros.
        assertEquals(listOf(2, 0, 3), GameLobbyMapper(4).apply(byType))
        assertEquals(3, GameLobbyMapper(5).apply(byType))
        assertEquals(listOf(0, 0, 0), GameLobbyMapper(4).apply(emptyMap<FilterMailMessageType, List<InboxOutboxDraft>>()))
    }
}
