/*
 * Packs many deferred callbacks into one Runnable, so a single class can be posted to handlers and
 * executors for unrelated jobs. A constructor captures a target object, two arguments and a task
 * number, and run() switches on that number and casts the three Object fields to the types that
 * case expects. The cases re-encrypt and update stored message text, insert a conversation row,
 * report conversation-list results and errors, show bet-info dialogs on several sportsbook
 * screens, tick a match clock, toast a bet outcome, and start a biometric prompt. Every case
 * returns when done, and a number with no case does nothing.
 */
package app.chat.dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.m4_2;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import jalvedor.GeneralBetDangerDialog;
import jalvedor.SingleJalveDorDialog;

import app.chat.AppServices;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment;
import com.n8.sbk.view.sportbook.OtherSportsDetailsFragment;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.selvenia.v9.R;

import conversation.ConversationInfo;
import app.chat.dialog.MessageType;
import app.util2.EncryptionVersion;
import app.databinding.EventListBinding;
import db.Database;
import handlers.ConversationHandler;
import logging.Logger;
import messaging.MessageContent;
import app.popup.BiometricPrompter;
import app.popup.BiometricResultCallback;
import eventlog.ResponseHandler;
import app.crypto.Decryptor;
import chat.message.PublishMessage;
import app.util.BetPlacementStatus;
import app.util.UiHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

// Runs one of several deferred tasks; taskType selects the task and the other fields hold its captured values.
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the case that run() executes; values 0 to 13 have cases, and any other value makes
     * run() a no-op.
     */
    public final int taskType;
    /**
     * The object the task acts on (manager, store, handler, fragment, dialog, prompter or
     * counter); its real type depends on taskType, so a mismatched pairing fails with
     * ClassCastException only when run() executes.
     */
    public final Object target;
    /**
     * First captured value; its type is fixed per case, for example a message list in case 0 or an
     * exception in case 3.
     */
    public final Object firstArg;
    /**
     * Second captured value, typed per case like firstArg; in cases 0 and 1 it is the dialog id.
     */
    public final Object secondArg;

    /**
     * Parameters arrive in the order target, firstArg, taskType, secondArg, which differs from
     * field order, so callers must put the task number third.
     */
    public DispatchRunnable(Object target, Object firstArg, int taskType, Object secondArg) {
        this.taskType = taskType;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // No default branch exists, so an unmatched taskType simply returns without work or error.
        switch (taskType) {
            case 0: {
                // Case 0 expects a list of MessageContent items and the dialog id whose stored
                // messages they update.
                ArrayList messages = (ArrayList) firstArg;
                String dialogId = (String) secondArg;
                ConversationManager conversationManager = (ConversationManager) target;
                // getClass() is used only for its side effect of throwing NullPointerException
                // when the target is null, before any message is touched.
                conversationManager.getClass();
                Iterator iterator = messages.iterator();
                // The loop only ends through the return below, once every message has been
                // handled; a skipped message does not stop the rest.
                while (true) {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    MessageContent messageContent = (MessageContent) iterator.next();
                    m4_2 conversationMessage = messageContent.event;
                    // Entries with no event, or whose event type is AcceptStatusEvent, carry no
                    // text to store and are only logged.
                    if (conversationMessage == null || (MessageType) conversationMessage.b == MessageType.AcceptStatusEvent) {
                        Logger logger = Logger.instance;
                        Logger.info("AmsMessages", "updateMultipleMessages: Ignore messages with empty or are of type AcceptStatusEvent");
                    } else {
                        PublishMessage contentDetails = (PublishMessage) conversationMessage.d;
                        if (contentDetails == null) {
                            contentDetails = null;
                        }
                        int sequence = messageContent.sequence;
                        // A missing payload, or a type 1 payload with empty preview text, is
                        // logged as a warning and leaves the stored row unchanged.
                        if (contentDetails == null || (contentDetails.getType() == 1 && TextUtils.isEmpty(contentDetails.getPreviewText()))) {
                            Logger logger = Logger.instance;
                            Logger.warn("AmsMessages", 125, "updateMultipleMessages: Text message received in query messages is empty :| shouldn't happen! dialogId = " + dialogId + " , sequence = " + sequence);
                        } else {
                            // The sequence becomes text because the update's selection arguments
                            // are strings.
                            String sequenceText = String.valueOf(sequence);
                            ContentValues values = new ContentValues();
                            // The version is read once per message and used for both columns, so
                            // the stored encryptVer ordinal always matches how that text was
                            // encrypted.
                            EncryptionVersion encryptionVersion = AppServices.getEncryptionVersion();
                            values.put("encryptVer", Integer.valueOf(encryptionVersion.ordinal()));
                            values.put("text", Decryptor.encrypt(encryptionVersion, contentDetails.getPreviewText()));
                            Logger logger = Logger.instance;
                            // Only the text and its version change; the row is picked by dialog id
                            // and server sequence, so for dialog "d1" and sequence 7 the arguments
                            // are {"d1", "7"}.
                            Logger.debug("AmsMessages", "updateMultipleMessages: Updating message with sequence: " + sequenceText);
                            ((Database) conversationManager.database).update(values, "dialogId = ? AND serverSequence = ?", new String[]{dialogId, sequenceText});
                        }
                    }
                }
            }
            case 1: {
                // With the second constructor the dialog id sits in secondArg and the text in
                // firstArg, matching these reads.
                String dialogId = (String) secondArg;
                String text = (String) firstArg;
                ConversationStore conversationStore = (ConversationStore) target;
                conversationStore.getClass();
                // The entry starts with two empty strings and 1, and only userId, label and
                // encryptVersion are filled in before conversion.
                MessageEdit conversationMessage = new MessageEdit("", "", 1);
                conversationMessage.userId = dialogId;
                conversationMessage.label = text;
                // Unlike case 0, the version is fixed to VERSION_1 instead of read from
                // AppServices, so the label is stored under that version.
                conversationMessage.encryptVersion = EncryptionVersion.VERSION_1;
                ContentValues conversationData = ConversationStore.toContentValues(conversationMessage);
                Database database = (Database) conversationStore.database;
                // The converted values are written through insertOrReplace, so an existing
                // matching row is replaced instead of added again.
                database.insertOrReplace(conversationData);
                return;
            }
            case 2: {
                // Case 2 passes the captured manager and dialog data straight to the handler's
                // handleResult, unchanged.
                ConversationHandler conversationHandler = ((ConversationHandler) target);
                JalveDorManager jalveDorManager = (JalveDorManager) firstArg;
                DialogData dialogData = (DialogData) secondArg;
                conversationHandler.handleResult(jalveDorManager, dialogData);
                return;
            }
            case 3: {
                // Case 3 is the failure path of the conversation list request: firstArg is the
                // error and secondArg the locally known list.
                ResponseHandler conversationRequest = ((ResponseHandler) target);
                Exception error = (Exception) firstArg;
                List conversations = (List) secondArg;
                conversationRequest.getClass();
                Logger logger = Logger.instance;
                Logger.error("IncaGetConversationsListRequest::ICallback", "Error while trying to receive conversation list from INCA. error: ", error);
                ((ConversationHandler) conversationRequest.argument).notifyListeners(conversations, null);
                return;
            }
            case 4: {
                // Case 4 is the success path: firstArg holds the remote ConversationInfo items and
                // secondArg the local list.
                ResponseHandler conversationRequest2 = ((ResponseHandler) target);
                ArrayList inca = (ArrayList) firstArg;
                List conversations2 = (List) secondArg;
                conversationRequest2.getClass();
                // Sized to the remote list because exactly one JalveDorManager is built per
                // ConversationInfo.
                ArrayList arrayList2 = new ArrayList(inca.size());
                Iterator<ConversationInfo> iterator2 = inca.iterator();
                while (true) {
                    boolean hasNext = iterator2.hasNext();
                    // The handler is read from the request on each pass, and each new manager gets
                    // the handler's userId.
                    Object handlerObject = conversationRequest2.argument;
                    if (!hasNext) {
                        break;
                    }
                    ConversationInfo conv = iterator2.next();
                    Logger logger = Logger.instance;
                    // startTs and endTs are passed to Date, which reads them as milliseconds since
                    // the epoch, only to log readable times.
                    Logger.debug("IncaGetConversationsListRequest::ICallback", conv.id + " startTs: " + new Date(conv.startTs) + " ,  endTs: " + new Date(conv.endTs));
                    arrayList2.add(new JalveDorManager(conv, ((ConversationHandler) handlerObject).userId));
                }
                Logger logger = Logger.instance;
                Logger.debug("IncaGetConversationsListRequest::ICallback", "incaConversations: " + arrayList2);
                ConversationHandler conversationHandler = (ConversationHandler) conversationRequest2.argument;
                int size = conversations2.size();
                // The count covers both lists; 3 remote and 5 local conversations give
                // conversationCount = 8, set before listeners are notified.
                conversationHandler.conversationCount = arrayList2.size() + size;
                // Listeners get the local list first and the built managers second, the same slot
                // order case 3 uses with null.
                conversationHandler.notifyListeners(conversations2, arrayList2);
                return;
            }
            case 5: {
                // Case 5 shows the bet-info dialog on the basketball screen once bet info and a
                // wager status have arrived.
                BasketBallSportDetailsFragment basketBallSportDetailsFragment = ((BasketBallSportDetailsFragment) target);
                GetBetInfoModel betInfoData = (GetBetInfoModel) firstArg;
                ResponseWagerSelectionInfo wagerStatus = (ResponseWagerSelectionInfo) secondArg;
                int sportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                // These Kotlin checks throw NullPointerException when the fragment or bet info is
                // null, before any dialog state changes.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basketBallSportDetailsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betInfoData, "$betInfoData");
                SingleJalveDorDialog singleJalveDorDialog = basketBallSportDetailsFragment.insufficientBalanceSheet;
                singleJalveDorDialog.getClass();
                // The listener is set to the fragment before the dialog is filled, so its
                // callbacks reach this screen.
                singleJalveDorDialog.listener = basketBallSportDetailsFragment;
                SingleJalveDorDialog singleJalveDorDialog2 = basketBallSportDetailsFragment.insufficientBalanceSheet;
                EventParlay eventParlay = basketBallSportDetailsFragment.pendingParlayEvent;
                // checkNotNull throws if no parlay event or selection details are pending, so the
                // dialog never receives null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventParlay);
                JalveDorSelectedDetails jalveDorSelectedDetails = basketBallSportDetailsFragment.selectedJalveDorDetails;
                kotlin.jvm.internal.Intrinsics.checkNotNull(jalveDorSelectedDetails);
                singleJalveDorDialog2.showBetInfo(betInfoData, eventParlay, jalveDorSelectedDetails);
                // Marks the screen as refreshing once the dialog holds the new bet info.
                basketBallSportDetailsFragment.isRefreshing = true;
                SingleJalveDorDialog statusDialog = basketBallSportDetailsFragment.insufficientBalanceSheet;
                WagerSelectionInfo requestWagerSelection = basketBallSportDetailsFragment.requestWagerSelection;
                // requestWagerSelection is a lateinit property; reading it before assignment
                // throws UninitializedPropertyAccessException, and the throw null only ends the
                // branch for the compiler.
                if (requestWagerSelection == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                    throw null;
                }
                // Passes the received status and the original request to the dialog, so it can
                // compare what was asked with what came back.
                statusDialog.onWagerStatusChanged(wagerStatus, requestWagerSelection);
                return;
            }
            case 6: {
                // Case 6 runs on the basketball screen with an event and a wager selection.
                BasketBallSportDetailsFragment basketBallSportDetailsFragment2 = ((BasketBallSportDetailsFragment) target);
                EventParlay event = (EventParlay) firstArg;
                WagerSelectionInfo wagerSelectionInfo = (WagerSelectionInfo) secondArg;
                int sportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basketBallSportDetailsFragment2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wagerSelectionInfo, "$wagerSelectionInfo");
                // Bet info is fetched for the event and selection first, and then the balance is
                // reloaded.
                basketBallSportDetailsFragment2.fetchBetInfo(event, wagerSelectionInfo);
                basketBallSportDetailsFragment2.loadBalance();
                return;
            }
            case 7: {
                // Case 7 repeats case 5 on the other-sports screen, using its jalveDorDialog and
                // eventParlay fields.
                OtherSportsDetailsFragment otherSportsDetailsFragment = ((OtherSportsDetailsFragment) target);
                GetBetInfoModel betInfoData2 = (GetBetInfoModel) firstArg;
                ResponseWagerSelectionInfo wagerStatus2 = (ResponseWagerSelectionInfo) secondArg;
                int sportId = OtherSportsDetailsFragment.DEFAULT_SPORT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherSportsDetailsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betInfoData2, "$betInfoData");
                SingleJalveDorDialog singleJalveDorDialog3 = otherSportsDetailsFragment.jalveDorDialog;
                singleJalveDorDialog3.getClass();
                // The listener is set before showBetInfo, as in case 5, so callbacks reach this
                // fragment.
                singleJalveDorDialog3.listener = otherSportsDetailsFragment;
                SingleJalveDorDialog singleJalveDorDialog4 = otherSportsDetailsFragment.jalveDorDialog;
                EventParlay eventParlay2 = otherSportsDetailsFragment.eventParlay;
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventParlay2);
                JalveDorSelectedDetails jalveDorSelectedDetails2 = otherSportsDetailsFragment.jalveDorSelectedDetails;
                kotlin.jvm.internal.Intrinsics.checkNotNull(jalveDorSelectedDetails2);
                singleJalveDorDialog4.showBetInfo(betInfoData2, eventParlay2, jalveDorSelectedDetails2);
                // As on the basketball screen, isRefreshing is set after the dialog is filled.
                otherSportsDetailsFragment.isRefreshing = true;
                SingleJalveDorDialog statusDialog = otherSportsDetailsFragment.jalveDorDialog;
                WagerSelectionInfo requestWagerSelection = otherSportsDetailsFragment.requestWagerSelection;
                // Same lateinit guard as case 5; an unset request throws instead of passing null
                // on.
                if (requestWagerSelection == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                    throw null;
                }
                statusDialog.onWagerStatusChanged(wagerStatus2, requestWagerSelection);
                return;
            }
            case 8: {
                // Case 8 repeats case 5 on the soccer screen, using singleJalveDor,
                // selectedEventParlay and selectedDetails.
                SoccerSportDetailsFragment soccerSportDetailsFragment = ((SoccerSportDetailsFragment) target);
                GetBetInfoModel betInfoData3 = (GetBetInfoModel) firstArg;
                ResponseWagerSelectionInfo wagerStatus3 = (ResponseWagerSelectionInfo) secondArg;
                int refreshInterval = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soccerSportDetailsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betInfoData3, "$betInfoData");
                SingleJalveDorDialog singleJalveDorDialog5 = soccerSportDetailsFragment.singleJalveDor;
                singleJalveDorDialog5.getClass();
                singleJalveDorDialog5.listener = soccerSportDetailsFragment;
                SingleJalveDorDialog singleJalveDorDialog6 = soccerSportDetailsFragment.singleJalveDor;
                EventParlay eventParlay3 = soccerSportDetailsFragment.selectedEventParlay;
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventParlay3);
                JalveDorSelectedDetails jalveDorSelectedDetails3 = soccerSportDetailsFragment.selectedDetails;
                kotlin.jvm.internal.Intrinsics.checkNotNull(jalveDorSelectedDetails3);
                singleJalveDorDialog6.showBetInfo(betInfoData3, eventParlay3, jalveDorSelectedDetails3);
                // Soccer sets jalveDorOpen where the other sport screens set isRefreshing.
                soccerSportDetailsFragment.jalveDorOpen = true;
                SingleJalveDorDialog statusDialog = soccerSportDetailsFragment.singleJalveDor;
                WagerSelectionInfo requestWagerSelection = soccerSportDetailsFragment.requestWagerSelection;
                // An unset requestWagerSelection throws here, after the dialog has already been
                // shown.
                if (requestWagerSelection == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                    throw null;
                }
                statusDialog.onWagerStatusChanged(wagerStatus3, requestWagerSelection);
                return;
            }
            case 9: {
                // Advances the match clock by one second and schedules the next tick.
                kotlin.jvm.internal.Ref.IntRef seconds = (kotlin.jvm.internal.Ref.IntRef) target;
                kotlin.jvm.internal.Ref.IntRef minutes = (kotlin.jvm.internal.Ref.IntRef) firstArg;
                SoccerSportDetailsFragment soccerSportDetailsFragment2 = (SoccerSportDetailsFragment) secondArg;
                int refreshInterval = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seconds, "$seconds");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(minutes, "$minutes");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soccerSportDetailsFragment2, "this$0");
                // Seconds roll over at 60: from 4 minutes 59 seconds, seconds reach 60, reset to 0
                // and minutes become 5, giving "05:00"; minutes are never capped, so 100 or more
                // prints three digits.
                seconds.element++;
                if (seconds.element == 60) {
                    seconds.element = 0;
                    minutes.element++;
                }
                String prefix = soccerSportDetailsFragment2.latestMatchTime;
                // %02d pads each part to two digits, so 3 minutes 7 seconds becomes "03:07".
                String simpleMinutes = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes.element), Integer.valueOf(seconds.element)}, 2));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(simpleMinutes, "format(format, *args)");
                // The new time replaces the clock of latestMatchTime (its period stays before it),
                // and the text is then saved back as it.
                String result = kotlin.text.StringsKt.substringBefore(prefix, app.sbk.util2.OddsFormatter.extractClock(prefix), "") + simpleMinutes;
                EventListBinding eventListBinding = (EventListBinding) soccerSportDetailsFragment2.binding;
                // Either binding check fails when the view binding is null; then both labels are
                // skipped but latestMatchTime still advances.
                TextView hintTextView = eventListBinding != null ? eventListBinding.hintText : null;
                if (hintTextView != null) {
                    hintTextView.setText(result);
                }
                EventListBinding eventListBinding2 = (EventListBinding) soccerSportDetailsFragment2.binding;
                TextView textView = eventListBinding2 != null ? eventListBinding2.summaryText : null;
                if (textView != null) {
                    textView.setText(result);
                }
                soccerSportDetailsFragment2.latestMatchTime = result;
                Handler handler = soccerSportDetailsFragment2.matchTimeHandler;
                if (handler == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("matchTimeHandler");
                    throw null;
                }
                // Clearing every pending callback and message on the handler before posting leaves
                // one tick queued, so repeated runs do not stack up timers.
                handler.removeCallbacksAndMessages(null);
                Handler handler2 = soccerSportDetailsFragment2.matchTimeHandler;
                if (handler2 != null) {
                    Runnable matchTimerRunnable = soccerSportDetailsFragment2.matchTimeRunnable;
                    if (matchTimerRunnable == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("matchTimerRunnable");
                        throw null;
                    }
                    // Each tick is posted 1050 ms later, slightly more than the one second it adds
                    // to the clock.
                    handler2.postDelayed(matchTimerRunnable, 1050L);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("matchTimeHandler");
                    throw null;
                }
            }
            case 10: {
                // Case 10 repeats case 5 in the lobby, using singleJalveDorDialog, currentParlay
                // and jalveDorDetails.
                SportBookLobbyFragment sportBookLobbyFragment = ((SportBookLobbyFragment) target);
                GetBetInfoModel betInfoData4 = (GetBetInfoModel) firstArg;
                ResponseWagerSelectionInfo wagerStatus4 = (ResponseWagerSelectionInfo) secondArg;
                int zero = SportBookLobbyFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sportBookLobbyFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betInfoData4, "$betInfoData");
                SingleJalveDorDialog singleJalveDorDialog7 = sportBookLobbyFragment.singleJalveDorDialog;
                singleJalveDorDialog7.getClass();
                // The listener is set to the lobby before showBetInfo, as on the sport screens.
                singleJalveDorDialog7.listener = sportBookLobbyFragment;
                SingleJalveDorDialog singleJalveDorDialog8 = sportBookLobbyFragment.singleJalveDorDialog;
                EventParlay eventParlay4 = sportBookLobbyFragment.currentParlay;
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventParlay4);
                JalveDorSelectedDetails jalveDorSelectedDetails4 = sportBookLobbyFragment.jalveDorDetails;
                kotlin.jvm.internal.Intrinsics.checkNotNull(jalveDorSelectedDetails4);
                singleJalveDorDialog8.showBetInfo(betInfoData4, eventParlay4, jalveDorSelectedDetails4);
                // The lobby sets isJalveDorShowing where the sport detail screens set a refresh
                // flag.
                sportBookLobbyFragment.isJalveDorShowing = true;
                SingleJalveDorDialog statusDialog = sportBookLobbyFragment.singleJalveDorDialog;
                WagerSelectionInfo requestWagerSelection = sportBookLobbyFragment.requestWagerSelection;
                // Same lateinit guard as the sport screens; without a stored request this throws.
                if (requestWagerSelection == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                    throw null;
                }
                statusDialog.onWagerStatusChanged(wagerStatus4, requestWagerSelection);
                return;
            }
            case 11: {
                // Case 11 runs in the lobby with an event and a wager selection.
                SportBookLobbyFragment sportBookLobbyFragment2 = ((SportBookLobbyFragment) target);
                EventParlay event2 = (EventParlay) firstArg;
                WagerSelectionInfo wagerSelectionInfo2 = (WagerSelectionInfo) secondArg;
                int zero = SportBookLobbyFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sportBookLobbyFragment2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event2, "$event");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wagerSelectionInfo2, "$wagerSelectionInfo");
                // Bet info is submitted for the event and selection, and then refreshJalveDor
                // runs, in that order.
                sportBookLobbyFragment2.submitBetInfo(event2, wagerSelectionInfo2);
                sportBookLobbyFragment2.refreshJalveDor();
                return;
            }
            case 12: {
                // Case 12 reports a bet outcome once the captured dialog is no longer added to its
                // host; while it is added, nothing happens.
                GeneralBetDangerDialog generalBetDangerDialog = (GeneralBetDangerDialog) target;
                kotlin.jvm.internal.Ref.ObjectRef status = (kotlin.jvm.internal.Ref.ObjectRef) firstArg;
                Dialog alertDialog = (Dialog) secondArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(generalBetDangerDialog, "$it");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "$status");
                // Only a non-null status acts; a null status leaves the alert dialog open.
                if (!generalBetDangerDialog.isAdded()) {
                    BetPlacementStatus betPlacementStatus = (BetPlacementStatus) status.element;
                    if (betPlacementStatus != null) {
                        UiHelper uiHelper = UiHelper.instance;
                        // PENDING shows no toast, but the alert dialog below is still dismissed.
                        if (betPlacementStatus != BetPlacementStatus.PENDING) {
                            int toastType;
                            // SUCCESS picks toast type 2 and every other status picks 4.
                            switch (betPlacementStatus) {
                                case SUCCESS:
                                    toastType = 2;
                                    break;
                                default:
                                    toastType = 4;
                            }
                            int messageResId;
                            // The message is chosen by ordinal: 1 uses the success title, 2 or 3
                            // the failure text, and any other ordinal shows no toast.
                            switch (betPlacementStatus.ordinal()) {
                                case 1:
                                    messageResId = R.string.n8sbk_wager_success_title;
                                    UiHelper.showToast(uiHelper, uiHelper.getString(messageResId), toastType, 54);
                                    break;
                                case 2:
                                case 3:
                                    messageResId = R.string.n8sbk_wager_failed_content;
                                    UiHelper.showToast(uiHelper, uiHelper.getString(messageResId), toastType, 54);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Dismissal applies to every non-null status, whether or not a toast was
                        // shown.
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                }
                return;
            }
            case 13: {
                // Case 13 starts biometric authentication for the activity with the captured
                // prompt info.
                BiometricPrompter biometricPrompter = ((BiometricPrompter) target);
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) firstArg;
                BiometricPrompt.PromptInfo promptInfo = (BiometricPrompt.PromptInfo) secondArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(biometricPrompter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promptInfo, "$promptInfo");
                // The prompter's executor field holds the previous BiometricPrompt, not an
                // Executor; an active one is cancelled so two prompts never run at once.
                BiometricPrompt previousPrompt = biometricPrompter.executor;
                if (previousPrompt != null) {
                    previousPrompt.cancelAuthentication();
                }
                // The main executor makes the prompt deliver its callback results on the main
                // thread.
                Executor executor = ContextCompat.getMainExecutor(activity);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(activity)");
                BiometricResultCallback callback = new BiometricResultCallback(biometricPrompter);
                BiometricPrompt prompt = new BiometricPrompt(activity, executor, callback);
                // The new prompt is stored before authenticate runs, so the next case 13 can
                // cancel it.
                biometricPrompter.executor = prompt;
                prompt.authenticate(promptInfo);
                return;
            }
        }
    }

    /**
     * Fixes taskType to 1; the String after the store is saved as secondArg (dialog id) and the
     * last as firstArg (text), matching the reads in case 1.
     */
    public DispatchRunnable(ConversationStore target, String secondArg, String firstArg) {
        this.taskType = 1;
        this.target = target;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }
}
