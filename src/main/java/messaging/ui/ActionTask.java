/*
 * Carries one deferred action as a Runnable: run switches on kind, casts target to the type that
 * branch needs and acts on it. The actions fall into a few groups: toolbar, list and view
 * visibility changes; building and enqueuing one OkHttp request; connection-setup steps that log
 * timings, hand work to the DB thread and then notify a listener; and media player and floating
 * window teardown. Static state touched along the way includes the Stats timing fields, an
 * app-level preference and SportLobbyPipManager.isPipReady.
 */
package messaging.ui;

import com.evdedex.infra.database.DataBaseCommand;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.r0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.BaseDialogFragment;
import app.common.base.BaseFragment;
import base.BaseScrollFragment;
import jalvedor.JalveDorDialogFragment;
import jalvedor.BetStatusTracker;
import jalvedor.ParlayJalveDorFragment;

import callbacks.NextTaskListener;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.evdedex.infra.messaging_ui.ConversationActivity;
import com.n8.sbk.view.sportbook.general.GeneralOutrightDetailsFragment;
import com.v9.app.common.utils.FloatingPip;
import com.v9.app.common.view.CircleProgressBarView;
import com.selvenia.v9.R;

import analytics.Stats;
import app.connection.ChatSyncTask;
import app.connection.CloseStep;
import app.connection.LptagDomainTask;
import app.connection.PendingMessagesTask;
import app.connection.RetryStep;
import connection.Task;
import app.databinding2.MediaPlayerBase;
import db.Database;
import app.ui.LoadingDialog;
import dispatch.CodedCallback;
import app.dispatch.TaggedCallback;
import app.util.UnboxedEnums;
import threading.SdkExecutor;
import app.net.HttpCallback;
import app.net.RequestBodyFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.Views;

import app.live.GoalState;
import app.lobby.events.EventsByLeagueDialog;
import logging.Logger;
import app.messages.list.SafeLayoutManager;
import app.messages.list.MessagesAsListAdapter;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.popup.FloatingPipController;
import app.popup.PipCallback;
import app.popup.SportLobbyPipManager;
import app.auth3.PreferenceStore;
import http.HttpRequest;
import runnables.IndexedRunnable;
import securedform.SecuredFormFragment;
import velderio.VelderioDialogFragment;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationQuery;
import store.ConversationRepository;
import app.chat.dialog.ConversationSession;
import store.ConversationStoreTask;
import app.chat.dialog.DialogManager;
import store.DialogStoreTask;
import store.MessageTimeoutTask;
import store.UserRepository;
import store.UserStoreTask;
import taskqueue.AppConfig;
import viewhelpers.DelayedHideHelper;
import app.util.FloatingPlayer;
import app.util.UiHelper;

/**
 * Runnable that runs one of many unrelated deferred actions; kind picks the action, and
 * target must be of the type that case casts it to, or the cast throws ClassCastException.
 */
public final class ActionTask implements Runnable {
    /**
     * Selects the branch of run; values 0 to 28 pick named cases, and any other int, negatives
     * included, falls to the CircleProgressBarView default.
     */
    public final int kind;
    /**
     * The one object the chosen branch acts on; both fields are final, so running the same
     * instance twice repeats the same action on the same object.
     */
    public final Object target;

    public ActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Shows the message preview toolbar and hides the conversation and agent ones, so only one toolbar is
            // visible; its close button goes back through listener variant 1.
            case 0: {
                // The focus accessibility event is sent only after the preview bar is made
                // VISIBLE, so it is raised for a shown view.
                ConversationActivity conversationActivity = (ConversationActivity) obj;
                conversationActivity.conversationToolbar.setVisibility(View.GONE);
                conversationActivity.agentToolbar.setVisibility(View.GONE);
                conversationActivity.messagePreviewToolbar.setVisibility(View.VISIBLE);
                conversationActivity.messagePreviewToolbar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                conversationActivity.messagePreviewToolbar.setTitle("");
                conversationActivity.messagePreviewToolbar.setNavigationContentDescription(R.string.lp_accessibility_message_preview_close_description);
                conversationActivity.messagePreviewToolbar.setNavigationIcon(conversationActivity.getResources().getDrawable(R.drawable.lpinfra_close_btn));
                conversationActivity.messagePreviewToolbar.setNavigationOnClickListener(new BackClickListener(conversationActivity, 1));
                return;
            }
            case 1: {
                SecuredFormFragment securedFormFragment = (SecuredFormFragment) obj;
                // The saved oldOrientation is requested again before the callback fires, so
                // onOrientationRestored runs after the original orientation is already requested;
                // requireActivity throws IllegalStateException if the fragment is detached.
                Logger.debug("SecuredFormFragment", "restoreOriginalOrientation: oldOrientation = " + securedFormFragment.oldOrientation);
                securedFormFragment.requireActivity().setRequestedOrientation(securedFormFragment.oldOrientation);
                securedFormFragment.securedFormCallback.onOrientationRestored();
                return;
            }
            case 2: {
                View hideableView = ((DelayedHideHelper) obj).hideableView;
                // A null hideableView makes this a no-op rather than an error.
                if (hideableView != null) {
                    hideableView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 3: {
                SafeLayoutManager messageListController = (SafeLayoutManager) obj;
                // notifyDataSetChanged makes the adapter rebind every visible row, since no single
                // changed position is known here.
                messageListController.messageList.getAdapter().notifyDataSetChanged();
                return;
            }
            case 4:
                ((MessagesAsListAdapter) obj).pendingScrollToBottom = false;
                return;
            case 5: {
                // Builds and sends one OkHttp call from the HttpRequest: method, headers, timeouts
                // and optional certificate pins, then an asynchronous enqueue whose outcome goes
                // to HttpCallback.
                HttpRequest httpRequest = (HttpRequest) obj;
                Request.Builder builder = new Request.Builder();
                builder.url(httpRequest.url);
                // Values 0 to 3 from UnboxedEnums.ordinal map to GET, HEAD, POST and PUT; only
                // POST and PUT get a body from RequestBodyFactory, and any other value leaves the
                // builder at OkHttp's default GET.
                switch (UnboxedEnums.ordinal(httpRequest.type)) {
                    case 0:
                        builder.get();
                        break;
                    case 1:
                        builder.head();
                        break;
                    case 2:
                        builder.post(RequestBodyFactory.create(httpRequest));
                        break;
                    case 3:
                        builder.put(RequestBodyFactory.create(httpRequest));
                        break;
                }
                // Each header is logged with its value sanitized, but only pairs whose name and
                // value are both non-null are added; a pair with a null value is logged as null
                // and dropped.
                if (!httpRequest.headers.isEmpty()) {
                    Iterator it = httpRequest.headers.iterator();
                    while (it.hasNext()) {
                        Pair pair = (Pair) it.next();
                        StringBuilder stringBuilder = new StringBuilder("header.first ");
                        stringBuilder.append((String) pair.first);
                        stringBuilder.append(" header.second ");
                        // Header values may carry credentials, so only the sanitized form is logged
                        stringBuilder.append(pair.second != null ? Logger.sanitize((String) pair.second) : null);
                        Logger.debug("HttpHandler", stringBuilder.toString());
                        if (pair.first != null && pair.second != null) {
                            builder.addHeader((String) pair.first, (String) pair.second);
                        }
                    }
                }
                Request build = builder.build();
                OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                // The single timeout, in milliseconds, is applied to connect, write and read
                // separately, so a timeout of 10000 gives each phase up to 10 s.
                builder2.connectTimeout(httpRequest.timeout, TimeUnit.MILLISECONDS);
                builder2.writeTimeout(httpRequest.timeout, TimeUnit.MILLISECONDS);
                builder2.readTimeout(httpRequest.timeout, TimeUnit.MILLISECONDS);
                builder2.followRedirects(true);
                Logger.info("HttpHandler", "URL: " + build.url().host());
                Iterator it2;
                // Pinning is set up only when items is non-null; each key that passes
                // isValidPinKey is pinned to this request's host, and keys that fail are skipped
                // without error.
                if (httpRequest.items != null) {
                    CertificatePinner.Builder builder3 = new CertificatePinner.Builder();
                    it2 = ((List<String>) httpRequest.items).iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        Logger.debug("HttpHandler", "Pinning Key: " + Logger.sanitize(str));
                        if (app.messaging.util.AppConfig.isValidPinKey(str)) {
                            builder3.add(build.url().host(), str);
                        }
                    }
                    builder2.certificatePinner(builder3.build());
                }
                OkHttpClient build2 = builder2.build();
                StringBuilder stringBuilder2 = new StringBuilder("Sending http request: ");
                stringBuilder2.append(build.url());
                stringBuilder2.append(httpRequest.items != null ? "with Pinning Keys " + Logger.sanitize(TextUtils.join(",", httpRequest.items)) : " with no Pinning Keys");
                Logger.debug("HttpHandler", stringBuilder2.toString());
                // enqueue returns at once; the response or failure arrives later on an OkHttp
                // worker thread through the HttpCallback built from the same HttpRequest, and the
                // Firebase Performance wrapper records the call's timing.
                FirebasePerfOkHttpClient.enqueue(build2.newCall(build), new HttpCallback(httpRequest));
                return;
            }
            case 6: {
                AppConfig appConfig = (AppConfig) obj;
                // Pops the head of the task queue, so each run starts exactly one task;
                // LinkedList.removeFirst throws NoSuchElementException on an empty queue, so this
                // kind needs at least one queued task.
                Task task = (Task) ((LinkedList) appConfig.tasks).removeFirst();
                task.accountId = (String) appConfig.accountId;
                // The accountId and a NextTaskListener built over the same AppConfig that holds
                // the queue are both set before execute, so the task starts with its listener in
                // place.
                task.listener = new NextTaskListener(appConfig);
                task.execute();
                return;
            }
            case 7: {
                CloseStep closeStep = (CloseStep) obj;
                // Builds key maps from the bool, integer and string resource classes and formats
                // them into one log line, appended in the order bool, integer, string.
                HashMap booleanFields = app.messaging.util.AppConfig.buildConfigKeyMap(R.bool.class);
                app.messaging.util.AppConfig.buildConfigKeyMap(R.color.class);
                HashMap integerFields = app.messaging.util.AppConfig.buildConfigKeyMap(R.integer.class);
                HashMap stringFields = app.messaging.util.AppConfig.buildConfigKeyMap(R.string.class);
                StringBuilder stringBuilder3 = new StringBuilder("SDKConfiguration: ");
                stringBuilder3.append(CloseStep.formatSection(booleanFields, 2));
                stringBuilder3.append(CloseStep.formatSection(integerFields, 1));
                stringBuilder3.append(CloseStep.formatSection(stringFields, 3));
                String configText = stringBuilder3.toString();
                Logger.debug("CollectConfigurationDataTask", "Android configuration is: " + configText);
                // Timing uses the static Stats fields: with configStartTime 1000 and an end time
                // of 1250, the log reads task time = 250 millis.
                Stats.configEndTime = System.currentTimeMillis();
                Logger.log("AmsConnectionAnalytics", 2, "CollectSDKConfigurationDataTask: task time = " + (Stats.configEndTime - Stats.configStartTime) + " millis");
                PreferenceStore.getInstance();
                long currentTimeMillis = System.currentTimeMillis();
                // The current time is stored as the publish date in the app-level preferences, and
                // the step's listener is notified only after logging and storing are done.
                PreferenceStore.putLong2(currentTimeMillis, "configuration_data_publish_date_preference_key", "appLevelPreferences");
                Logger.debug("CollectConfigurationDataTask", "Android configuration setLongValue: " + System.currentTimeMillis());
                closeStep.listener.onStarted();
                return;
            }
            case 8: {
                RetryStep retryStep = (RetryStep) obj;
                String accountId = retryStep.accountId;
                UserRepository users = retryStep.users;
                // Three store tasks for the same account are handed to the DB thread in order:
                // users, conversations, then dialogs.
                SdkExecutor.runOnDbThread(new UserStoreTask(users, accountId, 1));
                ConversationRepository conversations = (ConversationRepository) retryStep.conversations;
                SdkExecutor.runOnDbThread(new ConversationStoreTask(conversations, retryStep.accountId, 1));
                DialogManager dialogs = (DialogManager) retryStep.dialogs;
                SdkExecutor.runOnDbThread(new DialogStoreTask(dialogs, retryStep.accountId, 0));
                ConversationSession session = dialogs.getActiveSession();
                // The user load runs only when a session is active and its consumerId is neither
                // null nor empty; TextUtils.isEmpty covers both cases.
                if (session != null) {
                    if (!TextUtils.isEmpty(session.consumerId)) {
                        DataBaseCommand command = users.loadUser(session.consumerId);
                        command.listener = new CodedCallback(16);
                        command.execute();
                    }
                }
                // Timing is logged and onTaskSuccess is called on this thread right after the
                // DB-thread work has been handed off.
                Stats.dbEndTime = System.currentTimeMillis();
                Logger.log("AmsConnectionAnalytics", 2, "DataBaseTask: task time = " + (Stats.dbEndTime - Stats.dbStartTime) + " millis");
                retryStep.callback.onTaskSuccess();
                return;
            }
            case 9: {
                PendingMessagesTask pendingMessagesTask = (PendingMessagesTask) obj;
                String accountId = pendingMessagesTask.label;
                ConversationManager conversationManager = pendingMessagesTask.messageStore;
                // The timeout comes from the sendingMessageTimeoutInMinutes integer resource,
                // widened to long for MessageTimeoutTask.
                long timeoutMinutes = app.messaging.util.AppConfig.getIntConfig(R.integer.sendingMessageTimeoutInMinutes);
                // Both jobs go to the DB thread for the same account, with the indexed runnable
                // queued before the timeout task.
                SdkExecutor.runOnDbThread(new IndexedRunnable(conversationManager, 28, accountId));
                SdkExecutor.runOnDbThread(new MessageTimeoutTask(conversationManager, accountId, timeoutMinutes));
                return;
            }
            // Runs the nextTask of the LptagDomainTask held in field b of the target.
            case 10:
                ((LptagDomainTask) ((r0_2) obj).b).nextTask.execute();
                return;
            case 11: {
                ChatSyncTask chatSyncTask = (ChatSyncTask) obj;
                Logger.debug("RefreshNotUpdatedConversationsTask", "run RefreshNotUpdatedConversationsTask");
                ConversationManager2 conversationRepository = chatSyncTask.session.amsConversations;
                String accountId = chatSyncTask.label;
                // Queries conversations for the account through a DataBaseCommand; its listener, a
                // TaggedCallback carrying this ChatSyncTask, is set before execute so the result
                // comes back with it.
                DataBaseCommand command = new DataBaseCommand(new ConversationQuery(conversationRepository, accountId, 2));
                command.listener = new TaggedCallback(20, chatSyncTask);
                command.execute();
                return;
            }
            // Deletes every row whose type column matches the string form of the number, passed as
            // a bound argument rather than built into the where clause.
            case 12:
                Logger.debug("AmsMessages", "removeCoBrowseMessage: Remove cobrowse messages from database");
                ((Database) ((ConversationManager) obj).database).delete("type=?", new String[]{String.valueOf(25)});
                return;
            case 13:
                ((View) obj).setClickable(true);
                return;
            case 14: {
                FloatingPlayer floatingPlayer = (FloatingPlayer) obj;
                // controlsShown is cleared first, so both visibility tests below see hidden
                // controls: the condition for view 9 is then always false, and view 10 gets true
                // only when the player is neither expanded nor fullscreen (expanded false and
                // fullscreen false gives true; expanded true gives false).
                floatingPlayer.controlsShown = false;
                View findView = floatingPlayer.findView(9);
                if (findView != null) {
                    Views.showIf(findView, floatingPlayer.controlsShown && floatingPlayer.expanded);
                }
                View findView2 = floatingPlayer.findView(10);
                if (findView2 != null) {
                    Views.showIf(findView2, !(!floatingPlayer.controlsShown && floatingPlayer.expanded || floatingPlayer.fullscreen));
                }
                // View 9 is looked up again to reach its root view, where the pending hide
                // callback is removed; hideRunnable is nulled afterwards even when no root view
                // was found.
                findView = floatingPlayer.findView(9);
                View rootView;
                if (!(findView == null || (rootView = findView.getRootView()) == null)) {
                    rootView.removeCallbacks(floatingPlayer.hideRunnable);
                }
                floatingPlayer.hideRunnable = null;
                return;
            }
            case 15:
                ((AnimationDrawable) obj).start();
                return;
            case 16:
                GoalState.onDelayElapsed((GoalState) obj);
                return;
            case 17: {
                VelderioDialogFragment velderioDialogFragment = (VelderioDialogFragment) obj;
                // requireActivity throws IllegalStateException if the dialog is no longer attached
                // to an activity.
                ProgressBar progressBar = velderioDialogFragment.getBinding().progressBar;
                Views.hide(progressBar);
                velderioDialogFragment.requireActivity().getWindow().clearFlags(16);
                return;
            }
            case 18:
                ((BetStatusTracker) obj).loading = true;
                return;
            case 19:
                ((JalveDorDialogFragment) obj).highlightEnabled = false;
                return;
            case 20: {
                ParlayJalveDorFragment parlayJalveDorFragment = (ParlayJalveDorFragment) obj;
                try {
                    EditText editText;
                    View childAt;
                    RecyclerView.LayoutManager layoutManager;
                    // Both branches look up the first child of the bet keyboard list and differ
                    // only in the EditText id; a missing layout manager, child or field ends the
                    // task without focusing, and any exception is swallowed.
                    if (UiHelper.isHarmonyDevice()) {
                        layoutManager = parlayJalveDorFragment.getBinding().rvBetKeyboards.getLayoutManager();
                        if (layoutManager == null) {
                            return;
                        }
                        childAt = layoutManager.getChildAt(0);
                        if (childAt == null) {
                            return;
                        }
                        editText = (EditText) childAt.findViewById(R.id.etFocusHarmony);
                        if (editText == null) {
                            return;
                        }
                    } else {
                        layoutManager = parlayJalveDorFragment.getBinding().rvBetKeyboards.getLayoutManager();
                        if (layoutManager == null) {
                            return;
                        }
                        childAt = layoutManager.getChildAt(0);
                        if (childAt == null) {
                            return;
                        }
                        editText = (EditText) childAt.findViewById(R.id.etParlayStake);
                        if (editText == null) {
                            return;
                        }
                    }
                    editText.requestFocus();
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            case 21: {
                EventsByLeagueDialog eventsByLeagueDialog = (EventsByLeagueDialog) obj;
                // Same steps as kind 17, applied to the league events dialog.
                ProgressBar progressBar = eventsByLeagueDialog.getBinding().progressBar;
                Views.hide(progressBar);
                eventsByLeagueDialog.requireActivity().getWindow().clearFlags(16);
                return;
            }
            case 22: {
                GeneralOutrightDetailsFragment generalOutrightDetailsFragment = (GeneralOutrightDetailsFragment) obj;
                return;
            }
            // The loading dialog is taken from the getValue() of the fragment's loadingDialog
            // holder and cast to LoadingDialog before show.
            case 23:
                ((LoadingDialog) ((BaseDialogFragment) obj).loadingDialog.getValue()).show();
                return;
            case 24:
                ((BaseFragment) obj).getLoadingDialog().show();
                return;
            case 25:
                ((BaseScrollFragment) obj).refreshContent();
                return;
            case 26: {
                NestedScrollView nestedScrollView = (NestedScrollView) obj;
                int scrollY = nestedScrollView.getScrollY();
                int height = nestedScrollView.getHeight();
                // Smooth-scrolls by values worked from the current scroll position and height.
                nestedScrollView.smoothScrollBy(scrollY - nestedScrollView.getScrollX(), height - nestedScrollView.getScrollY());
                return;
            }
            case 27: {
                MediaPlayerBase mediaPlayerBase = (MediaPlayerBase) obj;
                // Hides the sound, bottom and center control groups and clears the static
                // SportLobbyPipManager.isPipReady, which is shared by every user of that class.
                View view = mediaPlayerBase.clMediaSoundControls;
                view.setVisibility(View.GONE);
                View bottomControls = mediaPlayerBase.clMediaControlsBottom;
                bottomControls.setVisibility(View.GONE);
                View centerControls = mediaPlayerBase.clMediaControlsCenter;
                centerControls.setVisibility(View.GONE);
                SportLobbyPipManager.isPipReady = false;
                return;
            }
            case 28: {
                FloatingPip floatingPip = (FloatingPip) obj;
                // The player is released first; the floating view is removed from the
                // WindowManager only while it has a window token, since removing a view that is
                // not attached throws IllegalArgumentException.
                floatingPip.releasePlayer();
                if (floatingPip.floatingView.getWindowToken() != null) {
                    floatingPip.windowManager.removeView(floatingPip.floatingView);
                    Views.hide(floatingPip.floatingView);
                    Views.hide(floatingPip.playerLayout);
                }
                // Any callback must be a FloatingPipController; it is told to stop, then cleared,
                // and only then does the service stop itself.
                PipCallback pipCallback = floatingPip.getCallback();
                if (pipCallback != null) {
                    ((FloatingPipController) pipCallback).stopPip();
                }
                floatingPip.setCallback(null);
                floatingPip.stopSelf();
                return;
            }
            default: {
                // Any kind outside 0 to 28 lands here, so an unknown kind with a target that is
                // not a CircleProgressBarView throws ClassCastException.
                CircleProgressBarView circleProgressBarView = (CircleProgressBarView) obj;
                circleProgressBarView.advanceAnimation();
                return;
            }
        }
    }
}
