package app.ui.clicks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.messaging_ui.fragment.IFeedbackActions;
import com.selvenia.v9.R;

import logging.Logger;

/**
 * The conversation's survey (CSAT) screen, shown over the conversation (child tag "FeedbackFragment") when a closed
 * conversation's survey has not been shown yet (written from its callers; FeedbackButtonListener spelled
 * it TrustAllHostnameVerifier): a rating, a yes/no question and the submit button. Submitting sends the answer
 * ({@link FeedbackHandler}) and slides the screen out; so does {@link #hide()}. Submit is enabled once a rating is
 * given while the brand is connected (chosen: the enabling rule is not shown).
 */
public class FeedbackFragment extends Fragment implements IFeedbackActions {
    public static final String ARG_BRAND_ID = "brand_id";
    public static final String ARG_CONVERSATION_ID = "conversation_id";

    public String conversationId;
    public int rating;
    public View yesButton;
    public View noButton;
    public View submitButton;
    public boolean connected = true;
    public ViewCallbacks callbacks;
    public FeedbackHandler feedbackHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbacks = getParentFragment() instanceof ViewCallbacks ? (ViewCallbacks) getParentFragment() : new NoOpCallbacks();
        Bundle arguments = getArguments();
        String brandId = arguments != null ? arguments.getString(ARG_BRAND_ID) : null;
        conversationId = arguments != null ? arguments.getString(ARG_CONVERSATION_ID) : null;
        feedbackHandler = new FeedbackHandler(callbacks, brandId, conversationId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lpmessaging_ui_fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        yesButton = view.findViewById(R.id.lpui_feedback_yes);
        noButton = view.findViewById(R.id.lpui_feedback_no);
        submitButton = view.findViewById(R.id.lpui_feedback_submit);
        RatingBar ratingBar = view.findViewById(R.id.lpui_feedback_rating);
        ratingBar.setOnRatingBarChangeListener((bar, value, fromUser) -> {
            rating = Math.round(value);
            updateSubmitState();
        });
        yesButton.setOnClickListener(new FeedbackButtonListener(this, 2));
        noButton.setOnClickListener(new FeedbackButtonListener(this, 1));
        submitButton.setOnClickListener(new FeedbackButtonListener(this, 0));
        updateSubmitState();
    }

    public void updateSubmitState() {
        if (submitButton != null) {
            submitButton.setEnabled(connected && rating > 0);
        }
    }

    public void onConnectionChanged(boolean isConnected) {
        connected = isConnected;
        updateSubmitState();
    }

    /** The answer was sent: the screen slides out. */
    public void onSubmitted() {
        Logger.debug("FeedbackFragment", "CSAT_FLOW: onSubmitted");
        callbacks.onReset();
    }

    /** The survey no longer applies (the conversation came back): the screen slides out. */
    public void hide() {
        if (isAdded()) {
            callbacks.onReset();
        }
    }
}
