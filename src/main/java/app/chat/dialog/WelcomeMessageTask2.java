/*
 * Database task whose mode, given to the constructor, picks between two paths. Mode 0 overwrites
 * rows whose serverSequence is -5 and whose dialogId is KEY_WELCOME_DIALOG_ID with the message's
 * values. Any other mode builds a display row for the message with the next id and hands it to the
 * store's welcome message callback. Both paths log exceptions instead of throwing them, and call
 * returns null.
 */
package app.chat.dialog;

import android.content.ContentValues;
import android.database.Cursor;

import db.Task;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class WelcomeMessageTask2 implements Task {
    public final ConversationManager messageStore;
    public final MessagingChatMessage message;
    public final int mode;

    public WelcomeMessageTask2(ConversationManager messageStore, MessagingChatMessage message, int mode) {
        this.mode = mode;
        this.messageStore = messageStore;
        this.message = message;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                try {
                    String[] whereArgs = new String[]{String.valueOf(-5), "KEY_WELCOME_DIALOG_ID"};
                    ContentValues values = ConversationManager.toContentValues(this.message);
                    // A null ContentValues fails this check with an exception that the catch below
                    // logs, so nothing is updated.
                    Intrinsics.checkNotNull(values);
                    this.messageStore.database.update(values, "serverSequence =? AND dialogId =?", whereArgs);
                } catch (Exception e) {
                    Logger.error("AmsMessages", 340, "Exception updating last outbound message", e);
                }

                return null;
            default:
                try {
                    // Queries all rows in default order, then adds 1 to the last row's _id to form
                    // the new row's id; a last _id of 41 gives the welcome row 42.
                    Cursor cursor = this.messageStore.database.query(null, null, null);

                    try {
                        cursor.moveToLast();
                        int lastIndex = cursor.getInt(cursor.getColumnIndex("_id"));
                        this.messageStore.welcomeMessageCallback.onLoaded(this.messageStore.buildMessageRow(lastIndex + 1, this.message, -1L));
                    } catch (Throwable e) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                        }

                        throw e;
                    }

                    // Reached only on success, since the failure path has already closed the
                    // cursor.
                    cursor.close();
                } catch (Exception e) {
                    Logger.error("AmsMessages", 132, "Exception loading Welcome Message", e);
                }

                return null;
        }
    }
}
