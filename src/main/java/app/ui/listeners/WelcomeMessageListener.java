package app.ui.listeners;

import android.database.Cursor;

import com.evdedex.infra.database.DataBaseCommand;

import app.chat.dialog.ConversationManager;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.WelcomeMessageTask;
import app.chat.dialog.WelcomeMessageUpdateTask;
import db.TaskListener;
import logging.Logger;
import message.QuickReplies;

/**
 * Refreshes the brand's stored welcome message once the messages store has said whether one is stored (a Boolean;
 * nothing happens without one). A first-conversation welcome (frequency 1, QuickReplies.type) removes the trailing
 * welcome row; any other one is written afresh, stamped 1 ms after the newest message of type 0 or 1 (now when there is
 * none or the read fails), so it sorts last.
 */
public final class WelcomeMessageListener implements TaskListener {
    public final ConversationActions actions;
    public final QuickReplies welcome;
    public final String brandId;

    public WelcomeMessageListener(ConversationActions actions, QuickReplies welcome, String brandId) {
        this.actions = actions;
        this.welcome = welcome;
        this.brandId = brandId;
    }

    @Override
    public void onResult(Object result) {
        if (!(Boolean) result) {
            return;
        }
        ConversationManager messages = actions.controller.repository;
        if (welcome.type == 1) {
            new DataBaseCommand(new WelcomeMessageTask(messages, 4)).execute();
            return;
        }
        long lastTimeStamp;
        try (Cursor cursor = messages.database.rawQuery("SELECT timeStamp FROM messages WHERE messages.type = 0 OR messages.type = 1 ORDER BY timeStamp DESC LIMIT 1")) {
            lastTimeStamp = cursor != null && cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex("timeStamp")) : System.currentTimeMillis();
        } catch (Exception e) {
            Logger.error("AmsMessages", "Receive last message produces error", e);
            lastTimeStamp = System.currentTimeMillis();
        }
        MessagingChatMessage welcomeMessage = actions.createWelcomeConversation(brandId, lastTimeStamp + 1L, welcome.text, -4, MessageType.BRAND);
        new DataBaseCommand(new WelcomeMessageUpdateTask(messages, welcomeMessage, brandId)).execute();
    }
}
