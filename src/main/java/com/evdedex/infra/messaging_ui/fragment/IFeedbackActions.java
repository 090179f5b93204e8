package com.evdedex.infra.messaging_ui.fragment;

/**
 * The actions of the conversation's feedback (survey) banner, handed to the host through
 * ConversationFragmentCallbacks.setFeedBackMode and onSurveySubmitted.
 */
public interface IFeedbackActions {
}
