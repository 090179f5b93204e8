/*
 * Handles clicks on chat bubbles and rich-content elements with one listener class. Kinds 0 and 1
 * look up the clicked row by its current adapter position. In selection mode they toggle
 * selection; otherwise they open the row's file attachment if the brand is connected or a local
 * copy exists. Opening fetches the dialog and passes a ResultListener that carries out the file
 * action. Kind 2 runs the consumer bubble's action and shows a toast for an error code, and the
 * remaining kinds forward the click to a visitor.
 */
package app.messages.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selvenia.v9.R;

import java.util.List;

import action.ClickableOption;
import app.chat.bubble.ConsumerBubbleViewHolder;
import app.chat.bubble.GroupViewHolder;
import app.chat.bubble.ImageConsumerViewHolder;
import app.chat.dialog.DialogManager;
import app.chat.dialog.FileAttachment;
import app.chat.dialog.FullMessageRow;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.richcontent.LocationElement;
import app.ui.clicks.ConversationCallbacks;
import logging.Logger;
import message.Message2;
import visitors.ElementVisitor;
import visitors.LocationVisitor;

/**
 * One listener serves several views, and kind decides how holder, item and message are cast, so
 * the constructor arguments must fit the kind. 0 is an image bubble, 1 a group bubble, 2 a
 * consumer bubble action, 3 a structured-content element (a clickable option), and anything else a location.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kinds 0 and 1 holder is the adapter, item the view holder and message the chat message.
     * For kind 2 they are the bubble holder, message and message type. For the rest they are the
     * visitor, element list and clicked element.
     */
    public final Object holder;
    public final Object item;
    public final Object message;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object message = this.message;
        Object item = this.item;
        Object holder = this.holder;
        switch (kind) {
            case 0:
                MessagesAsListAdapter adapter = (MessagesAsListAdapter) holder;
                ImageConsumerViewHolder imageHolder = (ImageConsumerViewHolder) item;
                Message2 impression = (MessagingChatMessage) message;
                ConversationCallbacks callbacks = adapter.conversationCallbacks;
                // Without conversation callbacks the click is ignored, so clicks that arrive
                // before the adapter is wired to a fragment do nothing.
                if (callbacks != null) {
                    // The row is fetched by the holder's current adapter position, not by the
                    // message captured at bind time, so it matches the list as it is now.
                    FullMessageRow row = adapter.messageList.getItem(imageHolder.getAdapterPosition());
                    String conversationId = row.messagingChatMessage.dialogId;
                    FileAttachment attachment = row.fileMessage;

                    // While the view-holder listener is active it takes every click, and the code
                    // it returns becomes the holder's selected state.
                    if (adapter.viewHolderListener.isSelectionMode()) {
                        // The message timestamp is narrowed to int to act as the selection key, so
                        // values beyond int range wrap around.
                        boolean selected = adapter.viewHolderListener.toggleSelection((int) impression.timeStamp, imageHolder, attachment);
                        imageHolder.setSelected(selected);
                    } else if (view.getId() == R.id.lpui_message_image) {
                        if (attachment == null) {
                            Logger.debug("MessagesAsListAdapter", "file message is null, cannot download or open file");
                        } else {
                            boolean connected =
                                    ((AppComponent) AppContainer.getInstance().component).connections.isConnected(adapter.brandId);
                            boolean localUrlEmpty = TextUtils.isEmpty(attachment.localUrl);
                            // The file can be opened when connected to the brand or when a local
                            // copy exists. Only when neither holds does the holder show its
                            // offline state.
                            if (!connected && localUrlEmpty) {
                                imageHolder.contentHelper.onOffline();
                            } else {
                                DialogManager dialogs =
                                        ((AppComponent) AppContainer.getInstance().component).dialogs;
                                // The dialog is fetched first. ResultListener then runs the file
                                // action with the fetched session's conversation ID, or with this
                                // conversation ID if the fetch fails.
                                dialogs.fetchDialog(
                                        conversationId, new ResultListener(adapter, conversationId, attachment, row, 0));
                            }
                        }
                    }
                }
                return;
            case 1:
                MessagesAsListAdapter adapter2 = (MessagesAsListAdapter) holder;
                GroupViewHolder groupHolder = (GroupViewHolder) item;
                Message2 impression2 = (MessagingChatMessage) message;
                ConversationCallbacks callbacks2 = adapter2.conversationCallbacks;
                if (callbacks2 != null) {
                    FullMessageRow row = adapter2.messageList.getItem(groupHolder.getAdapterPosition());
                    String conversationId = row.messagingChatMessage.dialogId;
                    FileAttachment attachment = row.fileMessage;

                    // Unlike kind 0, any view in a group bubble opens the attachment; the clicked
                    // view's ID is not checked.
                    if (adapter2.viewHolderListener.isSelectionMode()) {
                        boolean selected = adapter2.viewHolderListener.toggleSelection((int) impression2.timeStamp, groupHolder, attachment);
                        groupHolder.setSelected(selected);
                    } else if (attachment == null) {
                        Logger.debug("MessagesAsListAdapter", "file message is null, cannot download or open file");
                    } else {
                        boolean connected2 =
                                ((AppComponent) AppContainer.getInstance().component).connections.isConnected(adapter2.brandId);
                        boolean localUrlEmpty2 = TextUtils.isEmpty(attachment.localUrl);
                        if (!connected2 && localUrlEmpty2) {
                            groupHolder.contentHelper.onOffline();
                        } else {
                            DialogManager dialogs =
                                    ((AppComponent) AppContainer.getInstance().component).dialogs;
                            // Kind 1 is passed on, so ResultListener resolves the file type by
                            // enum name instead of by lowercased extension.
                            dialogs.fetchDialog(
                                    conversationId, new ResultListener(adapter2, conversationId, attachment, row, 1));
                        }
                    }
                }
                return;
            case 2:
                ConsumerBubbleViewHolder cbvh = (ConsumerBubbleViewHolder) holder;
                Message2 chatMessage = (Message2) item;
                MessageType messageType = (MessageType) message;
                // A return of -1 means no error. Any other value is passed to Toast as a string
                // resource ID.
                int errorCode = cbvh.performAction(chatMessage, messageType);
                if (errorCode != -1) {
                    Toast.makeText(cbvh.messageText.getContext(), errorCode, Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                ((ElementVisitor) holder).onOptionClicked((List) item, (ClickableOption) message);
                return;
            default:
                ((LocationVisitor) holder).onLocationClicked((List) item, (LocationElement) message);
        }
    }

    /**
     * Argument order differs from field order: kind comes third, between item and message.
     */
    public MessageClickListener(Object holder, Object item, int kind, Object message) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.message = message;
    }
}
