/*
 * Checks FeedbackFragment's buttons through FeedbackButtonListener without starting the SDK. The
 * test points AppSingleton at the application context, opens PreferenceStore, and installs a bare
 * AppComponent with an AccountsController into AppContainer, which tearDown clears again. The
 * ViewCallbacks record status and reset calls into a list, and the survey's fields are set by
 * hand. Listeners built with 2 and then 1 leave only the no button selected, and one built with 0
 * reports the rating and closes the survey.
 */
package app.ui.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.evdedex.messaging.controller.AccountsController;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth3.PreferenceStore;
import app.messaging.events.AppContainer;
import controller.AppComponent;
import infra.AppSingleton;

/** The conversation's survey: the yes/no answer is one of the two, and submitting reports the rating and closes it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackButtonListenerTest {
    @After
    public void tearDown() {
        // The component lives in the container singleton, so leaving it set would carry this
        // test's AccountsController into later tests.
        AppContainer.getInstance().component = null;
    }

    @Test
    public void answerIsExclusiveAndSubmitReportsTheRatingThenClosesTheSurvey() {
        Context context = RuntimeEnvironment.getApplication();
        // The request ids are kept in the SDK's preferences, which its start opens.
        AppSingleton.instance.context = context;
        PreferenceStore.getInstance();
        AppComponent component = new AppComponent();
        component.accounts = new AccountsController(null);
        AppContainer.getInstance().component = component;
        List<String> host = new ArrayList<>();
        ViewCallbacks callbacks = new ViewCallbacks() {
            @Override
            public void onStatusChanged(int newStatus, String conversationId) {
                host.add("rated " + newStatus + " " + conversationId);
            }

            @Override
            public void onReset() {
                host.add("closed");
            }

            public void onDimensionsChanged(int width, int height) { }
            public void onFlagChanged(String name, boolean value) { }
            public void onFlagUpdated(String name, boolean value) { }
            public void setLoading(boolean isLoading) { }
            public void setActive(boolean active) { }
            public void onClosed() { }
            public void onRetry() { }
        };
        FeedbackFragment survey = new FeedbackFragment();
        survey.yesButton = new View(context);
        survey.noButton = new View(context);
        survey.callbacks = callbacks;
        survey.conversationId = "conv-1";
        survey.feedbackHandler = new FeedbackHandler(callbacks, "brand-1", "conv-1");
        // The rating reported on submit is this preset 4, not a value the yes or no buttons set.
        survey.rating = 4;

        new FeedbackButtonListener(survey, 2).onClick(survey.yesButton);
        new FeedbackButtonListener(survey, 1).onClick(survey.noButton);
        assertTrue(survey.noButton.isSelected());
        assertFalse(survey.yesButton.isSelected());

        // The submit listener takes a null view, and the host sees the rating with the
        // conversation id before the close.
        new FeedbackButtonListener(survey, 0).onClick(null);
        assertEquals(List.of("rated 4 conv-1", "closed"), host);
    }
}
