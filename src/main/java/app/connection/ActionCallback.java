package app.connection;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.r0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.domain.entity.Bank;
import com.v9.app.domain.entity.CDNConfig;
import com.v9.app.domain.entity.Notification;
import com.v9.app.domain.entity.Promotion;
import com.v9.app.domain.entity.PromotionCategory;
import com.v9.app.domain.entity.SystemAnnouncement;
import com.v9.app.domain.type.SystemAnnouncementSubType;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import app.agent.ForwardingAgent;
import threading.SdkExecutor;
import app.campaign2.CampaignViewModel;
import app.card.BankListViewModel;
import app.cdn2.AnnouncementViewModel;
import app.cdn2.CdnRepositoryHolder;
import app.banking2.CdnConfigViewModel;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationCallbacks;
import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.ConversationStore;
import app.chat.dialog.DialogManager;
import app.chat.dialog.FileAttachment;
import app.chat.dialog.FileTable;
import app.chat.dialog.MessageEdit;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.StatusUpdateTask;
import app.databinding2.SettingsBindingBase;
import app.euro.toplist.EuroTopViewModel;
import app.files.FileChangedTask;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.messaging.handlers.ConversationDataHandler;
import app.model2.DialogState;
import db.Database;
import db.Task;
import db.TaskListener;
import app.profile.ProfileRequest;
import app.profile2.FooterItem;
import app.request.RequestHandler;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;
import app.ui.listeners.ConversationActions;
import app.upload.UploadCallback;
import kotlin.text.StringsKt;
import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;
import infra.IntentListener;
import infra.ReceiverRegistration;
import language2.LanguageListItem;
import logging.Logger;

/**
 * Each interface method picks its behaviour from kind, and owner and argument hold different types
 * per kind. A kind value only works through the method that handles it, and pairing it with other
 * types fails at the casts.
 */
public final class ActionCallback implements TaskListener, IntentListener, Task, OnItemClickListener, Function<Object, Object> {
    public final Object argument;
    public final Object owner;
    public final int kind;

    @Override
    public Object call() {
        Object result = null;
        switch (kind) {
            case 3: {
                ConversationManager2 manager = (ConversationManager2) owner;
                Conversation conv = (Conversation) argument;
                ((Database) manager.database).insertOrReplace(ConversationManager2.toContentValues(conv));
                ConversationManager2.broadcastConversationUpdate(conv);
                Logger.debug("AmsConversations", "Finished updating conversation with server id");
                return conv;
            }
            case 4: {
                DialogManager dialogMgr = (DialogManager) owner;
                ConversationSession session = (ConversationSession) argument;
                ((Database) dialogMgr.database).insertOrReplace(DialogManager.toContentValues(session));
                DialogManager.sendDialogBroadcast(session);
                Logger.debug("AmsDialogs", "Finished updating dialog with server id");
                return session;
            }
            case 5: {
                FileTable fileTable = (FileTable) owner;
                String localUrl = (String) argument;
                Logger.debug("AmsFiles", "query: searching and removing localUrl: " + localUrl);
                ContentValues values = new ContentValues();
                values.put("localUrl", "");
                values.put("loadStatus", Integer.valueOf(0));
                Database db = (Database) fileTable.database;
                // Stays -1 when nothing matches localUrl or the row cannot be read, which skips
                // the message refresh below.
                long fileRowId = -1L;
                // The lookup has to run before the update, because the update blanks localUrl and
                // the row would no longer match afterwards.
                Cursor cursor = db.query(null, "localUrl=? ", new String[]{localUrl});
                if (cursor != null) {
                    try {
                        // Only the first matching row names the message to refresh; further rows
                        // with the same localUrl are cleared but trigger no refresh.
                        if (cursor.moveToFirst()) {
                            result = FileAttachment.fromCursorOrNull(cursor);
                            fileRowId = (result != null ? ((FileAttachment) result).relatedMessageRowId : -1L);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // Clears every row with this localUrl and resets loadStatus to 0, whether or not a
                // related message was found.
                int count = db.update(values, "localUrl=?" , new String[]{localUrl});
                ConversationManager convMgr = ((AppComponent) AppContainer.getInstance().component).repository;
                // A missing message id only logs a warning; the clear above has already happened
                // and its count is still returned.
                if (fileRowId < 0L) {
                    Logger.warn("AmsMessages", "updateMessageFileChanged cannot be lower than zero! " + fileRowId);
                } else {
                    SdkExecutor.submit(new FileChangedTask(1, fileRowId, convMgr));
                }
                Logger.debug("AmsFiles", "query: removed " + count + " records");
                return count;
            }
            default: {
                ConversationStore store = (ConversationStore) owner;
                String originatorId = (String) argument;
                Database sdb = (Database) store.database;
                // A null id becomes the text "null" through String.valueOf and is searched for as
                // such. Only the first matching row is returned; no row or a null cursor gives
                // null.
                Cursor c = sdb.query(null, "originatorId=?", new String[]{String.valueOf(originatorId)});
                if (c != null) {
                    try {
                        if (c.moveToFirst()) {
                            result = ConversationStore.fromCursor(c);
                        }
                    } finally {
                        c.close();
                    }
                }
                return result;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0: {
                Integer convId = (Integer) owner;
                AnnouncementViewModel vm = (AnnouncementViewModel) argument;
                Map map = (Map) obj;
                SystemAnnouncement result = null;
                // No entry for this id, or no notification of type 1, yields null.
                List<Notification> list = (List) map.get(convId);
                if (list != null) {
                    // The first notification of announcement type 1 is shown as the system announcement
                    Notification target = null;
                    for (Notification n : list) {
                        if (n.getAnnouncementType() == 1) {
                            target = n;
                            break;
                        }
                    }
                    Notification notification = target;
                    if (notification != null) {
                        CDNConfig.AnnouncementType annType;
                        int subType = notification.getAnnouncementSubType();
                        int generalType = SystemAnnouncementSubType.General.getType();
                        CdnRepositoryHolder holder = vm.announcementConfigUseCase;
                        // Only the General subtype reads the general config; every other subtype
                        // falls back to the maintenance config.
                        if (subType == generalType) {
                            CDNConfig cdnConfig = ((CdnConfigViewModel) holder.cdnRepository).getCdnConfig();
                            CDNConfig.Announcement ann = (cdnConfig != null) ? cdnConfig.getAnnouncement() : null;
                            annType = (ann != null) ? ann.getGeneral() : null;
                        } else {
                            CDNConfig cdnConfig = ((CdnConfigViewModel) holder.cdnRepository).getCdnConfig();
                            CDNConfig.Announcement ann = (cdnConfig != null) ? cdnConfig.getAnnouncement() : null;
                            annType = (ann != null) ? ann.getMaintenance() : null;
                        }
                        // A missing CDN config or announcement entry leaves icon and colour null,
                        // but the announcement is still built from the notification.
                        String bgColor = null;
                        String iconUrl = (annType != null) ? annType.getIconUrl() : null;
                        if (annType != null) {
                            bgColor = annType.getBackgroundColor();
                        }
                        result = new SystemAnnouncement(notification.getAnnouncementId(), notification.getMessage(), notification.getNotificationDate(), iconUrl, bgColor);
                    }
                }
                return result;
            }
            case 1: {
                BankListViewModel blvm = (BankListViewModel) owner;
                String searchQuery = (String) argument;
                List<Bank> banksList = (List) obj;
                // bankListState gets a new Success result on every call, before filtering and also
                // for an empty query.
                blvm.bankListState.postValue(new ApiResult.Success(null, "", ""));
                // An empty query returns the list as given, including null.
                if (searchQuery.length() == 0) {
                    return obj;
                } else {
                    List<Bank> out = new ArrayList<>();
                    List<Bank> src = banksList;
                    if (src != null) {
                        for (Object item : src) {
                            Bank b = (Bank) item;
                            // Matching is a case-insensitive substring search on name, description
                            // or code. Any one hit keeps the bank, and source order is preserved.
                            boolean condition = StringsKt.contains(b.getBankName(), searchQuery, true)
                                    || StringsKt.contains(b.getDescription(), searchQuery, true)
                                    || StringsKt.contains(b.getBankCode(), searchQuery, true);
                            if (condition) out.add(b);
                        }
                        return out;
                    } else {
                        // A null list stays null for a non-empty query rather than becoming empty.
                        return null;
                    }
                }
            }
            case 2: {
                EuroTopViewModel evm = (EuroTopViewModel) owner;
                String promoUrl = (String) argument;
                List<PromotionCategory.PromotionCategoryList> categories = (List) obj;
                Promotion found = null;
                // Null categories yield null.
                if (categories != null) {
                    List<Promotion> all = new ArrayList<>();
                    Iterator cIt = categories.iterator();
                    // Collect the promotions of all categories, tagged with the current currency
                    while (cIt.hasNext()) {
                        PromotionCategory.PromotionCategoryList cat = (PromotionCategory.PromotionCategoryList) cIt.next();
                        List<Promotion> list = cat.getPromotionList();
                        int size = CollectionsKt.collectionSizeOrDefault(list, 10);
                        List<Promotion> converted = new ArrayList<>(size);
                        for (Promotion p : list) {
                            // The currency is set on each Promotion returned by getPromotionList,
                            // not on a copy made here. It is read anew for every promotion.
                            p.setCurrency(evm.currencyUseCase.getCurrencyCode());
                            converted.add(p);
                        }
                        CollectionsKt.addAll(all, converted);
                    }
                    Collection<Object> seenIds = new HashSet<>();
                    Collection<Object> uniqueList = new ArrayList<>();
                    Iterator uIt = all.iterator();
                    // Keep one promotion per promotion id
                    while (uIt.hasNext()) {
                        Object val = (Object) uIt.next();
                        // The first occurrence in category order wins. A null id counts as one id,
                        // so only the first promotion without an id is kept, and it never matches
                        // below.
                        if (seenIds.add(((Promotion) val).getPromotionId())) {
                            uniqueList.add((Object) val);
                        }
                    }
                    Iterator cnnIt = uniqueList.iterator();
                    // Find the first promotion whose id occurs in the promotion URL
                    while (cnnIt.hasNext()) {
                        Promotion elem = (Promotion) cnnIt.next();
                        String promoId = elem.getPromotionId();
                        boolean match = false;
                        if (promoId != null) {
                            String promoUrlVal = promoUrl;
                            // The first match in order wins, and the id need only occur inside the
                            // URL. With ids "12" then "123", a URL containing "123" selects "12".
                            match = StringsKt.contains(promoUrlVal, promoId, true);
                        }
                        if (match) {
                            found = elem;
                            break;
                        }
                    }
                }
                // Null when no id occurs in the URL.
                return found;
            }
            default: {
                // Same steps as the case above, taking the currency from the campaign view model;
                // the two cases have to be kept in step.
                CampaignViewModel cvm = (CampaignViewModel) owner;
                String promoUrl2 = (String) argument;
                List<PromotionCategory.PromotionCategoryList> categories2 = (List) obj;
                Promotion found2 = null;
                if (categories2 != null) {
                    List<Promotion> all2 = new ArrayList<>();
                    Iterator it2 = categories2.iterator();
                    // Collect the promotions of all categories, tagged with the current currency
                    while (it2.hasNext()) {
                        PromotionCategory.PromotionCategoryList cat2 = (PromotionCategory.PromotionCategoryList) it2.next();
                        List<Promotion> list2 = cat2.getPromotionList();
                        int size2 = CollectionsKt.collectionSizeOrDefault(list2, 10);
                        List<Promotion> converted2 = new ArrayList<>(size2);
                        for (Promotion p : list2) {
                            p.setCurrency(cvm.currencyUseCase.getCurrencyCode());
                            converted2.add(p);
                        }
                        CollectionsKt.addAll(all2, converted2);
                    }
                    Collection<Object> seenIds2 = new HashSet<>();
                    Collection<Object> uniqueList2 = new ArrayList<>();
                    Iterator uIt2 = all2.iterator();
                    // Keep one promotion per promotion id
                    while (uIt2.hasNext()) {
                        Object val2 = (Object) uIt2.next();
                        if (seenIds2.add(((Promotion) val2).getPromotionId())) {
                            uniqueList2.add((Object) val2);
                        }
                    }
                    Iterator cnnIt2 = uniqueList2.iterator();
                    // Find the first promotion whose id occurs in the promotion URL
                    while (cnnIt2.hasNext()) {
                        Promotion elem2 = (Promotion) cnnIt2.next();
                        String promoId2 = elem2.getPromotionId();
                        boolean match2 = false;
                        if (promoId2 != null) {
                            String promoUrlVal2 = promoUrl2;
                            match2 = StringsKt.contains(promoUrlVal2, promoId2, true);
                        }
                        if (match2) {
                            found2 = elem2;
                            break;
                        }
                    }
                }
                return found2;
            }
        }
    }

    @Override
    public void onItemClick(Item diffableItem, View view) {
        FooterItem fi = (FooterItem) owner;
        SettingsBindingBase b = (SettingsBindingBase) argument;
        int tag = FooterItem.defaultTag;
        LanguageListItem li = (diffableItem instanceof LanguageListItem) ? (LanguageListItem) diffableItem : null;
        if (li != null) {
            String code = ((LanguageListItem) diffableItem).languageType.localeTag;
            if (!StringsKt.equals(fi.currentLocaleCode, code, true)) {
                fi.onLanguageClick.invoke(li.languageType, Boolean.TRUE, fi.showList);
            }
            RecyclerView rv = b.rvLanguage;
            app.util.Views.hide(rv);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1: {
                FetchHistoryTask fetchTask = (FetchHistoryTask) owner;
                String action = (String) argument;
                ReceiverRegistration reg = (ReceiverRegistration) fetchTask.manager.pendingFetchListeners.get(action);
                // No registration for the action means there is nothing to unregister.
                if (reg != null) {
                    reg.unregister();
                }
                break;
            }
            default: {
                FetchHistoryTask task = (FetchHistoryTask) owner;
                BlockingQueue queue = (BlockingQueue) argument;
                boolean extra = intent.getBooleanExtra("BROADCAST_KEY_SOCKET_READY_EXTRA", false);
                // A missing extra counts as false. Only then is the listener dropped and a request
                // queued; a true extra leaves both untouched.
                if (!extra) {
                    ReceiverRegistration reg2 = task.historyListener;
                    if (reg2 != null) {
                        reg2.unregister();
                    }
                    QueryRequest request = new QueryRequest(-1, -1, null, false);
                    // Per BlockingQueue, add throws IllegalStateException when a bounded queue is
                    // full.
                    queue.add(request);
                }
                break;
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        switch (kind) {
            case 0: {
                FetchConversationManager conv = (FetchConversationManager) owner;
                Conversation conversation = (Conversation) argument;
                ArrayList convs = (ArrayList) obj;
                // A null or empty list counts as no dialogs.
                if (convs != null && convs.size() > 0) {
                    Logger.debug("FetchConversationManager", new StringBuilder("refreshConversation: dialogs found in database. Re-fetch conversation: ").append(conversation.conversationId).toString());
                    conv.startFetch(conversation, convs, true, false);
                } else {
                    // The conversation is recorded before the throw, so it stays in fetchedDialogs
                    // even though the exception reaches the caller of onResult.
                    FetchConversationManager.fetchedDialogs.put(conversation.conversationId, conversation);
                    String msg = "refreshConversation: Missing dialogs for conversation ID:" + conversation.conversationId;
                    Logger.warnWithCode("FetchConversationManager", 101, msg);
                    throw new RuntimeException(msg);
                }
                break;
            }
            case 6: {
                UploadCallback uploadCb = (UploadCallback) owner;
                String messageEventId = (String) argument;
                MessagingChatMessage msg = (MessagingChatMessage) obj;
                // Every path below that updates the status marks the message ERROR.
                MessageState state = MessageState.ERROR;
                // When no stored message exists for the event id, it is still marked ERROR through
                // the update task.
                if (msg == null) {
                    ConversationManager mgr = (ConversationManager) uploadCb.target;
                    SdkExecutor.submit(new StatusUpdateTask(1, mgr, state, messageEventId));
                    Logger.warnWithCode("AmsMessages", 120, "on update message timeout");
                    break;
                }
                String logMsg = new StringBuilder("onPublishMessageTimeout: \ngetMessageByEventId = ").append(messageEventId).append("\nmessage: = ")
                        .append(msg.message)
                        .append("\nstate = ")
                        .append(msg.messageState)
                        .toString();
                Logger.info("AmsMessages", logMsg);
                MessageState ms = msg.messageState;
                // A message already RECEIVED or READ is left unchanged and gets no timeout
                // warning.
                if (ms != MessageState.RECEIVED && ms != MessageState.READ) {
                    ConversationManager mgr = (ConversationManager) uploadCb.target;
                    // Failure text shown for the message type, -1 when there is none
                    int resId;
                    // Mapping by ordinal depends on the declaration order of the message type
                    // enum; reordering it changes which text is shown.
                    switch (msg.messageType.ordinal()) {
                        case 7:
                        case 10:
                            resId = R.string.lp_failed_to_send_message;
                            break;
                        case 8:
                        case 14:
                            resId = R.string.lp_failed_to_send_link;
                            break;
                        case 9:
                            resId = R.string.lp_failed_to_send_secure_form_answer;
                            break;
                        default:
                            resId = -1;
                            break;
                    }
                    ConversationCallbacks cb = mgr.getCallbacks();
                    // Types without a text, or a missing callbacks object, still get the ERROR
                    // update below.
                    if (resId != -1 && cb != null) {
                        cb.onStatusChanged(resId);
                    }
                    SdkExecutor.submit(new StatusUpdateTask(1, mgr, state, messageEventId));
                    Logger.warnWithCode("AmsMessages", 120, "on update message timeout");
                    break;
                }
                return;
            }
            case 8: {
                ConversationActions actions = (ConversationActions) owner;
                MessagingChatMessage welcomeMsg = (MessagingChatMessage) argument;
                String convId = (String) obj;
                // TextUtils.isEmpty treats null as empty, so a null id also adds the welcome
                // message; a non-empty id adds nothing.
                boolean empty = TextUtils.isEmpty(convId);
                if (empty) {
                    Logger.debug("ConversationUtils", "addWelcomeMessage: Adding welcome message");
                    actions.controller.repository.addWelcomeMessage(welcomeMsg, true).execute();
                }
                break;
            }
            case 9: {
                r0_2 listener1 = (r0_2) owner;
                MessageEdit edit = (MessageEdit) argument;
                ConversationSession sessionResult = (ConversationSession) obj;
                ForwardingAgent agent = (ForwardingAgent) listener1.b;
                // TextUtils.equals is null-safe and treats two nulls as equal, so a session
                // without an assigned agent matches an agent whose separator is null.
                if (sessionResult != null && TextUtils.equals(sessionResult.assignedAgentId, (String) agent.separator)) {
                    Logger.debug("AgentProfileRequest", "onResult: Calling agent details callback");
                    boolean sessionOpen = sessionResult.isOpen();
                    ((AppComponent) agent.preferences).updateAgentProfile(edit, sessionOpen);
                }
                String agentId = (String) agent.separator;
                String dialogId = (String) agent.queue;
                Logger.debug("AgentProfileRequest", new StringBuilder("got agent details (").append(agentId).append(") related to dialog ID: ").append(dialogId).toString());
                // The UI refresh depends only on running, not on whether the profile update above
                // ran.
                boolean initialized = agent.running;
                if (initialized) {
                    Logger.debug("AgentProfileRequest", "Updating ui with agent details! ");
                    ConversationManager cmd = ((AppComponent) agent.preferences).repository;
                    cmd.updateAgentDetails((String) agent.queue);
                }
                break;
            }
            case 10: {
                ConversationDataHandler dh = (ConversationDataHandler) owner;
                ConversationData convData = (ConversationData) argument;
                dh.handle(convData);
                break;
            }
            default: {
                RequestHandler handler = (RequestHandler) owner;
                MessageEdit e = (MessageEdit) argument;
                ConversationSession session = (ConversationSession) obj;
                ProfileRequest profReq = (ProfileRequest) handler.owner;
                String assigned = session.assignedAgentId;
                boolean eq = TextUtils.equals(assigned, profReq.userId);
                AppComponent component = (AppComponent) profReq.appComponent;
                // The profile callback needs both a matching agent id and an OPEN session; the
                // details refresh below runs in every case.
                if (eq && session.state == DialogState.OPEN) {
                    Logger.debug("GetUserProfile", "onResult: Calling agent details callback");
                    boolean open = session.isOpen();
                    component.updateAgentProfile(e, open);
                }
                // Only the log text uses the sanitized id; the comparison above uses the raw one.
                String sanitized = Logger.sanitize(profReq.userId);
                StringBuilder builder = new StringBuilder("got user details (").append(sanitized)
                        .append(") related to conversation: ");
                String convIdStr = profReq.conversationId;
                Logger.debug("GetUserProfile", builder.append(convIdStr).toString());
                component.repository.updateAgentDetails(convIdStr);
                break;
            }
        }
    }

    /**
     * id is stored as kind and ctx as argument; nothing here checks that they fit each other.
     */
    public ActionCallback(Object owner, int id, Object ctx) {
        this.owner = owner;
        this.kind = id;
        this.argument = ctx;
    }
}
