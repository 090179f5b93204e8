/*
 * Handles clicks on the feedback form, with the handling picked by the action fixed at
 * construction: 0 submits, 1 selects no, and any other value selects yes. Yes and no clear each
 * other before calling updateSubmitState, while submit turns the selection into an answer code and
 * sends it through the form's FeedbackHandler.
 */
package app.ui.clicks;

import android.view.View;

import logging.Logger;

public final class FeedbackButtonListener implements View.OnClickListener {
    public final int action;
    public final FeedbackFragment feedbackFragment;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Starts at 1 and no is checked first, so no wins when both buttons are selected: both
        // give 0, yes alone gives 1, neither gives -1.
        int answer = 1;
        CharSequence tag = "FeedbackFragment";
        FeedbackFragment fragment = this.feedbackFragment;
        switch(this.action) {
            case 0: {
                // 1 = yes, 0 = no, -1 = not answered
                if(fragment.noButton.isSelected()) {
                    answer = 0;
                } else if(!fragment.yesButton.isSelected()) {
                    answer = -1;
                }

                String message = "Submit button presses. rate: " + fragment.rating + ", yesNoQuestionValue = " + answer;
                Logger.info(((String)tag), message);
                // The rating with its answer goes first, then the rating with the conversation id,
                // and onSubmitted runs only after both calls return.
                fragment.feedbackHandler.sendRating(fragment.rating, answer);
                FeedbackHandler feedbackHandler = fragment.feedbackHandler;
                feedbackHandler.sendFeedback(fragment.rating, fragment.conversationId);
                Logger.debug(((String)tag), "CSAT_FLOW: setSubmitListener");
                fragment.onSubmitted();
                break;
            }
            case 1: {
                fragment.yesButton.setSelected(false);
                fragment.noButton.setSelected(true);
                fragment.updateSubmitState();
                break;
            }
            default: {
                fragment.noButton.setSelected(false);
                fragment.yesButton.setSelected(true);
                fragment.updateSubmitState();
            }
        }
    }

    public FeedbackButtonListener(FeedbackFragment fragment, int action) {
        this.action = action;
        this.feedbackFragment = fragment;
    }
}
