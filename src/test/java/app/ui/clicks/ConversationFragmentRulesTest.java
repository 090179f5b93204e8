/*
 * Pins two static helpers the conversation screen relies on:
 * ConversationFragment.allPermissionsGranted, which judges an array of permission results, and
 * ConversationActions.showResultToast, which turns an action result code into a toast or none.
 * Robolectric supplies the application context and records each toast shown.
 */
package app.ui.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selvenia.v9.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.listeners.ConversationActions;

/** The rules the conversation screen's permission results and action results rest on. */
@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentRulesTest {
    @Test
    public void permissionCountsAsGrantedOnlyWhenEveryResultIsGranted() {
        // An empty result array counts as not granted, so an interrupted prompt never passes; 0 is
        // the platform's granted value and -1 denied, and a single denial is enough to fail.
        assertFalse(ConversationFragment.allPermissionsGranted(new int[0]));
        assertFalse(ConversationFragment.allPermissionsGranted(new int[]{0, -1}));
        assertTrue(ConversationFragment.allPermissionsGranted(new int[]{0, 0}));
    }

    @Test
    public void blockedActionShowsItsReasonAndSuccessShowsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // Code 0 shows no toast at all, while 1 and 3 each map to their own message resource.
        ConversationActions.showResultToast(context, 0);
        assertNull(ShadowToast.getLatestToast());
        ConversationActions.showResultToast(context, 1);
        assertEquals(context.getString(R.string.lp_no_network_toast_message), ShadowToast.getTextOfLatestToast());
        ConversationActions.showResultToast(context, 3);
        assertEquals(context.getString(R.string.lp_action_not_available_in_dialog_type_toast_message), ShadowToast.getTextOfLatestToast());
    }
}
