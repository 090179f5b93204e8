/*
 * Runs a ToolbarUpdateTask against a ConversationActivity created by Robolectric and inspects the
 * activity's two toolbars. The task runs directly on the test thread. Afterwards the agent toolbar
 * must be the visible one, show the given name, and hold a close control that finishes the
 * activity when clicked.
 */
package messaging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.evdedex.infra.messaging_ui.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ToolbarUpdateTaskTest {

    @Test
    public void agentBarShowsTheNameAndItsCloseButtonGoesBack() {
        // A restored screen: the fragment manager keeps its (here: no) fragments.
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class).create(new Bundle()).get();

        // Only the name passed here is checked below; the trailing 1 has no assertion of its own.
        new ToolbarUpdateTask(activity, "Anna", 1).run();

        assertEquals(View.GONE, activity.conversationToolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.agentToolbar.getVisibility());
        ArrayList<View> found = new ArrayList<>();
        activity.agentToolbar.findViewsWithText(found, "Anna", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.clear();
        // The close control is found by its content description, not by its text. found.get(0)
        // throws if nothing matches, which fails the test.
        activity.agentToolbar.findViewsWithText(found, activity.getString(com.selvenia.v9.R.string.lp_tool_bar_close_button_description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
