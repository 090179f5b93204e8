/*
 * Checks that confirming the lock notice starts LockPatternActivity for a result, asking it to
 * create a pattern. Utility.showLockNotice adds a NotifyDialogFragment to the activity. Its
 * positive button starts the pattern screen, which Robolectric's shadow activity records.
 */
package com.selvenia.v9.tool;

import static org.junit.Assert.assertEquals;


import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.haibison.android.lockpattern.LockPatternActivity;
import com.selvenia.v9.R;
import com.selvenia.v9.model.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LockNoticeTest {

    @Test
    public void confirmingTheNoticeOpensThePatternScreenToCreateOne() {
        // A real FragmentActivity is needed, since the notice is added through its support
        // fragment manager.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Utility.showLockNotice(activity);
        // The dialog is committed asynchronously, so the main looper must run before it can be
        // found by tag and before it has a view.
        ShadowLooper.idleMainLooper();

        DialogFragment notice = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NotifyDialogFragment");
        // Clicks the positive button directly on the dialog's inflated view.
        notice.getView().findViewById(R.id.btnPositive).performClick();

        // Only a start made with startActivityForResult on this activity shows up here, together
        // with its request code.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, started.intent.getAction());
        assertEquals(LockPatternActivity.class.getName(), started.intent.getComponent().getClassName());
        // The request code lets the activity tell the pattern screen's result apart when it
        // returns.
        assertEquals(Constant.REQ_CREATE_PATTERN, started.requestCode);
    }
}
