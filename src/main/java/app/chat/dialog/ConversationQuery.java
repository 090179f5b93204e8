/*
 * A db.Task whose call() runs one of three lookups chosen by mode, with brandId read as a target
 * id, or in mode 1 as a conversation id. Mode 0 returns the current conversation for the target.
 * Mode 1 returns the stored conversation with that id. Any other mode returns a list of the
 * brand's conversations whose concurrent_requests_counter is above zero, which
 * RequestCounterUpdateTask maintains.
 */
package app.chat.dialog;

import android.database.Cursor;

import java.util.ArrayList;

import app.model2.ConversationState;
import db.Task;

public final class ConversationQuery implements Task {
    public final ConversationManager2 repository;
    public final String brandId;
    public final int mode;

    @Override
    public final Object call() {
        Object conversation = null;
        switch (this.mode) {
            case 0: {
                Conversation current = (Conversation) repository.conversationsByTarget.get(this.brandId);
                // A cached conversation in any state other than OPEN or PENDING gives null,
                // without a database lookup. The database is queried only when nothing is cached
                // for the target.
                if (current != null) {
                    ConversationState state = current.state;
                    if (state == ConversationState.OPEN || state == ConversationState.PENDING) {
                        conversation = current;
                    }
                } else {
                    conversation = ConversationManager2.conversationFromCursor(repository.database.query((String[]) null,
                            "target_id=? and state in (?, ?) order by _id desc limit 1",
                            new String[]{this.brandId, String.valueOf(2), String.valueOf(3)}));
                }
                return conversation;
            }
            case 1: {
                Cursor cursor = repository.database.rawQuery("select * from conversations where conversation_id = ?", this.brandId);
                // A null cursor gives null.
                return cursor != null ? ConversationManager2.conversationFromCursor(cursor) : conversation;
            }
            default: {
                // Try-with-resources closes the cursor. A null cursor leaves the result null
                // rather than an empty list.
                try (Cursor cursor = repository.database.rawQuery("select * from conversations where brand_id = ? and concurrent_requests_counter > 0 ", this.brandId)) {
                    if (cursor != null) {
                        ArrayList<Conversation> conversations = new ArrayList<>(cursor.getCount());
                        conversation = conversations;
                        while (cursor.moveToNext()) {
                            conversations.add(new Conversation(cursor));
                        }
                    }
                }
                return conversation;
            }
        }
    }

    public ConversationQuery(ConversationManager2 repository, String brandId, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.brandId = brandId;
    }
}
