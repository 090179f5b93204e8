/*
 * Runs welcome-dialog maintenance on the message table, chosen by an operation code, and also
 * serves as the TaskListener for a dialog SyncJob. The rows it touches are found by serverSequence
 * -4 or -5 together with the KEY_WELCOME_DIALOG_ID dialogId. Some paths set
 * ConversationManager.welcomeMessagePending, and two of them start further work. Operation 0 runs
 * a SyncJob with an operation-1 instance as its listener. Operation 4 queues an operation-5 task,
 * which lands in the default case.
 */
package app.chat.dialog;

import android.database.Cursor;
import android.database.SQLException;

import com.evdedex.infra.database.DataBaseCommand;

import app.util2.EncryptionVersion;
import logging.Logger;
import db.Database;
import db.Task;
import db.TaskListener;
import app.crypto.Decryptor;

public final class WelcomeMessageTask implements Task, TaskListener {
    public final int operation; public final ConversationManager messages;

    public WelcomeMessageTask(ConversationManager messages, int operation) {
        this.operation = operation;
        this.messages = messages;
    }

    /**
     * Used only as the listener of the SyncJob started by operation 0. The result must be a
     * non-null Boolean, since unboxing null throws; true sets the pending flag, and false leaves
     * it unchanged.
     */
    @Override public void onResult(Object arg) {
        boolean hasWelcomeMessage = (Boolean) arg;
        ConversationManager conversationManager = messages;
        if (hasWelcomeMessage) {
            Logger.warn("AmsMessages", "removeLastOutboundMessage: Found welcome message dialog without welcome message. Add welcome message listener.");
            // This class only ever sets the flag and never clears it.
            conversationManager.welcomeMessagePending = true;
        }
    }
    @Override public Object call() {
        ConversationManager messages = this.messages;

        switch (this.operation) {
            case 0: {
                Database db = messages.database;
                try {
                    // A null selection reads every row, so firstRowId and lastRowId are the _id
                    // values at the two ends of the cursor.
                    Cursor outgoingMessages = db.query(null, null, null);
                    try {
                        if (outgoingMessages.moveToFirst()) {
                            int firstRowId = outgoingMessages.getInt(outgoingMessages.getColumnIndex("_id"));
                            outgoingMessages.moveToLast();
                            int lastRowId = outgoingMessages.getInt(outgoingMessages.getColumnIndex("_id"));
                            Logger.debug("AmsMessages", "removeLastOutboundMessage: removing outbound message");
                            // Equal ids mean exactly one row. In that case the -5 rows in the
                            // welcome dialog are deleted, and the pending flag is set only if at
                            // least one row was removed. With more rows the same delete runs
                            // without touching the flag.
                            if (firstRowId == lastRowId) {
                                int n = db.delete(
                                        "serverSequence=? AND dialogId=?",
                                        new String[]{String.valueOf(-5), "KEY_WELCOME_DIALOG_ID"}
                                );
                                if (n > 0) {
                                    Logger.debug("AmsMessages", "removeLastOutboundMessage: Set welcome message to be added");
                                    messages.welcomeMessagePending = true;
                                }
                            } else {
                                db.delete(
                                        "serverSequence=? AND dialogId=?",
                                        new String[]{String.valueOf(-5), "KEY_WELCOME_DIALOG_ID"}
                                );
                            }
                        } else {
                            // An empty table starts a dialog SyncJob, whose result reaches
                            // onResult of a new operation-1 instance.
                            DialogManager dialogs = messages.controller.dialogs;
                            DataBaseCommand command = new DataBaseCommand(new SyncJob(dialogs, 0));
                            command.listener = new WelcomeMessageTask(messages, 1);
                            command.execute();
                        }
                    } finally {
                        outgoingMessages.close();
                    }
                } catch (Exception e) {
                    Logger.error("AmsMessages", 341, "Exception while removing last outbound message", e);
                }
                return null;
            }
            case 2: {
                Logger.debug("AmsMessages", "hasStoredWelcomeMessage: query SELECT EXISTS (SELECT text " +
                        "FROM messages " +
                        "WHERE serverSequence =? " +
                        "AND dialogId =? " +
                        "LIMIT 1)");
                // Each branch below, including a caught SQLException, sets exists to true or
                // false.
                Boolean                                                                exists = null;
                try {final Cursor welcomeMessage = messages.database.rawQuery(
                        "SELECT EXISTS (SELECT text " +
                                "FROM messages " +
                                "WHERE serverSequence =? " +
                                "AND dialogId =? " +
                                "LIMIT 1)",
                        -4,
                        "KEY_WELCOME_DIALOG_ID"
                    );
                    try {
                        if (welcomeMessage.moveToFirst()) {
                            // EXISTS yields one row holding 1 or 0, so this is true only for 1.
                            exists = welcomeMessage.getInt(0) == 1;
                            Logger.debug("AmsMessages", "hasStoredWelcomeMessage: " + exists);
                        } else {
                            Logger.debug("AmsMessages", "hasStoredWelcomeMessage: false");
                            exists = false;
                        }
                    } finally {
                        welcomeMessage.close();
                    }
                } catch (SQLException e) {
                    Logger.error("AmsMessages", 223, "hasStoredWelcomeMessage: false", e);
                    exists = false;
                }
                return exists;
            }
            case 3: {
                final Cursor welcomeMessage = messages.database.rawQuery(
                        "SELECT text FROM messages WHERE serverSequence =? AND dialogId =?",
                        -5,
                        "KEY_WELCOME_DIALOG_ID"
                );
                if (welcomeMessage != null) {
                    try {
                        if (welcomeMessage.moveToFirst()) {
                            // The text is decrypted with VERSION_1 in every case; no matching row
                            // yields null.
                            return Decryptor.decrypt(EncryptionVersion.VERSION_1, welcomeMessage.getString(welcomeMessage.
                                            getColumnIndex("text")));
                        }
                    } finally {
                        welcomeMessage.close();
                    }
                }
                return null;
            }
            case 4: {
                Database db = messages.database;
                try {
                    Cursor lastRow = db.query(null, null, null);

                    try {
                        //seek to first position to enable getting the _id
                        lastRow.moveToFirst();
                        int firstRowId = lastRow.getInt(lastRow.getColumnIndex("_id"));
                        lastRow.moveToLast();
                        int lastRowId = lastRow.getInt(lastRow.getColumnIndex("_id"));
                        int lastServerSeq = lastRow.getInt(lastRow.getColumnIndex("serverSequence"));
                        // With more than one row, a last row with serverSequence -4 is deleted by
                        // its _id, and any other last row queues operation 5, which deletes every
                        // -4 row in the welcome dialog. A single row is left alone.
                        if ((firstRowId != lastRowId) && lastServerSeq == -4) {
                            //remove the last row, which is a welcome message
                            String rowId = String.valueOf(lastRowId);
                            db.delete(
                                    "_id=?",
                                    new String[]{rowId});
                        } else if (firstRowId != lastRowId) {
                            // Operation 5 has no case of its own and runs the default branch.
                            new DataBaseCommand(new WelcomeMessageTask(messages, 5)).execute();
                        }
                    } finally {
                        lastRow.close();
                    }
                } catch (Exception e) {
                    Logger.error("AmsMessages", 135, "Exception removing last welcome message", e);
                }
                return null;
            }
            default: {
                // Codes 1 and 5, and any other unmatched value, reach here and delete all -4 rows
                // in the welcome dialog; failures are only logged.
                Logger.debug("AmsMessages", "removeAllWelcomeMessages: removing all welcome messages that has temporary dialogId");
                try {
                    messages.database.delete(
                            "serverSequence=? AND dialogId=?",
                            new String[]{String.valueOf(-4), "KEY_WELCOME_DIALOG_ID"});
                } catch (Exception e) {
                    Logger.warn("AmsMessages", "removeAllWelcomeMessages: Failed to remove welcome messages: " + e);
                }
                return null;
            }
        }
    }
}
