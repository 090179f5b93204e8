/*
 * Reconciles the outbound campaign welcome message with the welcome text delivered to onResult.
 * The six fields captured at construction supply the brand, the text to compare against, the
 * message type, the campaign and the transaction id. When nothing is stored, it clears the welcome
 * state and adds a fresh welcome message if the campaign is still live. When the stored text
 * differs from previousMessage, it either replaces the message and reports an analytics event, or
 * removes the message once the campaign is gone. Identical text changes nothing.
 */
package app.chat.dialog;

import android.text.TextUtils;

import auth.AccountRecord;
import auth.AuthType;
import analytics.AnalyticsEvent;
import analytics.ConversationAction;
import analytics.DefaultAnalyticsHelper;
import analytics.EventProperty;
import com.evdedex.infra.database.DataBaseCommand;
import app.chat.AnalyticsTracker;
import locale.LocaleManager;
import controller.AppComponent;
import app.ui.listeners.ConversationActions;
import db.TaskListener;
import infra.AppSingleton;
import logging.Logger;
import message.ChatMessage;

public final class CampaignMessageCallback implements TaskListener {
    public final ConversationActions dialogService;
    public final String brandId;
    public final String previousMessage;
    public final MessageType messageType;
    public final ChatMessage campaign;
    public final String transactionId;

    public CampaignMessageCallback(ConversationActions dialogService, String brandId, String previousMessage,
                                   MessageType messageType, ChatMessage campaign, String transactionId) {
        this.dialogService = dialogService;
        this.brandId = brandId;
        this.previousMessage = previousMessage;
        this.messageType = messageType;
        this.campaign = campaign;
        this.transactionId = transactionId;
    }

    @Override
    public final void onResult(Object welcomeMessage) {
        String brandId = this.brandId;
        String previousMessage = this.previousMessage;
        MessageType messageType = this.messageType;
        String transactionId = this.transactionId;
        // The cast assumes the task delivering this result yields a String or null; any other type
        // throws ClassCastException.
        String message = (String) welcomeMessage;
        AppComponent component = this.dialogService.controller;
        // Null and empty both count as no stored welcome text. The message object is built before
        // the campaign check, so it exists even when the campaign has expired and nothing is
        // added.
        if (TextUtils.isEmpty(message)) {
            MessagingChatMessage task = this.dialogService.createWelcomeConversation(brandId, System.currentTimeMillis(), previousMessage, -5, messageType);
            // Both clear-up commands are issued before the add below, so this branch starts from
            // no outbound welcome message.
            new DataBaseCommand(new WelcomeMessageTask(component.repository, 5)).execute();
            component.repository.removeOutboundMessage().execute();
            // A null campaign is handled like an expired one: nothing is added and no event is
            // logged.
            if (this.campaign != null && !this.campaign.isExpired()) {
                Logger.debug("ConversationUtils", "displayOutboundCampaignMessage: Adding new outbound campaign welcome message.");
                component.repository.addWelcomeMessage(task, true).execute();
                AppSingleton instance = AppSingleton.instance;
                instance.getTaskManager().logEvent(brandId, transactionId, true, 2, null, null, instance.context);
            } else {
                Logger.debug("ConversationUtils", "displayOutboundCampaignMessage: message expired, skipped");
            }
        } else if (!previousMessage.equals(message)) {
            MessagingChatMessage task = this.dialogService.createWelcomeConversation(brandId, System.currentTimeMillis(), previousMessage, -5, messageType);
            AppSingleton instance = AppSingleton.instance;
            // Unlike the empty branch, the event is logged before the campaign check, so it is
            // recorded even when the outbound message is then removed.
            instance.getTaskManager().logEvent(brandId, transactionId, true, 2, null, null, instance.context);
            if (this.campaign != null && !this.campaign.isExpired()) {
                Logger.debug("ConversationUtils", "displayOutboundCampaignMessage: Updating existing outbound campaign welcome message with new one.");
                // Replaces the stored welcome message with the newly built one.
                new DataBaseCommand(new WelcomeMessageTask2(component.repository, task, 0)).execute();
                // Analytics need the brand's account record. Without one, the update above still
                // stands and only a debug line is written.
                AccountRecord accountRecord = component.accounts.getLPAuthenticationParams(brandId);
                if (accountRecord != null) {
                    AnalyticsTracker tracker = DefaultAnalyticsHelper.instance;
                    AuthType authType = accountRecord.authType;
                    String language = LocaleManager.getInstance().getLanguage();
                    // True only for AGENT_STRUCTURED_CONTENT; every other message type reports
                    // false.
                    boolean richContent = messageType == MessageType.AGENT_STRUCTURED_CONTENT;
                    AnalyticsEvent event = new AnalyticsEvent(ConversationAction.SHOW_PROACTIVE_MESSAGE_IN_CONVERSATION,
                            new EventProperty("auth_type", authType), new EventProperty("language", language),
                            new EventProperty("richContent", richContent), new EventProperty("transaction_id", transactionId));
                    tracker.reporter.logUserEvent(event);
                } else {
                    Logger.debug("ConversationUtils", "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: ".concat(brandId));
                }
            } else {
                Logger.debug("ConversationUtils", "displayOutboundCampaignMessage: Removing existing outbound welcome message");
                component.repository.removeOutboundMessage().execute();
            }
        }
    }
}
