/*
 * Dispatches a received broadcast to one handler, picked by the kind fixed at construction, and
 * acts on the conversation screen the receiver was built with. Most handlers read intent extras
 * and drop the event unless its brand or target id matches the screen. They then change the
 * message list by posting MessageListTask or DispatchRunnable to the list view, swap child
 * fragments, or show dialogs. State is shared with other code through the AppComponent taken from
 * AppContainer, above all dialogs.cobrowseDialogId, which several branches read and clear. The
 * fragment flags isConnected, isLoadingHidden and isUiHidden are shared the same way.
 */
package app.ui.clicks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.evdedex.infra.database.DataBaseCommand;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.selvenia.v9.R;

import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.messages.list.MessageListTask;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationDbTask;
import app.dispatch2.DispatchRunnable;
import app.net.RequestDispatcher;
import com.evdedex.infra.utils.LocalBroadcast;
import http.HttpRequest;
import http.ResultRequest;
import logging.Logger;
import app.util.SharedUtils;
import infra.IntentListener;
import app.model2.ConversationState;
import app.model2.CsatSurvey;
import com.evdedex.infra.ui.view.ui.TooltipWindow;
import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;
import app.chat.dialog.DialogQueryTask;
import securedform.SecuredFormFragment;
import app.messaging.util.AppConfig;
import threading.SdkExecutor;
import app.sbk.util2.OddsFormatter;
import app.ui.clicks.OrientationRestoreTask;
import http.body.JsonBody;
import com.evdedex.infra.messaging_ui.dialog.NewUserDialog;
import app.callbacks.ConversationCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConversationReceiver implements IntentListener {
    /**
     * Selects the branch in onReceive. Kinds 0 to 5, 7 and 8 have their own branch; 6 or any other
     * value takes the typing branch under default, since the constructor does not check it.
     */
    public final int kind;
    /**
     * Every branch acts on this screen's message list, flags, child fragments or resources.
     */
    public final ConversationFragment fragment;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // Calling getClass() only throws NullPointerException at once when fragment is
                // null; the same pattern recurs in later branches and on list views before they
                // are used.
                fragment.getClass();
                String targetId = intent.getStringExtra("KEY_DIALOG_TARGET_ID");
                SharedUtils.sendConcatenated("Got update on brand - dialog state: ", targetId, "ConversationFragment");
                // Only an update whose target id equals the screen's getPreviewText() value is
                // handled; any other target reaches break with nothing done.
                if(fragment.conversationIdProvider.getPreviewText().equals(targetId)) {
                    // Other actions carrying a matching target id are ignored in this branch.
                    if (intent.getAction() != null && intent.getAction().equals("BROADCAST_UPDATE_DIALOG_CLOSED")) {
                        String dialogId = intent.getStringExtra("DIALOG_ID");
                        AppComponent component = (AppComponent) AppContainer.getInstance().component;
                        ChatMessageListRecyclerView dialogList = fragment.messageList;
                        dialogList.getClass();
                        // View.post queues the task on the UI thread's message queue, so the list
                        // changes there rather than inside this callback.
                        dialogList.post(new MessageListTask(dialogList, dialogId, 0));
                        // Spelled onDialogClosed: the one AppComponent step for a brand that acts on a closed conversation (chosen).
                        component.sendQuickReplies(fragment.brandId);
                        // A closed dialog also ends any cobrowse view on screen.
                        fragment.hideCobrowse();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_typing", false);
                        // Local broadcast of is_typing false under agent_typing, so whatever
                        // listens for that key gets a not-typing update once the dialog is closed.
                        LocalBroadcast.sendBroadcast(bundle, "agent_typing");
                        Logger.debug("Messaging", "Sent broadcast non-typing after closing dialog successfully");
                    }
                }
                break;
            case 1:
                // getFragmentManager() returns null while the fragment is not attached, and show
                // needs a manager, so the dialog is skipped then.
                if(fragment.getFragmentManager() != null) {
                    new NewUserDialog().show(fragment.getFragmentManager(), "ConversationFragment");
                }
                break;
            case 2:
                fragment.getClass();
                String automaticMessageKey = intent.getStringExtra("automaticMessageKey");
                String dialogId2 = intent.getStringExtra("dialogId");
                // newMessages only forces a full adapter refresh; the cobrowse checks below run
                // whether it is set or not.
                if(intent.getBooleanExtra("newMessages", false)) {
                    RecyclerView recyclerView = fragment.messageList;
                    // The list or its adapter may not be set up yet, in which case there is
                    // nothing to refresh.
                    if(recyclerView != null && recyclerView.getAdapter() != null) {
                        fragment.messageList.getAdapter().notifyDataSetChanged();
                    }
                    Logger.debug("ConversationFragment", "CoBrowseLogic cobrowsefragment registerCobrowseReceivedReceiver received system message " + Logger.describe(automaticMessageKey));
                }
                String cobrowseDialogId = ((AppComponent) AppContainer.getInstance().component).dialogs.cobrowseDialogId;
                Logger.debug("ConversationFragment", "automaticMessageKey: " + Logger.describe(automaticMessageKey) + " for dialogId: " + dialogId2);
                // Everything after this concerns only the dialog that holds the cobrowse session;
                // with no session recorded (null) or a different dialog id the handler stops here.
                if(cobrowseDialogId == null || !cobrowseDialogId.equals(dialogId2)) {
                    return;
                }
                // These seven keys each end the collaboration call. Example:
                // COLLABORATION_CALL_TIMEOUT for dialog d1 while cobrowseDialogId is d1 posts the
                // removal and clears the id, so any later key for d1 stops at the id check above.
                // Any other key falls to break.
                if(automaticMessageKey.equals("COLLABORATION_CALL_ENDED_BY_CONSUMER") || automaticMessageKey.equals("COLLABORATION_CALL_ENDED_BY_AGENT") || automaticMessageKey.equals("COLLABORATION_CALL_DECLINED") || automaticMessageKey.equals("COLLABORATION_CALL_CANCEL_INVITATION") || automaticMessageKey.equals("COLLABORATION_CALL_NOT_JOINED") || automaticMessageKey.equals("COLLABORATION_CALL_TIMEOUT") || automaticMessageKey.equals("COLLABORATION_CALL_ENDED")) {
                    Logger.info("ConversationFragment", "registerCobrowseReceivedReceiver: Remove CoBrows message from view");
                    ChatMessageListRecyclerView cobrowseList = fragment.messageList;
                    cobrowseList.getClass();
                    cobrowseList.post(new MessageListTask(cobrowseList, dialogId2, 2));
                    ((AppComponent) AppContainer.getInstance().component).dialogs.cobrowseDialogId = null;
                    return;
                }
                break;
            case 3:
                fragment.getClass();
                String targetId2 = intent.getStringExtra("CONVERSATION_TARGET_ID");
                SharedUtils.sendConcatenated("Got update on brand - conversation state: ", targetId2, "ConversationFragment");
                // Same target filter as case 0, here read from CONVERSATION_TARGET_ID.
                if(!fragment.conversationIdProvider.getPreviewText().equals(targetId2)) {
                    break;
                }
                if(intent.getAction() != null) {
                    if (intent.getAction().equals("BROADCAST_UPDATE_CONVERSATION_CLOSED")) {
                        String conversationId = intent.getStringExtra("CONVERSATION_ID");
                        ChatMessageListRecyclerView conversationList = fragment.messageList;
                        conversationList.getClass();
                        conversationList.post(new MessageListTask(conversationList, conversationId, 1));
                        String activeCobrowseId = ((AppComponent) AppContainer.getInstance().component).dialogs.cobrowseDialogId;
                        // The cobrowse view is torn down only when a cobrowse dialog is recorded
                        // and the brand has no active conversation left; otherwise the view and
                        // the recorded id are kept.
                        if(activeCobrowseId != null && !((AppComponent) AppContainer.getInstance().component).amsConversations.isConversationActive(fragment.brandId)) {
                            Logger.debug("ConversationFragment", "handleConversationClosed: hiding CoBrows fragment and removing from view");
                            fragment.hideCobrowse();
                            ChatMessageListRecyclerView closedCobrowseList = fragment.messageList;
                            closedCobrowseList.getClass();
                            closedCobrowseList.post(new MessageListTask(closedCobrowseList, activeCobrowseId, 2));
                            ((AppComponent) AppContainer.getInstance().component).dialogs.cobrowseDialogId = null;
                        }
                    } else if (intent.getAction().equals("BROADCAST_UPDATE_CSAT_CONVERSATION")) {
                        String conversationId5 = intent.getStringExtra("CONVERSATION_ID");
                        // CONVERSATION_STATE is used as an index into ConversationState.values(),
                        // and CONVERSATION_SHOWED_CSAT goes through CsatSurvey.fromValue; both
                        // extras default to -1 when absent.
                        ConversationState conversationState = ConversationState.values()[intent.getIntExtra("CONVERSATION_STATE", -1)];
                        CsatSurvey csatShowStatus = CsatSurvey.fromValue(intent.getIntExtra("CONVERSATION_SHOWED_CSAT", -1));
                        String assignedAgent = intent.getStringExtra("CONVERSATION_ASSIGNED_AGENT");
                        int stateOrdinal = conversationState.ordinal();
                        // Ordinal 0 runs the closed-conversation steps, ordinal 2 jumps straight
                        // to hiding the feedback UI, and any other ordinal returns. Ordinal 0 with
                        // a CSAT status other than NOT_SHOWN also falls through to that hiding
                        // code.
                        if (stateOrdinal == 0) {
                            Logger.debug("ConversationFragment", "handle Dialog Update - conversation is closed. csatShowStatus = " + csatShowStatus);
                            Fragment securedForm = (SecuredFormFragment)fragment.getChildFragmentManager().findFragmentByTag("SecuredFormFragment");
                            Logger.debug("ConversationFragment", "hideSecuredFormFragment, fragment = " + securedForm);
                            // The form is handled only while attached; OrientationRestoreTask runs
                            // on its activity's UI thread.
                            if(securedForm != null && securedForm.isAdded()) {
                                securedForm.requireActivity().runOnUiThread(new OrientationRestoreTask(securedForm));
                            }
                            // Spelled onConversationClosed: with the secured form, the appointment scheduler is closed (chosen).
                            fragment.hideEvreVo();
                            // Posts a not-typing update with no originator id, the same task the
                            // default branch posts for typing changes.
                            if(fragment.announceAgentTyping) {
                                View view = fragment.messageList;
                                view.getClass();
                                view.post(new DispatchRunnable(1, view, null, false));
                            }
                            // Only a survey not yet shown starts the feedback flow; that path ends
                            // in a return, so the hiding code below does not run for it.
                            if(csatShowStatus == CsatSurvey.NOT_SHOWN) {
                                Logger.info("ConversationFragment", "Dialog is closed.");
                                // With show_feedback off the handler returns before anything marks
                                // the survey, so its status stays NOT_SHOWN.
                                if(!AppConfig.getBooleanConfig(R.bool.show_feedback)) {
                                    Logger.info("ConversationFragment", "show_feedback configuration is set to false");
                                    return;
                                }

                                AppComponent csatComponent = (AppComponent) AppContainer.getInstance().component;
                                ConversationManager2 conversationManager2 = csatComponent.amsConversations;
                                Conversation conversation = conversationManager2.getConversation(fragment.brandId);
                                // The in-memory status becomes SHOWN only when the brand's current
                                // conversation is this one; ConversationDbTask is queued on
                                // SdkExecutor for the id in every case.
                                if(conversation != null && conversationId5.equals(conversation.conversationId)) {
                                    conversation.setCsatStatus(CsatSurvey.SHOWN);
                                }

                                SdkExecutor.execute(new ConversationDbTask(conversationManager2, conversationId5, 2));

                                // DialogQueryTask runs through DataBaseCommand, and its result
                                // goes to ConversationCallback built with the agent, component and
                                // conversation id; the listener is set before execute() so it is
                                // in place for the result.
                                DataBaseCommand dataLoader = new DataBaseCommand(new DialogQueryTask(csatComponent.dialogs, conversationId5, 1));
                                dataLoader.listener = new ConversationCallback(fragment, assignedAgent, csatComponent, conversationId5, 3);
                                dataLoader.execute();
                                return;
                            }
                        } else if(stateOrdinal != 2) {
                            return;
                        }
                        // Re-enables the enter-message tooltip window when one exists.
                        TooltipWindow ratingFragment = fragment.enterMessage.u0;
                        if (ratingFragment != null) {
                            ratingFragment.enable(true);
                        }
                        // Then hides the feedback form if the screen has one.
                        FeedbackFragment feedbackFragment = fragment.getFeedbackFragment();
                        Logger.debug("ConversationFragment", "CSAT_FLOW: hideFeedBackFragment, fragment = " + feedbackFragment);
                        if(feedbackFragment != null) {
                            feedbackFragment.hide();
                        }
                    }
                }
                break;
            case 4:
                // With join set, capture starts for the given dialog and url; otherwise the action
                // extra is sent to url. A null intent only reaches the fragment null check in the
                // else.
                if(intent != null) {
                    // lost: not in the tree: what was done with the activity here.
                    String dialogId3 = intent.getStringExtra("dialogId");
                    String url = intent.getStringExtra("url");
                    String action = intent.getStringExtra("action");
                    if(intent.getBooleanExtra("join", false)) {
                        // An empty or missing url is only logged and nothing starts.
                        if(url != null && !url.isEmpty()) {
                            fragment.startCaptureWithPermissions(dialogId3, url);
                        } else {
                            Logger.debug("ConversationFragment", "CoBrowseLogic url is NULL");
                        }
                    } else {
                        OddsFormatter logger6 = OddsFormatter.INSTANCE;
                        String cobrowseBrandId = fragment.brandId;
                        try {
                            // The brand's token goes into a bearer authorization header, and the
                            // body is a JSON object holding the action extra under "action".
                            String authToken = ((AppComponent) AppContainer.getInstance().component).accounts.getToken(cobrowseBrandId);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("action", action);
                            HttpRequest httpRequest = new ResultRequest(url);
                            httpRequest.body = new JsonBody(1, jsonObject);
                            httpRequest.addHeader("authorization", "bearer " + authToken);
                            httpRequest.listener = new CobrowseActionCallback();
                            // The request is handed off without waiting; CobrowseActionCallback
                            // receives the response, and the return skips the break below.
                            RequestDispatcher.dispatch(httpRequest);
                            return;
                        } catch(JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                } else {
                    fragment.getClass();
                }
                break;
            case 5:
                fragment.getClass();
                String uploadError = intent.getStringExtra("KEY_FILE_UPLOAD_ERROR");
                String title;
                try {
                    // Only the unsupported file size error shows a dialog, which cannot be
                    // cancelled and closes through OK; other errors do nothing. A null error
                    // string or any failure while building the dialog throws inside the try and is
                    // logged.
                    if(uploadError.equals("Unsupported file size")) {
                        title = fragment.getResources().getString(R.string.lp_not_supported_file_size);
                        String message = fragment.getResources().getString(R.string.lp_file_size_exceeds);
                        new AlertDialog.Builder(fragment.getActivity()).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("OK", null).show();
                    }
                } catch(Exception exception) {
                    Logger.error("ConversationFragment", 242, "Failed to display error dialog.", exception);
                }
                break;
            case 7:
                fragment.getClass();
                String brandId = intent.getStringExtra("BROADCAST_KEY_BRAND_ID");
                // Socket-ready and connection updates apply only to this screen's brand;
                // auth-completed and socket-open broadcasts have no brand check.
                if("BROADCAST_KEY_SOCKET_READY_ACTION".equals(intent.getAction())) {
                    if(fragment.brandId.equals(brandId)) {
                        boolean socketOpen = intent.getBooleanExtra("BROADCAST_KEY_SOCKET_READY_EXTRA", false);
                        Logger.info("ConversationFragment", "Connection changed! new status: " + socketOpen + " last status: " + fragment.isConnected);
                        // onConnectionChanged fires only on a change. Example: isConnected false
                        // and extra true sets the flag and calls it; a second true broadcast is
                        // then ignored.
                        if(fragment.isConnected != socketOpen) {
                            fragment.isConnected = socketOpen;
                            fragment.onConnectionChanged(socketOpen);
                        }
                    }
                } else if("BROADCAST_AMS_CONNECTION_UPDATE_ACTION".equals(intent.getAction())) {
                    if(fragment.brandId.equals(brandId)) {
                        boolean amsConnected = intent.getBooleanExtra("BROADCAST_AMS_CONNECTION_UPDATE_EXTRA", false);
                        AmsEnterMessage connection = fragment.enterMessage;
                        connection.isSocketOpen = amsConnected;
                        // The send button is refreshed right after its connection flag changes.
                        connection.updateSendButton();
                    }
                }else if("BROADCAST_KEY_AUTH_COMPLETED_ACTION".equals(intent.getAction())) {
                    ChatMessageListRecyclerView authList = fragment.messageList;
                    if(authList != null) {
                        // addMessageListener runs on each auth-completed broadcast while the list
                        // exists.
                        authList.addMessageListener();
                    }
                    fragment.isLoadingHidden = true;
                    // The loading view is hidden only once both auth and socket-open have arrived.
                    // Whichever comes second does it.
                    if(fragment.isUiHidden && AppConfig.getBooleanConfig(R.bool.lp_hide_ui_until_auth)) {
                        fragment.loadingView.setVisibility(View.GONE);
                    }
                } else if("BROADCAST_SOCKET_OPEN_ACTION".equals(intent.getAction())) {
                    // Neither flag is reset here, so after both have arrived once each later
                    // broadcast of either kind hides the loading view again.
                    fragment.isUiHidden = true;
                    if(fragment.isLoadingHidden && AppConfig.getBooleanConfig(R.bool.lp_hide_ui_until_auth)) {
                        fragment.loadingView.setVisibility(View.GONE);
                    }
                }
                break;
            case 8:
                fragment.getClass();
                Logger.debug("ConversationFragment", "Got PCI update onBroadcastReceived");
                if(intent != null) {
                    String pciUrl = intent.getStringExtra("url");
                    String invitationId = intent.getStringExtra("invitation_id");
                    String formTitle = intent.getStringExtra("form_title");
                    if(!pciUrl.isEmpty()) {
                        Fragment securedForm1 = (SecuredFormFragment)fragment.getChildFragmentManager().findFragmentByTag("SecuredFormFragment");
                        // A new form is added only when none tagged SecuredFormFragment is
                        // attached; removeChildFragment is called first with whatever the lookup
                        // returned.
                        if(securedForm1 == null || !securedForm1.isAdded()) {
                            fragment.removeChildFragment(securedForm1);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("url", pciUrl);
                            bundle2.putString("invitation_id", invitationId);
                            bundle2.putString("form_title", formTitle);
                            Fragment securedFormFragment = new SecuredFormFragment();
                            securedFormFragment.setArguments(bundle2);
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            childFragmentManager.getClass();
                            FragmentTransaction builder = childFragmentManager.beginTransaction();
                            // Slide animations for enter, exit, pop enter and pop exit, and the
                            // back stack entry lets Back pop the form.
                            builder.setCustomAnimations(R.anim.lpmessaging_ui_slide_in, R.anim.lpmessaging_ui_slide_out, R.anim.lpmessaging_ui_slide_in, R.anim.lpmessaging_ui_slide_out);
                            builder.add(R.id.lpui_fragment_child_container, securedFormFragment, "SecuredFormFragment");
                            builder.addToBackStack("SecuredFormFragment");
                            // Chat accessibility is turned off before the transaction is
                            // committed.
                            fragment.setChatAccessibility(false);
                            builder.commit();
                        }
                    }
                    break;
                }
                break;
            default:
                // A typing-start update is dropped when the brand has no conversation or its
                // conversation is CLOSE; a typing-stop update always passes on.
                fragment.getClass();
                boolean isTyping = intent.getBooleanExtra("is_typing", false);
                String originId = intent.getStringExtra("originator_id");
                if(isTyping) {
                    Conversation chatSession = ((AppComponent) AppContainer.getInstance().component).amsConversations.getConversation(fragment.brandId);
                    if(chatSession == null) {
                        return;
                    } else if(chatSession.state == ConversationState.CLOSE) {
                        return;
                    }
                }
                // The update reaches the list only while announceAgentTyping is set.
                if(fragment.announceAgentTyping) {
                    View typingView = fragment.messageList;
                    typingView.getClass();
                    typingView.post(new DispatchRunnable(1, typingView, originId, isTyping));
                }
        }
    }

    public ConversationReceiver(ConversationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
