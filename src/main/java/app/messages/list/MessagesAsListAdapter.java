package app.messages.list;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.content.ContentLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.selvenia.v9.R;

import com.evdedex.messaging.controller.AccountsController;
import app.util2.LinkUtils;

import java.util.ArrayList;
import java.util.List;

import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.messaging.util.AppConfig;
import app.chat.AnalyticsTracker;
import app.chat.dialog.CollaborationCall;
import app.chat.dialog.Conversation;
import app.chat.dialog.FileAttachment;
import app.chat.dialog.FullMessageRow;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.ui.clicks.ConversationCallbacks;
import app.ui.clicks.ConversationFragment;
import app.ui.listeners.MessagingView;
import app.upload.FileType;
import androidx.core.view.ViewCompat;
import chat.appointment.EvreVoHandler;
import chat.storage.UploadState;
import analytics.AnalyticsEvent;
import analytics.ConversationAction;
import analytics.DefaultAnalyticsHelper;
import analytics.EventProperty;
import ui.chat.MessageViewHolder;

import app.ui.click.AnimationUpdateListener;
import app.util2.AudioPlayer;
import app.util2.PlaybackState;
import auth.AccountRecord;
import auth.AuthType;
import app.chat.bubble.ViewHolderListener;
import androidx.core.content.ContextCompat;
import app.links.LinkTouchMovementMethod;
import locale.LocaleManager;
import logging.Logger;
import events.EventMetadata;
import app.auth3.PreferenceStore;
import structured.StructuredContentText;

import app.chat.bubble.AgentBubbleViewHolder;
import app.chat.bubble.BrandBubbleViewHolder;
import app.chat.bubble.CoBrowseViewHolder;
import app.chat.bubble.ConsumerBubbleViewHolder;
import app.chat.bubble.ConsumerTextViewHolder;
import app.chat.bubble.DateHeaderViewHolder;
import app.chat.bubble.DeliveryStatusView;
import app.chat.bubble.FormInvitationViewHolder;
import app.chat.bubble.GroupViewHolder;
import app.chat.bubble.ImageConsumerViewHolder;
import app.chat.bubble.AgentTextViewHolder;
import app.chat.bubble.LoadMoreViewHolder;
import app.chat.bubble.StructuredContentViewHolder;
import app.chat.bubble.SystemControllerViewHolder;
import app.chat.bubble.SystemDialogResolvedViewHolder;
import app.chat.bubble.SystemResolvedViewHolder;
import app.chat.bubble.SystemViewHolder;
import app.chat.bubble.TypingViewHolder;
import app.chat.bubble.UnreadIndicatorViewHolder;
import app.chat.bubble.UrlAgentViewHolder;
import app.chat.bubble.UrlConsumerViewHolder;
import app.chat.bubble.VoiceClickListener;
import app.chat.bubble.VoiceConsumerViewHolder;
import app.chat.bubble.VoicePlaybackListener;

import app.upload.FileSharingTypes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The row view type is the MessageType ordinal. Every holder created here is a MessageViewHolder
 * and is cast back to it in the bind, attach, detach and recycle callbacks, so a new holder class
 * has to extend it.
 */
public final class MessagesAsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, onNewAgentMessage vibrates the device for 400 ms after announcing each inserted
     * agent message; it starts false and is only read there.
     */
    public boolean vibrateOnNewMessage = false;
    /**
     * Selects the push-notification scroll settings over the show-conversation ones in
     * getInitialLoadCount and applyScrollConfiguration. onNewAgentMessage clears it the first time
     * an agent message is inserted directly after the last visible row, and from then on that
     * method follows new agent messages again.
     */
    public boolean openedFromPush;
    /**
     * Handed to several holders when they are created and assigned to the holder on every bind
     * that goes through bindCommon or bindConsumer; it can be null, and the onMessageBound and
     * onViewRecycled calls check for that.
     */
    public ViewHolderListener viewHolderListener;
    public final ChatMessageListRecyclerView recyclerView;
    /**
     * Set to true at the end of every applyScrollConfiguration call; while set,
     * onNewMessagesLoaded jumps to the last row whenever no row is visible yet.
     */
    public boolean needsInitialScroll;
    /**
     * Set by getInitialLoadCount on a push open when the saved offset qualifies. The push
     * lastposition branch of applyScrollConfiguration then scrolls to the list size minus the
     * saved offset instead of the saved first visible index, and resets this to false.
     */
    public boolean restoreScrollFromPush = false;
    /**
     * Plays the same role as restoreScrollFromPush for a normal open and is consumed by the
     * first-load lastposition branch of applyScrollConfiguration.
     */
    public boolean restoreScrollFromShow = false;
    /**
     * Backing data for every row. getItemCount, getItemViewType and both bind methods read it
     * without a null check, so it must be assigned before the RecyclerView lays out rows.
     */
    public MessageList messageList;
    public final ConversationCallbacks conversationCallbacks;
    public final MessagingView pagingController;
    public int pendingRemoveCount = 0;
    public int pendingInsertCount = 0;
    public int pendingUpdateCount = 0;
    /**
     * When true, a partial update that carries a non-empty Bundle, and any removal after position
     * 0, move accessibility focus to the last row.
     */
    public boolean accessibilityFocusOnUpdate = false;
    /**
     * Read in onViewAttachedToWindow: while true, a newly attached holder that shows a timestamp
     * is posted to mainHandler to run on the main thread.
     */
    public boolean holderUpdatePending = false;
    /**
     * Starts true. applyScrollConfiguration sets it to false at the end of an authenticated pass.
     * Until then, getInitialLoadCount reads the saved scroll offset, and a non-push
     * applyScrollConfiguration takes the show-conversation branch, which also resets the saved
     * values.
     */
    public boolean firstLoad;
    /**
     * Set to true by the bottom setting and by unrecognised values of the push and
     * show-conversation settings. While true, onNewMessagesLoaded does not jump to the first
     * unread message.
     */
    public boolean scrollLocked;
    /**
     * True after a push lastposition restore has scrolled to a saved row. It also blocks the
     * unread jump in onNewMessagesLoaded, which sets it back to false after its next insertion.
     */
    public boolean scrollRestoring;
    public final String brandId;
    public AccessibilityEvent lastAccessibilityEvent;
    public EvreVoHandler mediaHelper;
    /**
     * Set by the firstunreadmessage settings. The next agent message inserted right after the last
     * visible row then triggers scrollToSavedPosition once instead of a plain scroll, and the flag
     * is cleared.
     */
    public boolean pendingScrollToBottom;
    /**
     * This flag and hideSenderName only change how the two resolved-conversation row types,
     * ordinals 0 and 1, are laid out in onBindViewHolder.
     */
    public boolean hideAvatar;
    public boolean hideSenderName;
    /**
     * Bound to the main looper. Holders are posted and removed here as Runnables in the attach and
     * detach callbacks, keyed by the holder instance.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only stores its arguments and marks the first load. messageList is left unset and must be
     * assigned before use; viewHolderListener may stay null.
     */
    public MessagesAsListAdapter(ChatMessageListRecyclerView recyclerView, MessagingView pagingController, String brandId, ConversationCallbacks conversationCallbacks) {
        this.brandId = brandId;
        this.firstLoad = true;
        this.recyclerView = recyclerView;
        this.pagingController = pagingController;
        this.conversationCallbacks = conversationCallbacks;
    }

    /**
     * Sends a message's click metadata as a MetadataActionRequest to the brand's connection URL.
     * Unless forceSend is true, nothing is sent once the message's dialog is closed, and only a
     * masked form of the metadata is logged. The request carries the brand id, the message's
     * dialog id and server sequence, the current conversation id and the metadata wrapped in
     * EventMetadata.
     */
    public static void sendMetadata(MessagesAsListAdapter adapter, JSONArray metadata, MessagingChatMessage message, boolean forceSend) {
        if (!forceSend && ((AppComponent) AppContainer.getInstance().component).isDialogClosed(message.dialogId)) {
            Logger.info("MessagesAsListAdapter", "dialog closed, don't send metadata to UMS: " + Logger.mask(metadata.toString()));
        } else {
            Logger.debug("MessagesAsListAdapter", "onClick: Sending metadata to UMS: " + Logger.mask(metadata.toString()));
            Conversation conversation = ((AppComponent) AppContainer.getInstance().component).amsConversations.getConversation(adapter.brandId);
            // A brand with no conversation still sends the request, with an empty conversation id.
            String conversationId = conversation == null ? "" : conversation.conversationId;
            AppComponent component = (AppComponent) AppContainer.getInstance().component;
            String brandId = adapter.brandId;
            String dialogId = message.dialogId;
            int sequence = message.serverSequence;
            EventMetadata jsonMetadata = new EventMetadata(metadata);
            new MetadataActionRequest(component.accounts.getConnectionUrl(brandId), brandId, dialogId, conversationId, sequence, jsonMetadata).execute();
        }
    }

    /**
     * Logs a structured-content click as an analytics event carrying the brand's auth type, the
     * current UI language, the richContent flag and the action string. If the brand has no
     * authentication parameters, the event is dropped and only a log line is written.
     */
    public static void reportStructuredContentClick(MessagesAsListAdapter adapter, boolean richContent, String action) {
        AccountsController accountsController = ((AppComponent) AppContainer.getInstance().component).accounts;
        String brandId = adapter.brandId;
        AccountRecord accountRecord = accountsController.getLPAuthenticationParams(brandId);
        if (accountRecord != null) {
            AnalyticsTracker tracker = DefaultAnalyticsHelper.instance;
            AuthType authType = accountRecord.authType;
            String language = LocaleManager.getInstance().getLanguage();
            AnalyticsEvent event = new AnalyticsEvent(ConversationAction.CLICK_STRUCTURED_CONTENT, new EventProperty("auth_type", authType),
                    new EventProperty("language", language), new EventProperty("richContent", richContent), new EventProperty("action", action));
            tracker.reporter.logUserEvent(event);
        } else {
            Logger.log("MessagesAsListAdapter", "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: " + brandId);
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Returns -1 in two cases: when no layout manager is attached, and when LinearLayoutManager
     * finds no visible row, since its NO_POSITION is -1. The cast assumes the list uses a
     * LinearLayoutManager.
     */
    public int getFirstVisiblePosition() {
        ChatMessageListRecyclerView recyclerView = this.recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            return -1;
        }
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /**
     * Follows the same contract as getFirstVisiblePosition, for the last visible row.
     * onNewMessagesLoaded and onNewAgentMessage read it before notifying an insertion, so the
     * value describes the screen before the new rows.
     */
    public int getLastVisiblePosition() {
        ChatMessageListRecyclerView recyclerView = this.recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            return -1;
        }
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }

    /**
     * Decides how many rows to load first, 25 by default. On the first load it reads the push or
     * show-conversation scroll setting and the saved item offset for this brand, which defaults to
     * -1. A lastposition setting with an offset below 100 sets the matching restore flag and
     * returns the larger of the offset and 25. Example: offset 60 gives 60 with the flag; offset
     * 10 or -1 gives 25 with the flag; offset 150 gives 25 without it.
     */
    public int getInitialLoadCount() {

        if (firstLoad) {

            String openedFromPushScroll =
                    AppConfig.getStringConfig(R.string.lp_scroll_when_push_notification)
                            .toLowerCase();

            String onForegroundScroll =
                    AppConfig.getStringConfig(R.string.lp_scroll_show_conversation)
                            .toLowerCase();
            // The key keeps its stored spelling. applyScrollConfiguration reads and resets the
            // same string, but with 0 rather than -1 as its default, so both places must change
            // together.
            String itemsOffserKey = "scrolling_items_offser";
            int currentScrollingItemsOffset =
                    PreferenceStore.getInstance()
                            .getInt(-1, itemsOffserKey, this.brandId);

            // Repeated calls made before applyScrollConfiguration clears firstLoad read the
            // preferences again and can set the flag again.
            if (openedFromPush) {
                if ("lastposition".equals(openedFromPushScroll) &&
                        currentScrollingItemsOffset < 100)
                    restoreScrollFromPush = true;
                else {
                    return 25;
                }
            } else {
                if ("lastposition".equals(onForegroundScroll) &&
                        currentScrollingItemsOffset < 100)
                    restoreScrollFromShow = true;
                else {
                    return 25;
                }
            }
            // Reached only with a restore flag just set. The result is never below 25 and, given
            // the check above, at most 99.
            return Math.max(currentScrollingItemsOffset, 25);
        }
        return 25;
    }

    @Override
    public int getItemViewType(final int position) {

        final FullMessageRow item = messageList.getItem(position);
        MessageType messageType = item.messagingChatMessage.messageType;
        return messageType.ordinal();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        MessageViewHolder vh;

        // This is the inverse of getItemViewType. An itemType outside the enum's range throws here
        // rather than reaching the default case.
        final MessageType messageType = MessageType.values()[itemType];
        // Ordinals that share a case, such as 7 and 10 or 11 to 13, share a holder class and
        // layout; where a messageType argument is passed, the holder can still tell them apart.
        switch (messageType.ordinal()) {
            case 0: {
                View systemResolvedView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_system_resolved, parent, false);
                vh = new SystemResolvedViewHolder(systemResolvedView);
                break;
            }
            case 1: {
                View systemResolvedView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_system_dialog_resolved, parent, false);
                vh = new SystemDialogResolvedViewHolder(systemResolvedView);
                break;
            }
            case 2: {
                View systemMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_system, parent, false);
                vh = new SystemViewHolder(systemMessageView);
                break;
            }
            case 3: {
                View loadMoreView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_load_more, parent, false);
                vh = new LoadMoreViewHolder(loadMoreView);
                break;
            }
            case 4: {
                View unreadIndicatorView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_unread_indicator, parent, false);
                vh = new UnreadIndicatorViewHolder(unreadIndicatorView);
                break;
            }
            case 5: {
                View systemControllerMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_controller_system, parent, false);
                vh = new SystemControllerViewHolder(systemControllerMessageView);
                break;
            }
            case 6: {
                View agentMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_brand, parent, false);
                vh = new BrandBubbleViewHolder(agentMessageView, viewHolderListener);
                break;
            }
            case 7:
            case 10: {
                View consumerMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_consumer, parent, false);
                vh = new ConsumerBubbleViewHolder(consumerMessageView, messageType);
                break;
            }
            // Consumer link previews pick the large or small layout from
            // link_preview_use_big_picture each time a holder is created, so a changed setting
            // reaches only new holders.
            case 8:
            case 14: {
                final Boolean isUrlBigPicture = AppConfig.getBooleanConfig(R.bool.link_preview_use_big_picture);
                View consumerMessageView = inflater.inflate(isUrlBigPicture ? R.layout.lpmessaging_ui_chat_url_bubble_consumer : R.layout.lpmessaging_ui_chat_url_small_bubble_consumer, parent, false);
                vh = new UrlConsumerViewHolder(consumerMessageView, messageType, viewHolderListener);
                break;
            }
            // Shares the consumer bubble layout with ordinals 7 and 10 but uses
            // ConsumerTextViewHolder.
            case 9: {
                View consumerMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_consumer, parent, false);
                vh = new ConsumerTextViewHolder(consumerMessageView, messageType);
                break;
            }
            case 11:
            case 12:
            case 13: {
                View consumerImageMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_image_bubble_consumer, parent, false);
                vh = new ImageConsumerViewHolder(consumerImageMessageView, messageType);
                break;
            }
            case 15: {
                View voiceMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_voice_bubble_consumer, parent, false);
                vh = new VoiceConsumerViewHolder(voiceMessageView, brandId);
                break;
            }
            case 16: {
                View agentMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_agent, parent, false);
                vh = new AgentBubbleViewHolder(agentMessageView);
                break;
            }
            case 17: {
                // The same big-picture setting used for consumer link rows selects the agent link
                // layout.
                final boolean urlUseBigPicture = AppConfig.getBooleanConfig(R.bool.link_preview_use_big_picture);
                View agentMessageView = inflater.inflate(urlUseBigPicture ? R.layout.lpmessaging_ui_chat_url_bubble_agent : R.layout.lpmessaging_ui_chat_url_small_bubble_agent, parent, false);
                vh = new UrlAgentViewHolder(agentMessageView, viewHolderListener);
                break;
            }
            // Ordinals 18 and 19 share the agent image layout; onBindViewHolder later marks the
            // holder as a document or an image from the attachment's file type.
            case 18:
            case 19: {
                View agentImageView = inflater.inflate(R.layout.lpmessaging_ui_chat_image_bubble_agent, parent, false);
                vh = new GroupViewHolder(agentImageView, messageType);
                break;
            }
            case 20: {
                View agentMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_form_invitation_bubble_agent, parent, false);
                vh = new FormInvitationViewHolder(agentMessageView, brandId);
                break;
            }
            case 21: {
                View agentMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_structured_content_agent, parent, false);
                vh = new StructuredContentViewHolder(agentMessageView, brandId);
                break;
            }
            case 22: {
                View typingView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_agent_is_typing, parent, false);
                vh = new TypingViewHolder(typingView);
                break;
            }
            // Ordinal 23 reuses the structured-content layout and holder of ordinal 21; the two
            // differ only in how onBindViewHolder binds them.
            case 23: {
                View embeddedContentView = inflater.inflate(R.layout.lpmessaging_ui_chat_structured_content_agent, parent, false);
                vh = new StructuredContentViewHolder(embeddedContentView, brandId);
                break;
            }
            case 24: {
                // Inflates the same agent bubble layout as ordinal 16 but binds through
                // AgentTextViewHolder.
                View agentMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_agent, parent, false);
                vh = new AgentTextViewHolder(agentMessageView);
                break;
            }
            case 25: {
                View cobrowseMessageView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_cobrowse, parent, false);
                vh = new CoBrowseViewHolder(cobrowseMessageView);
                break;
            }
            case 26: {
                View dateHeaderView = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_date_header, parent, false);
                vh = new DateHeaderViewHolder(dateHeaderView);
                break;
            }
            // Ordinals above 26 have no case and return null here.
            default:
                vh = null;
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
        // Stored under lp_messages_as_list_view_holder_position_key, so code that has only the
        // item view can find its adapter position.
        messageViewHolder.itemView.setTag(R.id.lp_messages_as_list_view_holder_position_key, Integer.valueOf(messageViewHolder.getAbsoluteAdapterPosition()));
        FullMessageRow item = messageList.getItem(position);

        // Binding the final row ends the unread-scroll state that scrollToSavedPosition starts and
        // resets the paging controller.
        if (position == messageList.size() - 1) {
            messageList.unreadScrollActive = false;
            pagingController.reset();
        }

        final MessagingChatMessage messagingChatMessage = item.messagingChatMessage;
        String messageText = messagingChatMessage.message;
        // Stays -1 for ordinals 0 to 5, 15, 21 to 23, 25 and 26, so those rows do not reach
        // onMessageBound. Every other handled type stores the message timestamp here.
        long markDelivered = -1;

        switch (messagingChatMessage.messageType.ordinal()) {
            case 0: {
                final SystemResolvedViewHolder systemResolvedViewHolder = (SystemResolvedViewHolder) messageViewHolder;
                systemResolvedViewHolder.setMessageText(messageText);
                systemResolvedViewHolder.bindContent();

                // With both flags set, the row is hidden and given a zero size. With only
                // hideAvatar, the message text is hidden; with only hideSenderName, the separator
                // line is hidden.
                if (hideAvatar && hideSenderName) {
                    ViewGroup.LayoutParams params = systemResolvedViewHolder.itemView.getLayoutParams();
                    systemResolvedViewHolder.itemView.setVisibility(View.GONE);
                    params.height = 0;
                    params.width = 0;
                    systemResolvedViewHolder.itemView.setLayoutParams(params);
                    systemResolvedViewHolder.messageText.setVisibility(View.GONE);
                    systemResolvedViewHolder.separatorLine.setVisibility(View.GONE);
                } else if (hideAvatar) {
                    systemResolvedViewHolder.messageText.setVisibility(View.GONE);
                    if (hideSenderName) {
                        systemResolvedViewHolder.separatorLine.setVisibility(View.GONE);
                    }
                } else if (hideSenderName) {
                    systemResolvedViewHolder.separatorLine.setVisibility(View.GONE);
                }
                break;
            }

            case 1: {
                Logger.debug("MessagesAsListAdapter", "onBindViewHolder position: " + position + " systemDialogResolved");
                final SystemDialogResolvedViewHolder systemDialogResolvedViewHolder = (SystemDialogResolvedViewHolder) messageViewHolder;

                // The row keeps its visibility but gets zero height and loses its separator; the
                // text is still set afterwards.
                if (hideSenderName) {
                    ViewGroup.LayoutParams params = systemDialogResolvedViewHolder.itemView.getLayoutParams();
                    params.height = 0;
                    systemDialogResolvedViewHolder.itemView.setLayoutParams(params);
                    systemDialogResolvedViewHolder.separatorLine.setVisibility(View.GONE);
                }
                systemDialogResolvedViewHolder.setMessageText(messageText);
                break;
            }

            case 2: {
                ((SystemViewHolder) messageViewHolder).setMessageText(messageText);
                ((SystemViewHolder) messageViewHolder).bindContent();
                break;
            }

            case 3: {
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) messageViewHolder;
                loadMoreViewHolder.setMessageText(messageText);
                break;
            }

            case 4: {
                UnreadIndicatorViewHolder unreadIndicatorViewHolder = (UnreadIndicatorViewHolder) messageViewHolder;
                unreadIndicatorViewHolder.setMessageText(messageText);
                unreadIndicatorViewHolder.bindContent();
                break;
            }

            case 5: {
                ((SystemControllerViewHolder) messageViewHolder).setMessageText(messageText);
                ((SystemControllerViewHolder) messageViewHolder).bindContent();
                break;
            }

            // Brand text becomes clickable through LinkTouchMovementMethod with the holder's own
            // listener. Accessible clickable-span support is added only when linkify returns true.
            case 6: {
                BrandBubbleViewHolder brandBubbleViewHolder = (BrandBubbleViewHolder) messageViewHolder;
                final TextView brandMessageTextView = brandBubbleViewHolder.messageText;
                brandMessageTextView.setLinksClickable(true);
                brandMessageTextView.setMovementMethod(new LinkTouchMovementMethod(brandBubbleViewHolder.listener));
                brandBubbleViewHolder.setMessageText(messageText);
                if (brandBubbleViewHolder.linkify(brandMessageTextView)) {
                    ViewCompat.enableAccessibleClickableSpanSupport(brandMessageTextView);
                }
                markDelivered = messagingChatMessage.timeStamp;

                brandBubbleViewHolder.setTimestamp(markDelivered);
                brandBubbleViewHolder.bindContent();
                break;
            }

            // Consumer text, link and plain-text rows all go through bindConsumer, which sets
            // text, timestamp and delivery status, in that order, before bindContent.
            case 7:
            case 10: {
                final ConsumerBubbleViewHolder chatConsumerBubbleViewHolder = (ConsumerBubbleViewHolder) messageViewHolder;
                bindConsumer(messagingChatMessage, messageText, chatConsumerBubbleViewHolder);
                markDelivered = messagingChatMessage.timeStamp;
                break;
            }

            case 8:
            case 14: {
                final UrlConsumerViewHolder urlConsumerViewHolder = (UrlConsumerViewHolder) messageViewHolder;
                bindConsumer(messagingChatMessage, messageText, urlConsumerViewHolder);
                markDelivered = messagingChatMessage.timeStamp;
                break;
            }

            case 9: {
                final ConsumerTextViewHolder consumerTextViewHolder = (ConsumerTextViewHolder) messageViewHolder;
                bindConsumer(messagingChatMessage, messageText, consumerTextViewHolder);
                markDelivered = messagingChatMessage.timeStamp;
                break;
            }

            // Image rows bind text and status first, then the attachment. With no preview and no
            // known file type, a local path loads the full image with full load status; no local
            // path shows the broken-image icon with PREVIEW_ERROR. Any other case loads the
            // preview, or a null URI when the preview is empty, with preview load status. Example:
            // an empty preview, an unknown type and a local path take the full-image branch.
            case 11:
            case 12:
            case 13: {
                final ImageConsumerViewHolder imageConsumerViewHolder = (ImageConsumerViewHolder) messageViewHolder;
                bindConsumer(messagingChatMessage, messageText, imageConsumerViewHolder);

                final FileAttachment fileMessage = item.fileMessage;
                final ImageView img = imageConsumerViewHolder.imageView;
                if (fileMessage != null) {
                    String previewUri = fileMessage.preview;
                    String fullImagePath = fileMessage.localUrl;
                    UploadState loadStatus = fileMessage.loadStatus;
                    // Runs before hasKnownFileType is read in the branch below.
                    imageConsumerViewHolder.setFileTypeIcon(fileMessage.fileType);

                    final DeliveryStatusView deliveryStatusView = imageConsumerViewHolder.contentHelper;
                    if (TextUtils.isEmpty(previewUri) && !imageConsumerViewHolder.hasKnownFileType) {
                        if (!TextUtils.isEmpty(fullImagePath)) {
                            imageConsumerViewHolder.setMessageImageWithPlaceholder(Uri.parse(fullImagePath));
                            deliveryStatusView.setFullLoadStatus(loadStatus);
                        } else {
                            deliveryStatusView.setPreviewLoadStatus(UploadState.PREVIEW_ERROR);
                            img.setImageResource(R.drawable.lp_messaging_ui_icon_image_broken);
                        }
                    } else {
                        imageConsumerViewHolder.setMessageImageWithPlaceholder(!TextUtils.isEmpty(previewUri) ? Uri.parse(previewUri) : null);
                        deliveryStatusView.setPreviewLoadStatus(loadStatus);
                    }

                    // Stored on the status view alongside the load status set above.
                    deliveryStatusView.fileRowId = fileMessage.fileRowId;
                }

                // The image view and the container share one long-press listener and one click
                // listener, and each view is null-checked before use.
                final LongPressListener longPressListener = new LongPressListener(this, 0, imageConsumerViewHolder);
                if (img != null) {
                    img.setOnLongClickListener(longPressListener);
                }
                final View attachmentView = imageConsumerViewHolder.containerLayout;
                if (attachmentView != null) {
                    attachmentView.setOnLongClickListener(longPressListener);
                }

                final MessageClickListener imageClickListener = new MessageClickListener(this, imageConsumerViewHolder, 0, messagingChatMessage);
                if (img != null) {
                    img.setOnClickListener(imageClickListener);
                }
                if (attachmentView != null) {
                    attachmentView.setOnClickListener(imageClickListener);
                }
                markDelivered = messagingChatMessage.timeStamp;
                break;
            }

            // Voice rows copy the attachment's swift path, timestamp, row id and dialog id onto
            // the holder. Without a local file, the download view gets a VoiceClickListener built
            // from those fields. With a local file, the play button gets a play icon and a click
            // listener, and the duration loads through VoiceDurationCallback. If the shared
            // AudioPlayer is playing this same file, the holder resumes its playing state and
            // progress animation.
            case 15: {
                final VoiceConsumerViewHolder voiceConsumerViewHolder = (VoiceConsumerViewHolder) messageViewHolder;

                bindConsumer(messagingChatMessage, messageText, voiceConsumerViewHolder);

                FileAttachment fileAttachment = item.fileMessage;
                if (fileAttachment != null) {
                    final String filePath = fileAttachment.localUrl;
                    final UploadState loadStatus = fileAttachment.loadStatus;
                    voiceConsumerViewHolder.loadingView.setVisibility(View.INVISIBLE);

                    voiceConsumerViewHolder.swiftPath = item.fileMessage.swiftPath;
                    voiceConsumerViewHolder.messageTimestamp = messagingChatMessage.timeStamp;
                    voiceConsumerViewHolder.fileRowId = item.fileMessage.fileRowId;
                    voiceConsumerViewHolder.dialogId = messagingChatMessage.dialogId;
                    if (TextUtils.isEmpty(filePath)) {
                        Logger.debug("AmsConsumerVoiceViewHolder", voiceConsumerViewHolder.downloadView.hashCode() + " previewUri available loadStatus = " + loadStatus);
                        voiceConsumerViewHolder.downloadView.setOnClickListener(new VoiceClickListener(voiceConsumerViewHolder, voiceConsumerViewHolder.swiftPath, voiceConsumerViewHolder.messageTimestamp, voiceConsumerViewHolder.fileRowId, voiceConsumerViewHolder.dialogId));
                        voiceConsumerViewHolder.contentHelper.setPreviewLoadStatus(loadStatus);
                    } else {
                        Logger.debug("AmsConsumerVoiceViewHolder", voiceConsumerViewHolder.downloadView.hashCode() + " fullImagePath available loadStatus = " + loadStatus);
                        final Context context = voiceConsumerViewHolder.itemView.getContext();
                        voiceConsumerViewHolder.playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.lp_messaging_ui_ic_voice_play));
                        AudioPlayer.loadDuration(filePath, new VoiceDurationCallback(voiceConsumerViewHolder));
                        voiceConsumerViewHolder.playButton.setOnClickListener(new VoicePlayClickListener(voiceConsumerViewHolder, filePath));
                        voiceConsumerViewHolder.contentHelper.setFullLoadStatus(loadStatus);
                    }

                    final AudioPlayer audioPlayer = ((AppComponent) AppContainer.getInstance().component).connectionHolder;

                    final PlaybackState currentlyPlaying = audioPlayer.currentPlayer;
                    // This row counts as playing only when the shared player is playing a track
                    // whose title equals this row's local path; rows without a local file never
                    // match.
                    final boolean isCurrentlyPlaying = currentlyPlaying != null &&
                            currentlyPlaying.isPlaying() &&
                            !TextUtils.isEmpty(filePath) && filePath.equals(currentlyPlaying.trackTitle);
                    if (isCurrentlyPlaying) {
                        // These defaults remain 0 and -1 if the player stops between the checks;
                        // each value is read only while playback is still running.
                        int pausedPosition = 0;
                        int totalAudioDuration = -1;
                        if (audioPlayer.currentPlayer != null && audioPlayer.currentPlayer.isPlaying()) {
                            pausedPosition = audioPlayer.currentPlayer.getCurrentPosition();
                        }
                        if (audioPlayer.currentPlayer != null && audioPlayer.currentPlayer.isPlaying()) {
                            totalAudioDuration = audioPlayer.currentPlayer.getDuration();
                        }

                        Logger.debug("AmsConsumerVoiceViewHolder", "setCurrentPlaying: binding currently playing file. FilePath = "
                                + filePath + ", Location = " + pausedPosition + ", Duration = " + totalAudioDuration);

                        voiceConsumerViewHolder.setPlaying(true);
                        final AudioPlayer holderAudioPlayer = audioPlayer;
                        // Registers the holder with the shared player; below, a
                        // VoicePlaybackListener is stored under the file path in the player's
                        // callbacks.
                        holderAudioPlayer.listeners.add(voiceConsumerViewHolder);

                        StringBuilder locationBuilder = new StringBuilder("setCurrentPlaying: current location: ");
                        PlaybackState holderMediaPlayer = holderAudioPlayer.currentPlayer;
                        Logger.debug("AmsConsumerVoiceViewHolder", locationBuilder.append(holderMediaPlayer != null && holderMediaPlayer.isPlaying() ? holderAudioPlayer.currentPlayer.getCurrentPosition() : 0).toString());
                        // The animator runs linearly from the current position to the total
                        // duration over the remaining time. Example: 12000 ms into a 30000 ms
                        // track gives 12000 to 30000 over 18000 ms, with the bar's maximum set to
                        // 30000.
                        voiceConsumerViewHolder.progressAnimator = ValueAnimator.ofInt(pausedPosition, totalAudioDuration);
                        voiceConsumerViewHolder.progressAnimator.setDuration(totalAudioDuration - pausedPosition);
                        voiceConsumerViewHolder.progressAnimator.setInterpolator(new LinearInterpolator());
                        voiceConsumerViewHolder.progressBar.setMax(totalAudioDuration);
                        voiceConsumerViewHolder.progressAnimator.addUpdateListener(animation -> voiceConsumerViewHolder.progressBar.setProgress((Integer) animation.getAnimatedValue()));
                        voiceConsumerViewHolder.progressAnimator.start();

                        final VoicePlaybackListener voicePlaybackListener = new VoicePlaybackListener(0, voiceConsumerViewHolder);
                        holderAudioPlayer.callbacks.put(filePath, voicePlaybackListener);
                    }

                }

                // bindContent runs a second time here, after the attachment fields are set;
                // bindConsumer already called it once.
                messageViewHolder.bindContent();
                break;
            }

            // Agent text rows set the avatar and nickname before bindCommon sets the text,
            // timestamp and listener.
            case 16: {
                AgentBubbleViewHolder agentTextViewHolder = (AgentBubbleViewHolder) messageViewHolder;
                agentTextViewHolder.loadAvatar(item.agentAvatar);
                agentTextViewHolder.setAgentName(item.agentNickName);
                bindCommon(messagingChatMessage, messageText, agentTextViewHolder);
                markDelivered = messagingChatMessage.timeStamp;
                break;
            }

            case 17: {
                UrlAgentViewHolder urlAgentViewHolder = (UrlAgentViewHolder) messageViewHolder;
                urlAgentViewHolder.loadAvatar(item.agentAvatar);
                urlAgentViewHolder.setAgentName(item.agentNickName);
                bindCommon(messagingChatMessage, messageText, urlAgentViewHolder);
                markDelivered = messagingChatMessage.timeStamp;
                break;
            }

            // Agent image or file rows. The lower-cased file type is looked up with
            // FileType.fromExtension. Sharable types mark the holder as a document and pick a
            // thumbnail by FileType ordinal: 0 to 3 give the pdf, docx, pptx and xlsx thumbnails,
            // and any other ordinal gives the broken-image icon.
            case 18:
            case 19: {
                GroupViewHolder groupViewHolder = (GroupViewHolder) messageViewHolder;
                groupViewHolder.loadAvatar(item.agentAvatar);
                groupViewHolder.setAgentName(item.agentNickName);

                bindCommon(messagingChatMessage, messageText, groupViewHolder);

                final FileAttachment fileMessage = item.fileMessage;
                final ImageView img = groupViewHolder.imageView;
                if (fileMessage != null) {
                    String previewUri = fileMessage.preview;
                    String fullImagePath = fileMessage.localUrl;
                    UploadState loadStatus = fileMessage.loadStatus;
                    FileType fType = FileType.fromExtension(fileMessage.fileType.toLowerCase());
                    if (FileSharingTypes.isSharableType(fType)) {
                        groupViewHolder.isDocument = true;
                        int placeHolderImg;
                        switch (fType.ordinal()) {
                            case 0:
                                placeHolderImg = R.drawable.lp_pdf_thumbnail;
                                break;
                            case 1:
                                placeHolderImg = R.drawable.lp_docx_thumbnail;
                                break;
                            case 2:
                                placeHolderImg = R.drawable.lp_pptx_thumbnail;
                                break;
                            case 3:
                                placeHolderImg = R.drawable.lp_xlsx_thumbnail;
                                break;
                            default:
                                placeHolderImg = R.drawable.lp_messaging_ui_icon_image_broken;
                                break;
                        }
                        groupViewHolder.placeholderRes = placeHolderImg;
                    } else {
                        groupViewHolder.isDocument = false;
                    }

                    final DeliveryStatusView deliveryStatusView = groupViewHolder.contentHelper;
                    // The preview takes priority, the full local image is used only for
                    // non-documents, and everything else gets PREVIEW_ERROR and the broken icon.
                    // Example: a document with a local path but no preview takes the error branch.
                    if (!TextUtils.isEmpty(previewUri)) {
                        groupViewHolder.setPreviewUri(Uri.parse(previewUri));
                        deliveryStatusView.setPreviewLoadStatus(loadStatus);
                    } else if (!TextUtils.isEmpty(fullImagePath) && !groupViewHolder.isDocument) {
                        groupViewHolder.setImageUri(Uri.parse(fullImagePath));
                        deliveryStatusView.setFullLoadStatus(loadStatus);
                    } else {
                        deliveryStatusView.setPreviewLoadStatus(UploadState.PREVIEW_ERROR);
                        img.setImageResource(R.drawable.lp_messaging_ui_icon_image_broken);
                    }

                    deliveryStatusView.fileRowId = fileMessage.fileRowId;
                }

                // Group holders get long-press and click listeners on the image view only, with 1
                // where the consumer image case passes 0.
                final LongPressListener longPressListener = new LongPressListener(this, 1, groupViewHolder);
                if (img != null) {
                    img.setOnLongClickListener(longPressListener);
                }

                final MessageClickListener imageClickListener = new MessageClickListener(this, groupViewHolder, 1, messagingChatMessage);
                if (img != null) {
                    img.setOnClickListener(imageClickListener);
                }
                markDelivered = messagingChatMessage.timeStamp;
                break;
            }

            // The form state comes from the message state: READ and RECEIVED both show state 3,
            // and any other state is passed on by its ordinal.
            case 20: {
                FormInvitationViewHolder formInvViewHolder = (FormInvitationViewHolder) messageViewHolder;
                formInvViewHolder.loadAvatar(item.agentAvatar);
                formInvViewHolder.setAgentName(item.agentNickName);

                formInvViewHolder.formState = messagingChatMessage.messageState;
                if (formInvViewHolder.formState == MessageState.READ || formInvViewHolder.formState == MessageState.RECEIVED) {
                    formInvViewHolder.showState(3);
                } else {
                    formInvViewHolder.applyFormState(formInvViewHolder.formState.ordinal());
                }
                bindCommon(messagingChatMessage, messageText, formInvViewHolder);
                markDelivered = messagingChatMessage.timeStamp;
                break;
            }

            // A server sequence of -5 replaces the agent avatar with the brand logo drawable and
            // is also passed to ContentLayout. bindCommon gets null text, so the card's text is
            // not overwritten, and the row does not report through onMessageBound.
            case 21: {
                StructuredContentViewHolder cardViewHolder = (StructuredContentViewHolder) messageViewHolder;
                boolean isBrandLogo = -5 == item.messagingChatMessage.serverSequence;
                ContentLayout trackingInterface = new ContentLayout(this, messagingChatMessage, false, isBrandLogo);
                cardViewHolder.setAgentName(item.agentNickName);
                cardViewHolder.bindStructuredContent(item, trackingInterface, null);
                if (-5 == item.messagingChatMessage.serverSequence) {
                    cardViewHolder.avatarView.setImageResource(R.drawable.lp_messaging_ui_brand_logo);
                } else {
                    cardViewHolder.loadAvatar(item.agentAvatar);
                }
                bindCommon(messagingChatMessage, null, cardViewHolder);

                break;
            }

            case 22: {
                // The cast assumes the typing indicator's drawable is an AnimationDrawable; its
                // animation starts again on each bind.
                TypingViewHolder typingViewHolder = (TypingViewHolder) messageViewHolder;
                typingViewHolder.timestampView.setVisibility(View.GONE);
                typingViewHolder.typingIndicator.setVisibility(View.VISIBLE);
                ((AnimationDrawable) typingViewHolder.typingIndicator.getDrawable()).start();
                typingViewHolder.loadAvatar(item.agentAvatar);
                typingViewHolder.setAccessibleDescription(typingViewHolder.itemView.getContext().getString(R.string.lp_accessibility_agent_is_typing));
                break;
            }

            // Quick replies show an avatar only when the row is not first, the row before it has
            // server sequence -4, and the type is AGENT_QUICK_REPLIES. Example: a row at position
            // 5 whose row 4 has sequence -4 gets the avatar.
            case 23: {
                StructuredContentViewHolder quickRepliesViewHolder = (StructuredContentViewHolder) messageViewHolder;
                final boolean showAvatar = messageViewHolder.getAdapterPosition() != 0
                        && messageList.getItem(messageViewHolder.getAdapterPosition() - 1).messagingChatMessage.serverSequence == -4
                        && messagingChatMessage.messageType == MessageType.AGENT_QUICK_REPLIES;
                boolean isBrandLogoQuickReplies = -5 == item.messagingChatMessage.serverSequence;
                ContentLayout trackingInterfaceQuickReplies = new ContentLayout(this, messagingChatMessage, showAvatar, isBrandLogoQuickReplies);
                QuickRepliesCallback taggedJobCallback = new QuickRepliesCallback(this);
                quickRepliesViewHolder.bindStructuredContent(item, trackingInterfaceQuickReplies, taggedJobCallback);
                quickRepliesViewHolder.setTimestamp(messagingChatMessage.timeStamp);
                quickRepliesViewHolder.loadAvatar(item.agentAvatar);
                break;
            }

            case 24: {
                AgentTextViewHolder linkViewHolder = (AgentTextViewHolder) messageViewHolder;
                linkViewHolder.loadAvatar(item.agentAvatar);
                linkViewHolder.setAgentName(item.agentNickName);

                bindCommon(messagingChatMessage, messageText, linkViewHolder);
                markDelivered = messagingChatMessage.timeStamp;
                break;
            }

            // Co-browse rows use the message text as a key suffix to read per-brand JSON saved
            // under cobrowse_metadata, parsed into a CollaborationCall; missing data or a JSON
            // error leaves it null. Null metadata shows the preview with no colours, texts or
            // listeners applied. Otherwise the colours are set, then text and icons by state, then
            // tints unless the original-image settings say otherwise, then the join and reject
            // listeners.
            case 25: {
                Logger.debug("MessagesAsListAdapter", "onBindViewHolder position: " + position + " cobrowse");

                long cobrowseTs = messagingChatMessage.timeStamp;
                final CoBrowseViewHolder coBrowseViewHolder = (CoBrowseViewHolder) messageViewHolder;
                coBrowseViewHolder.setTimestamp(cobrowseTs);

                coBrowseViewHolder.setAgentName(item.agentNickName);
                coBrowseViewHolder.loadAvatar(item.agentAvatar);
                boolean presentable;
                String key = messageText;
                CollaborationCall cobrowseTable;
                try {
                    String metadataLabel = "cobrowse_metadata" + key;
                    String jsonString = PreferenceStore.getInstance()
                            .getString(metadataLabel, this.brandId, null);
                    if (jsonString != null) {
                        Logger.debug("CoBrowseManager", "CoBrowse manager metadataJson " + jsonString);
                        JSONObject jsonObject = new JSONObject(jsonString);
                        cobrowseTable = new CollaborationCall(jsonObject);
                    } else {
                        cobrowseTable = null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cobrowseTable = null;
                }
                if (cobrowseTable != null) {
                    boolean isClosed = "CLOSED".equals(cobrowseTable.sessionState);
                    boolean isPresentable = !isClosed && ("INVITED".equals(cobrowseTable.sessionState) || cobrowseTable.isCallAccepted());
                    Logger.debug("MessagesAsListAdapter", "cobrowsetable dialogId " + cobrowseTable.dialogId + "   isPresentable: " + isPresentable + "    isClosed: " + isClosed + "    isJoinable: " + cobrowseTable.isCallAccepted() + "   isInvite: " + "INVITED".equals(cobrowseTable.sessionState) + "     sessionState: " + cobrowseTable.sessionState + "    notificationKey: " + cobrowseTable.notificationKey + "   metadataPresent: " + true);

                    int acceptBtnBackgroudColor = ContextCompat.getColor(coBrowseViewHolder.itemView.getContext(), R.color.lp_voice_video_accept_button_background_color);
                    coBrowseViewHolder.joinContainer.setCardBackgroundColor(acceptBtnBackgroudColor);

                    int decliceBtnBackgroudColor = ContextCompat.getColor(coBrowseViewHolder.itemView.getContext(), R.color.lp_voice_video_decline_button_background_color);
                    coBrowseViewHolder.rejectContainer.setCardBackgroundColor(decliceBtnBackgroudColor);

                    int bubbleBackgroudColor = ContextCompat.getColor(coBrowseViewHolder.itemView.getContext(), R.color.lp_voice_video_invitation_bubble_background_color);
                    coBrowseViewHolder.cardView.setCardBackgroundColor(bubbleBackgroudColor);

                    int textColor = ContextCompat.getColor(coBrowseViewHolder.itemView.getContext(), R.color.lp_voice_video_text_color);
                    coBrowseViewHolder.messageTextView.setTextColor(textColor);
                    // INVITED shows the invitation heading for video or voice. An accepted call
                    // shows the active-call tooltip, the join icon and a reject icon picked by
                    // lp_voice_video_end_call_button_type: 0 gives the decline image, any other
                    // value the end-call image. Any other state changes neither the text nor the
                    // join and reject icons.
                    if ("INVITED".equals(cobrowseTable.sessionState)) {
                        coBrowseViewHolder.rejectIcon.setImageDrawable(coBrowseViewHolder.itemView.getResources().getDrawable(R.drawable.lp_voice_video_decline_call_button_image));
                        coBrowseViewHolder.joinIcon.setImageDrawable(coBrowseViewHolder.itemView.getResources().getDrawable(R.drawable.lp_voice_video_accept_call_button_image));
                        if ("VIDEO_CALL".equals(cobrowseTable.mode)) {
                            coBrowseViewHolder.messageTextView.setText(coBrowseViewHolder.getContext().getResources().getString(R.string.video_cobrowseInvitationHeading));
                        } else {
                            coBrowseViewHolder.messageTextView.setText(coBrowseViewHolder.getContext().getResources().getString(R.string.voice_cobrowseInvitationHeading));
                        }

                    } else {
                        if (cobrowseTable.isCallAccepted()) {
                            if ("VIDEO_CALL".equals(cobrowseTable.mode)) {
                                coBrowseViewHolder.messageTextView.setText(coBrowseViewHolder.getContext().getResources().getString(R.string.video_cobrowseActiveCallTooltip));
                            } else {
                                coBrowseViewHolder.messageTextView.setText(coBrowseViewHolder.getContext().getResources().getString(R.string.voice_cobrowseActiveCallTooltip));
                            }
                            coBrowseViewHolder.joinIcon.setImageDrawable(coBrowseViewHolder.itemView.getResources().getDrawable(R.drawable.lp_voice_video_join_call_button_image));

                            int btnType = coBrowseViewHolder.itemView.getResources().getInteger(R.integer.lp_voice_video_end_call_button_type);
                            coBrowseViewHolder.rejectIcon.setImageDrawable(coBrowseViewHolder.itemView.getResources().getDrawable(btnType == 0 ? R.drawable.lp_voice_video_decline_call_button_image : R.drawable.lp_voice_video_end_call_button_image));

                        }

                    }
                    Drawable coBrowseViewHolderVoiceIcon;
                    if ("VIDEO_CALL".equals(cobrowseTable.mode)) {
                        coBrowseViewHolderVoiceIcon = coBrowseViewHolder.itemView.getResources().getDrawable(R.drawable.lp_video_call_image_icon);
                    } else {
                        coBrowseViewHolderVoiceIcon = coBrowseViewHolder.itemView.getResources().getDrawable(R.drawable.lp_voice_call_image_icon);
                    }
                    coBrowseViewHolder.iconView.setImageDrawable(coBrowseViewHolderVoiceIcon);
                    if (!AppConfig.getBooleanConfig(R.bool.lp_voice_video_invite_icon_render_original_image)) {
                        coBrowseViewHolder.iconView.setColorFilter(ContextCompat.getColor(coBrowseViewHolder.itemView.getContext(), R.color.lp_voice_video_invite_icon_tint));
                    }
                    if (!AppConfig.getBooleanConfig(R.bool.lp_voice_video_accept_button_render_original_image)) {
                        coBrowseViewHolder.joinIcon.setColorFilter(ContextCompat.getColor(coBrowseViewHolder.itemView.getContext(), R.color.lp_voice_video_accept_button_tint));
                    }
                    if (!AppConfig.getBooleanConfig(R.bool.lp_voice_video_decline_button_render_original_image)) {
                        coBrowseViewHolder.rejectIcon.setColorFilter(ContextCompat.getColor(coBrowseViewHolder.itemView.getContext(), R.color.lp_voice_video_decline_button_tint));
                    }

                    coBrowseViewHolder.joinIcon.setOnClickListener(new CoBrowseJoinClickListener(coBrowseViewHolder, cobrowseTable));
                    coBrowseViewHolder.rejectIcon.setOnClickListener(new CoBrowseRejectClickListener(this.brandId, cobrowseTable));

                    // Follows the same rule as isPresentable above. Example: CLOSED gives false,
                    // INVITED gives true, and any other state gives true only when the call is
                    // accepted.
                    presentable = "CLOSED".equals(cobrowseTable.sessionState) ? false : ("INVITED".equals(cobrowseTable.sessionState) || cobrowseTable.isCallAccepted());
                } else {
                    presentable = true;
                }
                coBrowseViewHolder.setPreviewVisible(presentable);

                break;
            }

            case 26: {
                DateHeaderViewHolder dateHeaderViewHolder = (DateHeaderViewHolder) messageViewHolder;
                dateHeaderViewHolder.setTimestamp(messagingChatMessage.timeStamp);
                break;
            }

            default:
                break;
        }

        // Only types that set markDelivered reach the listener, and only when a listener is set.
        // The long timestamp is narrowed to int by the cast, keeping only its low 32 bits.
        if (markDelivered != -1 && viewHolderListener != null) {
            viewHolderListener.onMessageBound((int) markDelivered, messageViewHolder, item.fileMessage);
        }

        // Called after every full bind, including types with no case in the switch.
        messageViewHolder.onPrepare();

    }

    /**
     * Targets the last row; with an empty list the target is -1.
     */
    public void scrollToBottom() {
        final int size = messageList.size() - 1;
        recyclerView.scrollToPosition(size);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
        super.onViewAttachedToWindow(messageViewHolder);
        messageViewHolder.message = this;
        mainHandler.removeCallbacks(messageViewHolder);
        if (messageViewHolder.shouldShowTimestamp()) {
            MessagesAsListAdapter message = messageViewHolder.message;
            if (message != null) {
                if (message.holderUpdatePending) {
                    message.mainHandler.post(messageViewHolder);
                } else {
                    message.mainHandler.removeCallbacks(messageViewHolder);
                }
            }
        }
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        super.onViewDetachedFromWindow(viewHolder);
        MessagesAsListAdapter adapter = viewHolder.message;
        if (adapter != null) {
            adapter.mainHandler.removeCallbacks(viewHolder);
        }
        viewHolder.message = null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        if (viewHolderListener != null) {
            viewHolderListener.onViewRecycled(viewHolder);
        }
        viewHolder.onRecycle();
        Logger.debug("MessagesAsListAdapter", "onViewRecycled holder = " + viewHolder.hashCode() + " type = " + viewHolder.getItemViewType());
        super.onViewRecycled(viewHolder);
    }

    /**
     * History rows are inserted at the top, at positions 0 to itemCount minus 1. On the first
     * load, this restores the fragment's saved layout manager state if there is one, then applies
     * the scroll configuration. conversationCallbacks must be a ConversationFragment at that
     * point, or the cast throws. The firstLoad parameter shadows the field of the same name.
     */
    public void onHistoryLoaded(int itemCount, boolean firstLoad) {
        Logger.debug("MessagesAsListAdapter", "onHistoryLoaded, position: " + 0 + " numItems: " + itemCount + " firstLoad  = " + firstLoad);

        notifyItemRangeInserted(0, itemCount);
        recyclerView.invalidateItemDecorations();

        if (firstLoad) {
            final ConversationFragment conversationFragment = (ConversationFragment) conversationCallbacks;
            if (conversationFragment.recyclerViewState != null) {
                Logger.debug("ConversationFragment", "onHistoryLoaded: restoring previous recyclerview state");
                if (conversationFragment.messageList.getLayoutManager() != null) {
                    conversationFragment
                            .messageList
                            .getLayoutManager()
                            .onRestoreInstanceState(conversationFragment.recyclerViewState);
                }
            }

            applyScrollConfiguration();

        }
    }

    /**
     * The last visible position is read before the insertion is notified. An insertion within 2
     * positions of it moves the list: with unread messages, the first new row goes to the top
     * unless scrolling is locked or restoring; otherwise the list scrolls to the last new row.
     * With no visible row, needsInitialScroll sends the list to the bottom. Example: last visible
     * 40 and 3 rows at 41 with no unread scroll to 43; an insertion at 50 does not scroll.
     */
    public void onNewMessagesLoaded(int position, int itemCount, int unreadCount) {
        int lastUIItemPosition = this.getLastVisiblePosition();

        Logger.debug("MessagesAsListAdapter", "onNewMessagesLoaded, start: " + position + " lastUIItemPosition: " + lastUIItemPosition + " count: " + itemCount + " unread messages: " + unreadCount);
        notifyItemRangeInserted(position, itemCount);
        recyclerView.invalidateItemDecorations();
        Logger.debug("MessagesAsListAdapter", "onNewMessagesLoaded: updatedLastUIItemPosition: " + lastUIItemPosition);
        if (lastUIItemPosition != -1) {
            if (Math.abs(lastUIItemPosition - position) <= 2) {
                if (unreadCount > 0) {
                    if (!scrollLocked && !scrollRestoring) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                } else {
                    Logger.debug("MessagesAsListAdapter", "onNewMessagesLoaded: scrollToPosition position + itemCount -1 = " + (position + itemCount - 1));
                    recyclerView.scrollToPosition(position + itemCount - 1);
                }
            }
        } else if (needsInitialScroll) {
            recyclerView.scrollToPosition(messageList.size() - 1);
        }

        // Clears the restore state set by the push lastposition branch, whether or not a scroll
        // happened here.
        scrollRestoring = false;

        // Each inserted CONTROLLER_SYSTEM row is announced for accessibility with the
        // new-system-message prefix.
        for (int i = position; i < (position + itemCount); i++) {

            if (messageList.getItem(i) != null
                    && messageList.getItem(i).messagingChatMessage != null
                    && messageList.getItem(i).messagingChatMessage.messageType == MessageType.CONTROLLER_SYSTEM) {
                announceMessage(recyclerView.getResources().getString(R.string.lp_accessibility_new_system_message), messageList.getItem(i));
            }


        }

    }

    /**
     * Called from onHistoryLoaded on a first load; in unauthenticated mode it only sets
     * needsInitialScroll. A push open uses lp_scroll_when_push_notification. A later foreground
     * pass uses lp_scroll_when_foreground. The first normal open uses lp_scroll_show_conversation
     * and then resets the saved offset to 0 and the saved first visible index to -1. firstLoad
     * becomes false after any authenticated pass.
     */
    public void applyScrollConfiguration() {
        final int lastScrolledFirstItemIndex;
        final int currentScrollingItemsOffset;
        if (!((AppComponent) AppContainer.getInstance().component).accounts.isInUnAuthMode(this.brandId)) {

            if (openedFromPush) {

                // check if value is bottom - if it is scroll to bottom
                final String instruction = AppConfig
                        .getStringConfig(R.string.lp_scroll_when_push_notification)
                        .toLowerCase();

                switch (instruction) {

                    case "lastposition":

                        // Push lastposition unlocks scrolling. A saved first visible index of 0 or
                        // more starts a restore: with restoreScrollFromPush set, the target is the
                        // list size minus the saved offset; otherwise it is the saved index
                        // itself. Example: 80 rows and offset 30 scroll to row 50. The saved
                        // values are not reset in this branch.
                        scrollLocked = false;

                        lastScrolledFirstItemIndex =
                                PreferenceStore
                                        .getInstance()
                                        .getInt(-1, "last_scrolled_first_visible_item_position", this.brandId);
                        currentScrollingItemsOffset =
                                PreferenceStore
                                        .getInstance()
                                        .getInt(0, "scrolling_items_offser", this.brandId);

                        if (lastScrolledFirstItemIndex >= 0) {
                            scrollRestoring = true;
                            int temp = restoreScrollFromPush ?
                                    (messageList.size() - currentScrollingItemsOffset) :
                                    lastScrolledFirstItemIndex;
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(temp, 0);
                            restoreScrollFromPush = false;
                        } else {
                            scrollRestoring = false;
                        }

                        break;

                    // Jumps to the first unread agent message if one is known, and arms
                    // pendingScrollToBottom for the next agent message.
                    case "firstunreadmessage":
                        scrollLocked = false;

                        if (messageList.unreadAgentIndex != -1) {
                            scrollToSavedPosition();
                        }
                        this.pendingScrollToBottom = true;
                        break;

                    // Locks scrolling, so onNewMessagesLoaded does not jump to unread messages; no
                    // scroll happens here. An unknown value behaves the same after an error is
                    // logged.
                    case "bottom":
                        scrollLocked = true;
                        break;

                    default:
                        Logger
                                .error("MessagesAsListAdapter", 248,
                                        "Invalid scroll configuration for string: "
                                                + "lp_scroll_when_push_notification"
                                                + "."
                                                + instruction);
                        scrollLocked = true;
                        break;
                }



            } else {

                if (!firstLoad) {

                    String instruction = AppConfig
                            .getStringConfig(R.string.lp_scroll_when_foreground)
                            .toLowerCase();

                    switch (instruction) {

                        // On a later foreground pass, lastposition only unlocks scrolling and
                        // leaves the list where it is.
                        case "lastposition":
                            scrollLocked = false;
                            break;

                        // Without a known unread agent index, this falls back to the bottom.
                        case "firstunreadmessage":
                            scrollLocked = false;
                            if (messageList.unreadAgentIndex == -1) {
                                scrollToBottom();
                            } else {
                                scrollToSavedPosition();
                            }
                            break;

                        // scrollLocked keeps its previous value in this case.
                        case "bottom":
                            scrollToBottom();
                            break;

                        // Unlike the push and show-conversation settings, an unknown foreground
                        // value unlocks scrolling.
                        default:
                            Logger
                                    .error("MessagesAsListAdapter", 246,
                                            "Invalid scroll configuration for string: "
                                                    + "lp_scroll_when_foreground"
                                                    + "."
                                                    + instruction);

                            scrollLocked = false;
                            break;
                    }
                } else {

                    // Both saved values are read before the reset at the end of this branch, so
                    // the restore below sees the stored numbers and later opens see the reset
                    // ones.
                    lastScrolledFirstItemIndex =
                            PreferenceStore
                                    .getInstance()
                                    .getInt(-1, "last_scrolled_first_visible_item_position", this.brandId);
                    currentScrollingItemsOffset =
                            PreferenceStore
                                    .getInstance()
                                    .getInt(0, "scrolling_items_offser", this.brandId);

                    String instruction = AppConfig
                            .getStringConfig(R.string.lp_scroll_show_conversation)
                            .toLowerCase();

                    switch (instruction) {

                        case "lastposition":
                            scrollLocked = false;
                            if (lastScrolledFirstItemIndex >= 0) {
                                // Example: 80 rows, offset 30 and restoreScrollFromShow set scroll
                                // to row 50; without the flag, the saved first visible index is
                                // used. Unlike the push branch, scrollRestoring is not set here.
                                int temp = restoreScrollFromShow ?
                                        messageList.size() - currentScrollingItemsOffset :
                                        lastScrolledFirstItemIndex;
                                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(temp, 0);
                                restoreScrollFromShow = false;
                            }
                            break;

                        case "firstunreadmessage":
                            scrollLocked = false;
                            if (messageList.unreadAgentIndex != -1) {
                                scrollToSavedPosition();
                            }
                            this.pendingScrollToBottom = true;
                            break;

                        case "bottom":
                            scrollLocked = true;
                            break;

                        default:
                            scrollLocked = true;
                            Logger
                                    .error("MessagesAsListAdapter", 247,
                                            "Invalid scroll configuration for string: "
                                                    + "lp_scroll_show_conversation"
                                                    + "."
                                                    + instruction);
                            break;
                    }

                    // Resets the saved offset and first visible index, so they apply to a single
                    // first open; the push path does not reset them.
                    PreferenceStore preferenceStore = PreferenceStore.getInstance();
                    String key = "scrolling_items_offser";
                    preferenceStore.putInt2(0, key, this.brandId);

                    preferenceStore = PreferenceStore.getInstance();
                    key = "last_scrolled_first_visible_item_position";
                    preferenceStore.putInt2(-1, key, this.brandId);

                }
            }
            // Reached only in authenticated mode; in unauthenticated mode firstLoad stays true.
            this.firstLoad = false;

        }
        needsInitialScroll = true;
    }

    /**
     * Jumps to the first unread agent message when its index lies within the list, refreshes the
     * paging controller, and marks unread scrolling active until the last row is bound. An index
     * outside the list falls back to the bottom, and an empty list does nothing. Example: 30 rows
     * and index 12 put row 12 at the top; index 30 scrolls to row 29.
     */
    public void scrollToSavedPosition() {
        MessageList messageList = this.messageList;
        int lastUnreadIndex = messageList.unreadAgentIndex;
        if (messageList.size() > 0) {
            if (lastUnreadIndex > -1 && lastUnreadIndex < this.messageList.size()) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastUnreadIndex, 0);
                pagingController.refresh();
                this.messageList.unreadScrollActive = true;
            } else {
                scrollToBottom();
            }
        }
    }

    /**
     * A null or empty Bundle asks for a full rebind. A non-empty one is sent as a payload, which
     * the payload onBindViewHolder passes to restoreState. Only the payload path moves
     * accessibility focus to the last row.
     */
    public void onMessageUpdated(int position, Bundle changes) {
        Logger.debug("MessagesAsListAdapter", "onMessageUpdated position: " +
                position + " changes = " + changes);

        if (changes == null || changes.isEmpty()) {
            notifyItemChanged(position);
        } else {
            notifyItemChanged(position, changes);
            if (accessibilityFocusOnUpdate) {
                moveAccessibilityFocusToLast();
            }
        }

        recyclerView.invalidateItemDecorations();
    }

    /**
     * Removing row 0 does not move accessibility focus.
     */
    public void onItemRemoved(int position) {
        Logger.debug("MessagesAsListAdapter", "onItemRemoved position: " + position);

        notifyItemRemoved(position);
        if ((accessibilityFocusOnUpdate) && (position > 0)) {
            moveAccessibilityFocusToLast();
        }
        recyclerView.invalidateItemDecorations();
    }

    /**
     * The last visible position is read before the insertion. If the new row sits right after it,
     * a pending unread jump runs once; otherwise the list follows the new row unless the
     * conversation was opened from a push. openedFromPush is cleared in that case either way.
     * Example: last visible 19 and a row at 20 follows; an empty screen (-1) with a row at 0 also
     * counts. The message is announced, and the device vibrates if enabled, whether or not the
     * list scrolled.
     */
    public void onNewAgentMessage(int position, final FullMessageRow fullMessageRow) {
        int lastUIItemPosition = getLastVisiblePosition();

        notifyItemInserted(position);
        recyclerView.invalidateItemDecorations();

        Logger.debug("MessagesAsListAdapter", "new Agent Message at position: " + position + " lastUIItemPosition = " + lastUIItemPosition + " getItemCount() = " + getItemCount());
        if (lastUIItemPosition + 1 == position) {
            Logger.debug("MessagesAsListAdapter", "onNewAgentMessageReceived: scrollToPosition: " + position);
            if (pendingScrollToBottom) {
                scrollToSavedPosition();
                pendingScrollToBottom = false;
            } else if (!openedFromPush) {
                recyclerView.scrollToPosition(position);
            }
            openedFromPush = false;
        }
        announceMessage(recyclerView.getResources().getString(R.string.lp_accessibility_new_agent_message), fullMessageRow);

        if (vibrateOnNewMessage) {
            // Vibrator.vibrate needs the VIBRATE permission; the duration is 400 ms.
            Vibrator v = (Vibrator) recyclerView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(400L);
        }
    }


    /**
     * Acts only when the last row's holder exists at that moment, that is, when the row is laid
     * out; otherwise nothing happens.
     */
    public void moveAccessibilityFocusToLast() {
        final int lastItemIndex = messageList.size() - 1;
        RecyclerView.ViewHolder lastViewHolder = recyclerView.findViewHolderForAdapterPosition(lastItemIndex);
        if (lastViewHolder != null) {
            Logger.debug("MessagesAsListAdapter", "moveFocusToLast. isFocused = " + lastViewHolder.itemView.isAccessibilityFocused());
            lastViewHolder.itemView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }

    }

    /**
     * Announces a row to accessibility services as desc followed by spoken text. A first switch
     * builds a type-specific suffix for ordinals 17, 20 and 24. A second switch on the same type
     * combines it with the message: link rows put the message before the link label, form rows put
     * the JSON title first, structured content replaces the text with StructuredContentText
     * output, and other types use the raw message. desc and text are joined with no separator.
     */
    public void announceMessage(final String desc, final FullMessageRow item) {
        final MessageType messageType = item.messagingChatMessage.messageType;
        final MessagingChatMessage messagingChatMessage = item.messagingChatMessage;
        String text;

        switch (messageType.ordinal()) {
            case 17:
                text = recyclerView.getContext().getString(R.string.lp_accessibility_link);
                break;

            case 20:
                String message = recyclerView.getContext().getString(R.string.lpmessaging_ui_secure_form_to_fill_in_message);
                String buttonLabel = recyclerView.getContext().getString(R.string.lpmessaging_ui_fill_in_form_text_button);
                String chatMessageAccessibilityButton = recyclerView.getContext().getString(R.string.lp_accessibility_sc_button);
                // The form suffix is the message, the button label and the button role, joined
                // with ". ".
                text = message + ". " + buttonLabel + ". " + chatMessageAccessibilityButton;
                break;

            case 24:
                ArrayList<String> links = LinkUtils.findLinks(messagingChatMessage.message);
                // The count is passed twice, once to pick the plural form and once as the format
                // argument. Example: a message with two links gives the stripped message, a comma
                // and the plural text for 2.
                text = recyclerView.getResources().getQuantityString(R.plurals.lp_accessibility_links, links.size(), links.size());
                text = LinkUtils.stripLinks(messagingChatMessage.message) + ", " + text;
                break;

            default:
                text = "";
                break;
        }

        // Combine the message content with the type-specific description
        final Context context = recyclerView.getContext();
        final MessageType contentType = messagingChatMessage.messageType;
        if (contentType != null) {
            switch (contentType.ordinal()) {
                case 17:
                    text = messagingChatMessage.message + ". " + text;
                    break;

                // Ordinal 24 keeps the text from the first switch unchanged.
                case 24:
                    break;

                case 20:
                    try {
                        // A form whose message is not JSON with a title falls back to an empty
                        // string after logging.
                        text = new JSONObject(messagingChatMessage.message).getString("title") + ". " + text;
                    } catch (Throwable e) {
                        Logger.error("AccessibilityUtils", 163, "JSONException while unpacking Agent Form.", e);
                        text = null;
                    }
                    break;

                case 21:
                    try {
                        // Structured content discards the first-switch text entirely.
                        text = StructuredContentText.getAccessibilityText(new JSONObject(messagingChatMessage.message), context);
                    } catch (Throwable e) {
                        Logger.error("AccessibilityUtils", 163, "JSONException while unpacking Structure content.", e);
                        text = null;
                    }
                    break;

                default:
                    text = messagingChatMessage.message;
                    break;
            }
        } else {
            text = messagingChatMessage.message;
        }
        if (text == null) {
            text = "";
        }

        // Only SYSTEM_RESOLVED rows with empty text are skipped; every other row is announced,
        // even when its text is empty.
        if (!TextUtils.isEmpty(text) || messageType != MessageType.SYSTEM_RESOLVED) {
            recyclerView.announceForAccessibility(desc + text);
        }
    }

    /**
     * Shared tail of the agent-side binds. The adapter's listener is assigned each time, a null
     * message keeps whatever text the holder already has, the timestamp is set, and bindContent
     * runs last, after these values are set.
     */
    public void bindCommon(final MessagingChatMessage messagingChatMessage, String message, final AgentBubbleViewHolder viewHolder) {

        viewHolder.listener = viewHolderListener;

        if (message != null) {
            viewHolder.setMessageText(message);
        }
        viewHolder.setTimestamp(messagingChatMessage.timeStamp);
        viewHolder.bindContent();

    }

    /**
     * Shared consumer bind: listener, text, timestamp, then updateStatus with the message state,
     * type and message, and bindContent last. Unlike bindCommon, the text is set even when it is
     * null.
     */
    public void bindConsumer(final MessagingChatMessage messagingChatMessage, String message, final ConsumerBubbleViewHolder viewHolder) {
        viewHolder.listener = viewHolderListener;

        viewHolder.setMessageText(message);

        long messageTimeStamp = messagingChatMessage.timeStamp;
        viewHolder.setTimestamp(messageTimeStamp);

        viewHolder.updateStatus(messagingChatMessage.messageState, messagingChatMessage.messageType, messagingChatMessage);

        viewHolder.bindContent();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        final MessageViewHolder vh = (MessageViewHolder) holder;
        if (payloads.isEmpty()) {
            super.onBindViewHolder(vh, position, payloads);
        } else {
            for (Object payload : payloads) {
                final MessagingChatMessage messagingChatMessage = messageList.getItem(position).messagingChatMessage;
                boolean isQuickReplies = messagingChatMessage.messageType == MessageType.AGENT_QUICK_REPLIES;
                if ("payload.update_timestamp".equals(payload) && !isQuickReplies) {
                    vh.refreshTimestamp();
                    vh.bindContent();
                } else if (payload instanceof Bundle) {
                    vh.restoreState((Bundle) payload, messagingChatMessage);
                }
            }
        }
    }
}
