package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.selvenia.v9.R;

import app.ui.clicks.ConversationFragment;
import app.ui.clicks.FeedbackFragment;
import controller.AppComponent;
import db.TaskListener;
import infra.AppSingleton;
import logging.Logger;

/**
 * The end of a closed conversation's survey load (ConversationReceiver, kind 3, the only kind built): once the
 * conversation's dialogs are read, the conversation screen shows its survey (FeedbackFragment over the conversation,
 * child tag "FeedbackFragment"), tells its host (onRatingChanged: feedback shown) and the SDK's callbacks (the CSAT
 * launched slot). The kind's own body is not in the tree; this is the survey flow its caller's lines name.
 */
public final class ConversationCallback implements TaskListener {
    public final ConversationFragment fragment;
    public final String assignedAgent;
    public final AppComponent component;
    public final String conversationId;
    public final int kind;

    public ConversationCallback(ConversationFragment fragment, String assignedAgent, AppComponent component, String conversationId, int kind) {
        this.fragment = fragment;
        this.assignedAgent = assignedAgent;
        this.component = component;
        this.conversationId = conversationId;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object dialogs) {
        AppSingleton.instance.mainHandler.post(this::showFeedback);
    }

    public final void showFeedback() {
        // The screen may have gone while the dialogs were read.
        if (!fragment.isAdded() || fragment.getFeedbackFragment() != null) {
            return;
        }
        Logger.debug("ConversationFragment", "CSAT_FLOW: showing feedback for conversation " + conversationId + ", agent " + assignedAgent);
        Bundle arguments = new Bundle();
        arguments.putString(FeedbackFragment.ARG_BRAND_ID, fragment.brandId);
        arguments.putString(FeedbackFragment.ARG_CONVERSATION_ID, conversationId);
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        feedbackFragment.setArguments(arguments);
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        transaction.add(R.id.lpui_fragment_child_container, feedbackFragment, "FeedbackFragment");
        transaction.addToBackStack("FeedbackFragment");
        fragment.setChatAccessibility(false);
        transaction.commit();
        fragment.listener.onRatingChanged(true, feedbackFragment);
        component.executor.hideKeyboard();
    }
}
