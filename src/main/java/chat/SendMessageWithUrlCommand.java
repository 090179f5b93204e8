/*
 * Sends a chat message that carries a link preview. i wraps the typed text together with title,
 * description, image url and the parsed url fields into a message_with_url JSON object, and puts
 * it in place of the request text. It then builds a pending message through m, stores it, and
 * calls u once the store completes. u sends the publish request at once if the active dialog is
 * open, queues it on the dialog while it is pending, and does nothing without an active dialog.
 * eventId is shared by i, m and u and ties the stored message to the request that is sent.
 */
package chat;



import com.evdedex.infra.database.DataBaseCommand;

import app.chat.dialog.ConversationSession;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import controller.AppComponent;



import requests.PublishRequest;

import app.model2.DialogState;

import encryption.CryptoUtils;
import app.util2.EncryptionVersion;


import logging.Logger;

import codec.EncodeInput;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class SendMessageWithUrlCommand extends MessageSendCommand {
   public final String description;
   public final String imageUrl;
   public final String originalUrlToParse;
   public final String siteNameUrlToParse;
   public final String title;

   public SendMessageWithUrlCommand(
      AppComponent component,
      String targetId,
      String senderId,
      EncodeInput request,
      String originalUrlToParse,
      String title,
      String description,
      String imageUrl,
      String siteNameUrlToParse
   ) {
      // The base constructor receives the same ids and request, yet brandId, targetId and messageInput are assigned again
      // here so these fields hold sender, target and request on this class.
      super(component, targetId, senderId, request);
      this.brandId = senderId;
      this.targetId = targetId;
      this.messageInput = request;
      this.description = description;
      this.title = title;
      this.originalUrlToParse = originalUrlToParse;
      this.imageUrl = imageUrl;
      this.siteNameUrlToParse = siteNameUrlToParse;
   }

   @Override
   public final void i(String conversationId, EncodeInput request) {
      // Read before request.text is overwritten below, so the JSON keeps the text the user typed.
      String originalMessage = request.text;
      JSONObject json = null;
      JSONObject generated = null;

      JSONObject root;
      generate: {
         try {
            root = new JSONObject();
            JSONObject messageWithUrl = new JSONObject();
            messageWithUrl.put("title", this.title);
            messageWithUrl.put("description", this.description);
            messageWithUrl.put("image_url", this.imageUrl);
            messageWithUrl.put("original_message", originalMessage);
            messageWithUrl.put("original_url_to_parse", this.originalUrlToParse);
            messageWithUrl.put("site_name_url_to_parse", this.siteNameUrlToParse);
            root.put("message_with_url", messageWithUrl);
         } catch (JSONException e) {
            // On JSONException the error is logged and generated stays null.
            Logger logConfig = Logger.instance;
            Logger.error("SendMessageWithURLCommand", 213, "generateJSON exception", e);
            break generate;
         }

         generated = root;
      }

      if (generated != null) {
         json = generated;
      }

      // From here the request carries the JSON string, which m copies into the stored message.
      request.text = json.toString();
      // A fresh event id for every send; m and u both read eventId, so it must be set before either
      // runs.
      this.eventId = CryptoUtils.randomId();
      Logger logConfig = Logger.instance;
      StringBuilder logMessage = new StringBuilder("addMessageWithURLToDBAndSend: mEventId = ");
      logMessage.append(this.eventId);
      logMessage.append(" conversation id = ");
      logMessage.append(conversationId);
      Logger.info("SendMessageWithURLCommand", logMessage.toString());
      MessagingChatMessage message = this.m(conversationId, request);
      logMessage = new StringBuilder("addMessageWithURLToDBAndSend: chatMessage.MessageType = ");
      logMessage.append(message.messageType);
      logMessage.append(" MessageState() = ");
      logMessage.append(message.messageState);
      Logger.info("SendMessageWithURLCommand", logMessage.toString());
      // Sending waits for the insert: the completion listener calls u only after the message has
      // been added.
      DataBaseCommand task = this.component.repository.addMessage(message, true);
      task.listener = rowId -> u();
      task.execute();
      // For masked input a separate system notice is stored one millisecond after the message,
      // with its own event id, RECEIVED state and no encryption.
      if (this.messageInput.masked) {
         String noticeEventId = CryptoUtils.randomId();
         MessagingChatMessage maskedNotice = new MessagingChatMessage(
            message.originatorId, request.maskedNotice, message.timeStamp + 1L, message.dialogId, noticeEventId, MessageType.SYSTEM_MASKED, MessageState.RECEIVED, -3, "text/plain", EncryptionVersion.NONE
         );
         this.component.repository.addMessage(maskedNotice, true).execute();
      }
   }

   @Override
   public final MessagingChatMessage m(String conversationId, EncodeInput request) {
      // Always built as PENDING with no encryption and the current clock; the type is
      // CONSUMER_URL_MASKED for masked requests and CONSUMER_URL otherwise.
      MessagingChatMessage message = new MessagingChatMessage(
         this.consumerId, request.text, System.currentTimeMillis(), conversationId, this.eventId, request.masked ? MessageType.CONSUMER_URL_MASKED : MessageType.CONSUMER_URL, MessageState.PENDING, EncryptionVersion.NONE
      );
      return message;
   }

   @Override
   public final void u() {
      // With no active dialog nothing is sent or queued.
      ConversationSession session = this.component.dialogs.getActiveDialog();
      if (session != null) {
         Logger logConfig = Logger.instance;
         StringBuilder logMessage = new StringBuilder("sendMessageIfDialogIsOpen: ");
         logMessage.append(session.state);
         Logger.debug("SendMessageWithURLCommand", logMessage.toString());
         DialogState state = session.state;
         if (state == DialogState.OPEN) {
            PublishRequest command = this.l(
               this.component, this.eventId, this.targetId, this.brandId, session.dialogId, session.conversationId
            );
            this.t(session.dialogId, command);
         } else if (state == DialogState.PENDING) {
            // Here null is passed for the dialog and conversation ids.
            PublishRequest command = this.l(
               this.component, this.eventId, this.targetId, this.brandId, null, null
            );
            // queued until the dialog opens
            ((ArrayList)session.pendingCommands.items).add(command);
         }
      }
   }
}
