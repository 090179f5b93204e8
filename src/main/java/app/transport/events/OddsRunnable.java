/*
 * Runs one of several deferred jobs, chosen by an integer kind, using four untyped slots whose
 * meaning depends on that kind. Kind 0 looks up a transport backend in a TransportDispatcher,
 * processes an event, schedules its storage and reports the outcome to a listener. Kind 1 forwards
 * a filter value to a view model, and kind 2 waits on a task and binds its result to a view
 * holder. Kinds 3 and 4 write conversation or dialog rows and then broadcast them; kind 5 gathers
 * unread message sequences and sends read acknowledgements per dialog; kind 6 merges dialogs and
 * handles each one. Any other kind resets and redraws odds arrows.
 */
package app.transport.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.m4_2;

import ac.StringBuilders;

import b7.LeagueAdapter;
import b7.LeagueFilterCallback;
import b7.ProductViewModel;
import b7.TrustAllManager;

import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralOddsLottie;

import f9.JalveDorAdapter;

import app.model2.DialogState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import app.util.LogUtils;

import k5.OnEventClickListener;

import k8.BetOptionHelper;

import l5.BaseBindingFragment;

import n5.EventInternal;
import n5.TransportContext;

import o5.ErrorCodeMapping;

import db.Database;

import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;

import t5.SQLiteEventStore;

import t7.Decryptor;

import ve.AppLogger;

import app.messaging.handlers.ConversationHandler;

import x5.SelectionViewHolder;

import yb.CallbackAdapter;

import zb.Envelope;

import app.jalvedor.OddsArrows;

/**
 * Every slot is cast in run() to the type its kind expects, so the creator must pass objects in
 * the positions that branch reads; a mismatch fails with ClassCastException only when run()
 * executes.
 */
public final class OddsRunnable implements Runnable {
    public final Object callback;
    public final int kind;
    public final Object listener;
    public final Object owner;
    public final Object payload;

    /**
     * Arguments map in order to owner, payload, listener and callback, with the branch selector
     * last.
     */
    public OddsRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.listener = obj3;
        this.callback = obj4;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.callback;
        Object obj2 = this.listener;
        Object obj3 = this.payload;
        Object obj4 = this.owner;
        // Kinds 0 to 6 each have their own branch; every other value, negatives included, falls to
        // the default odds-arrow branch.
        switch (i) {
            case 0:
                TransportDispatcher transportDispatcher = (TransportDispatcher) obj4;
                TransportContext transportContext = (TransportContext) obj3;
                OnEventClickListener onEventClickListener = (OnEventClickListener) obj2;
                EventInternal eventInternal = (EventInternal) obj;
                try {
                    // Backends are keyed by the context's backend name; a missing entry is logged
                    // and reported to the listener as an IllegalArgumentException rather than
                    // thrown.
                    ErrorCodeMapping errorCodeMapping = transportDispatcher.transports.get(transportContext.backendName);
                    if (errorCodeMapping == null) {
                        TransportDispatcher.LOG.warning(String.format("Transport backend '%s' is not registered", transportContext.backendName));
                        onEventClickListener.onComplete(new IllegalArgumentException(String.format("Transport backend '%s' is not registered", transportContext.backendName)));
                        return;
                    }
                    // The backend may transform the event, so the processed result, not the
                    // original event, is what goes into the MessageQueryTask.
                    EventInternal processedEvent = ((BaseBindingFragment) errorCodeMapping).process(eventInternal);
                    ((SQLiteEventStore) transportDispatcher.eventBus).execute(new MessageQueryTask(transportDispatcher, transportContext, 0, processedEvent));
                    // Success is reported with a null error as soon as the task has been handed to
                    // execute.
                    onEventClickListener.onComplete(null);
                    return;
                } catch (Exception e) {
                    Logger logger2 = TransportDispatcher.LOG;
                    String valueOf = String.valueOf(e.getMessage());
                    // getMessage() may be null, which String.valueOf turns into the text "null",
                    // so the bare prefix is logged only for an empty message.
                    logger2.warning(valueOf.length() != 0 ? "Error scheduling event ".concat(valueOf) : new String("Error scheduling event "));
                    // Any failure in lookup, processing or scheduling reaches the listener as its
                    // error, and nothing is rethrown from run().
                    onEventClickListener.onComplete(e);
                    return;
                }
            case 1:
                LeagueFilterCallback leagueFilterCallback = (LeagueFilterCallback) obj4;
                ProductViewModel productViewModel = (ProductViewModel) obj3;
                LeagueAdapter leagueAdapter = (LeagueAdapter) obj2;
                TrustAllManager trustAllManager = (TrustAllManager) obj;
                // Only the callback's current value is passed on, together with the adapter and
                // the manager.
                productViewModel.update(leagueFilterCallback.value, leagueAdapter, trustAllManager);
                return;
            case 2:
                SelectionViewHolder selectionViewHolder = (SelectionViewHolder) obj4;
                JalveDorAdapter jalveDorAdapter = (JalveDorAdapter) obj3;
                Context context = (Context) obj2;
                CallbackAdapter callbackAdapter = (CallbackAdapter) obj;
                try {
                    // Decryptor.await blocks the running thread until the adapter's task finishes,
                    // and its result is cast to Envelope before binding.
                    selectionViewHolder.bind(context, (Envelope) Decryptor.await(jalveDorAdapter.task), callbackAdapter);
                    return;
                } catch (InterruptedException | ExecutionException e2) {
                    // Interruption or task failure is rethrown unchecked, so it escapes run()
                    // instead of being reported to anyone.
                    throw new RuntimeException(e2);
                }
            case 3:
                ConversationManager2 conversationManager2 = (ConversationManager2) obj4;
                ContentValues contentValues = (ContentValues) obj3;
                ConversationData conversationData = (ConversationData) obj2;
                Conversation conversation = (Conversation) obj;
                ((Database) conversationManager2.db).update(contentValues, "conversation_id=?", new String[]{String.valueOf(conversationData.conversationId)});
                ConversationManager2.broadcastConversationUpdate(conversation);
                return;
            case 4:
                DialogManager dialogManager = (DialogManager) obj4;
                ContentValues contentValues2 = (ContentValues) obj3;
                String str3 = (String) obj2;
                ConversationSession conversationSession = (ConversationSession) obj;
                ((Database) dialogManager.db).update(contentValues2, "dialog_id=?", new String[]{String.valueOf(str3)});
                DialogManager.sendDialogBroadcast(conversationSession);
                StringBuilder sb = new StringBuilder(50);
                sb.append("Updated new dialog's data in DB. Dialog: ");
                sb.append(str3);
                AppLogger.log("AmsDialogs", 1, sb.toString());
                return;
            case 5:
                ConversationManager conversationManager = (ConversationManager) obj4;
                String str4 = (String) obj3;
                String str5 = (String) obj2;
                String str6 = (String) obj;
                Cursor cursor = null;
                // A non-empty target id takes precedence over the brand id; if both are empty no
                // query runs and the cursor stays null, so the retry and all acknowledgements are
                // skipped.
                if (!TextUtils.isEmpty(str4)) {
                    LogUtils.logWithValue("Get all unread messages for target ", str4, "AmsMessages");
                    // Selects sequence, dialog id and conversation id for messages with status 2
                    // in dialogs with state above 1 for this target, where serverSequence is at
                    // least '0' and the originator differs from the third string argument.
                    cursor = ((Database) conversationManager.database).rawQuery(String.format("select m.%s, c.%s, c.%s from %s m, %s c where c.%s>? and c.%s=? and m.%s =? and m.%s=c.%s and m.%s >= '0' and m.%s != ?", "serverSequence", "dialog_id", "conversation_id", "messages", "dialogs", "state", "target_id", "status", "dialogId", "dialog_id", "serverSequence", "originatorId"), Integer.valueOf(1), str4, Integer.valueOf(2), str5);
                } else if (!TextUtils.isEmpty(str6)) {
                    LogUtils.logWithValue("Get all unread messages for brand ", str6, "AmsMessages");
                    cursor = ((Database) conversationManager.database).rawQuery(String.format("select m.%s, c.%s, c.%s  from %s m, %s c where c.%s=? and c.%s>? and m.%s =? and m.%s=c.%s and m.%s >= '0' and m.%s != ?", "serverSequence", "dialog_id", "conversation_id", "messages", "dialogs", "brand_id", "state", "status", "dialogId", "dialog_id", "serverSequence", "originatorId"), str6, Integer.valueOf(1), Integer.valueOf(2), str5);
                }
                // The retry runs only when a query ran but returned no rows; it repeats the same
                // join with dialog state equal to 0.
                if (!(cursor == null || cursor.moveToFirst())) {
                    // Nothing found with the first state filter; retry with state 0
                    cursor.close();
                    String str;
                    String str2;
                    if (!TextUtils.isEmpty(str4)) {
                        str = String.format("select m.%s, c.%s, c.%s  from %s m, %s c where c.%s=? and c.%s=? and m.%s =? and m.%s=c.%s and m.%s >= '0' and m.%s != ?", "serverSequence", "dialog_id", "conversation_id", "messages", "dialogs", "target_id", "state", "status", "dialogId", "dialog_id", "serverSequence", "originatorId");
                        str2 = str4;
                    } else if (TextUtils.isEmpty(str6)) {
                        str = null;
                        str2 = null;
                    } else {
                        str = String.format("select m.%s, c.%s, c.%s  from %s m, %s c where c.%s=? and c.%s=? and m.%s =? and m.%s=c.%s and m.%s >= '0' and m.%s != ?", "serverSequence", "dialog_id", "conversation_id", "messages", "dialogs", "brand_id", "state", "status", "dialogId", "dialog_id", "serverSequence", "originatorId");
                        str2 = str6;
                    }
                    Database database = (Database) conversationManager.db;
                    // Bind values follow the placeholders: owner id, state 0, status 2, excluded
                    // originator.
                    cursor = database.rawQuery(str, str2, Integer.valueOf(0), Integer.valueOf(2), str5);
                }
                // hashMap3 groups sequences by dialog id and hashMap4 records each dialog's
                // conversation id; rows (A, X, 5), (A, X, 7), (B, Y, 3) become A→[5, 7], B→[3] and
                // A→X, B→Y.
                HashMap hashMap3 = new HashMap();
                HashMap hashMap4 = new HashMap();
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            while (true) {
                                String string = cursor.getString(cursor.getColumnIndex("dialog_id"));
                                hashMap4.put(string, cursor.getString(cursor.getColumnIndex("conversation_id")));
                                List<Integer> list = (List) hashMap3.get(string);
                                if (list == null) {
                                    list = new ArrayList<Integer>();
                                    hashMap3.put(string, list);
                                }
                                list.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("serverSequence"))));
                                if (!cursor.moveToNext()) {
                                    break;
                                }
                            }
                        }
                    } finally {
                        // The cursor is closed even if reading a column throws, and before any
                        // acknowledgement is built.
                        cursor.close();
                    }
                    for (String obj6 : (Set<String>) hashMap3.keySet()) {
                        AppLogger.print("AmsMessages", StringBuilders.of("Send a read ack to the server for dialog id ", obj6, " on the following sequences: ").append(hashMap3.get(obj6)).toString());
                        // One m4_2 request per dialog is executed, with the account looked up by
                        // brand id and the target id as owner when present, otherwise the brand
                        // id; the example above sends two requests.
                        new m4_2(conversationManager.controller.accounts.forBrand(str6), (TextUtils.isEmpty(str4) ? str6 : str4), obj6, (String) hashMap4.get(obj6), (List) hashMap3.get(obj6)).execute();
                    }
                }
                return;
            case 6:
                ConversationHandler conversationHandler = (ConversationHandler) obj4;
                ConversationData conversationData2 = (ConversationData) obj3;
                ArrayList arrayList3 = (ArrayList) obj2;
                HashMap hashMap5 = (HashMap) obj;
                // Dialogs already stored for the conversation are loaded synchronously and come
                // first in the list.
                arrayList3.addAll((ArrayList) conversationHandler.controller.dialogStore.getDialogsForConversation(conversationData2.conversationId).executeSync());
                for (ConversationSession conversationSession2 : (Collection<ConversationSession>) hashMap5.values()) {
                    // contains relies on equals, so a session from the map is added and marked
                    // OPEN only if no equal session was loaded.
                    if (!arrayList3.contains(conversationSession2)) {
                        arrayList3.add(conversationSession2);
                        conversationSession2.setState(DialogState.OPEN);
                    }
                }
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    // Every dialog, whether loaded or added, is handled in list order against the
                    // same conversation.
                    conversationHandler.handleDialog(conversationData2, (ConversationSession) it2.next());
                }
                return;
            default:
                GeneralOddsLottie generalOddsLottie2 = (GeneralOddsLottie) obj4;
                GeneralBetOption generalBetOption2 = (GeneralBetOption) obj3;
                GradientDrawable gradientDrawable = (GradientDrawable) obj2;
                View view = (View) obj;
                // Both arrows are reset before render draws the option, with both trailing flags
                // passed as false.
                OddsArrows.resetArrow(generalOddsLottie2.getDown());
                OddsArrows.resetArrow(generalOddsLottie2.getUp());
                BetOptionHelper.render(generalBetOption2, generalOddsLottie2, gradientDrawable, view, false, false);
                return;
        }
    }
}
