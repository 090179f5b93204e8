package com.evdedex.infra.messaging_ui.fragment;

/**
 * Should be implemented by any user of the {@link ConversationFragment}.
 * The fragment will call these methods..
 */

public interface ConversationFragmentCallbacks {

    /**
     * Receives an object of the same feedback actions type that setFeedBackMode is given.
     */
    void onSurveySubmitted(IFeedbackActions conversationFragmentActionListener);

    /**
     * Set full screen UI when showing images in the conversationFragment
     *
     * @param isFullScreen true to set full screen UI mode, false to exit
     */
    void setFullImageMode(boolean isFullScreen);

    /**
     * Set feedback dialog in the conversationFragment
     *
     * @param isFeedbackMode  whether feedback banner should appear or disappear
     * @param actionsListener the object that will deal with the actions of the feedback mechanism
     */
    void setFeedBackMode(boolean isFeedbackMode, IFeedbackActions actionsListener);

    /**
     * Set feature - Secure Form
     *
     * @param isDisplay - whether to display a button
     * @param leadTitle - text displayed in button
     */
    void setSecureFormMode(boolean isDisplay, String leadTitle);


    /**
     * Every method here does nothing. Use it where a callbacks object is required but no reaction
     * to fragment events is wanted.
     */
    class NullConversationFragmentCallbacks implements ConversationFragmentCallbacks {
        @Override
        public void onSurveySubmitted(IFeedbackActions conversationFragmentActionListener) {

        }

        @Override
        public void setFullImageMode(boolean isFullScreen) {

        }

        @Override
        public void setFeedBackMode(boolean isFeedbackMode, IFeedbackActions actionsListener) {

        }

        @Override
        public void setSecureFormMode(boolean isDisplay, String leadTitle) {
        }

    }
}
