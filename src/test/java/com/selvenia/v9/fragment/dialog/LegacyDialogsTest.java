/*
 * Tests two dialog fragments shown on a Robolectric FragmentActivity. NotifyDialogFragment is
 * built with chained setters. The tests check that only the given positive button shows, that its
 * listener runs and the dialog is then removed, and that the title, content and button survive
 * recreating the activity. XjDialogFragment's no-show box is expected to write a per-product flag
 * that PreferencesManager reads back and resetAll clears. Each show is followed by idling the main
 * looper so the fragment's view exists before it is read.
 */
package com.selvenia.v9.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvenia.v9.R;
import com.selvenia.v9.view.spotlight.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LegacyDialogsTest {

    /**
     * JUnit creates a new instance of the class for every test method, so each test gets a fresh
     * activity from this field.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void notifyDialogShowsOnlyTheButtonsGivenAndDismissesAfterTheListener() {
        boolean[] clicked = {false};
        // No negative button is set, so the negative button and the space view are expected to be
        // gone.
        NotifyDialogFragment dialog = NotifyDialogFragment.newInstance()
                .setTitle("Update")
                .setContent("A new version is out")
                .setPositiveButton("OK", v -> clicked[0] = true);
        dialog.show(activity.getSupportFragmentManager(), "NotifyDialogFragment");
        // show commits its transaction asynchronously, so the looper is idled before getView is
        // read.
        ShadowLooper.idleMainLooper();

        View root = dialog.getView();
        assertEquals("Update", ((TextView) root.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("A new version is out", ((TextView) root.findViewById(R.id.txtContent)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btnPositive).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btnNagtive).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.space).getVisibility());

        // The click must run the listener and also dismiss the dialog; after idling, no fragment
        // is found under the tag.
        root.findViewById(R.id.btnPositive).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clicked[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("NotifyDialogFragment"));
    }

    @Test
    public void notifyDialogKeepsItsTextAndButtonWhenTheActivityIsRecreated() {
        // This test builds its own controller because it needs recreate; the field's activity is
        // not used here.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The positive button is set with a null listener, and the button must still be visible
        // after recreation.
        NotifyDialogFragment.newInstance()
                .setTitle("Update")
                .setContent("A new version is out")
                .setPositiveButton("OK", null)
                .show(controller.get().getSupportFragmentManager(), "NotifyDialogFragment");
        ShadowLooper.idleMainLooper();

        // recreate destroys and rebuilds the activity. The dialog found afterwards is a new
        // instance, so its text has to come from what was saved, since the setters ran on the
        // destroyed one.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        // The cast and getView fail if no dialog was restored under the same tag.
        View root = ((NotifyDialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("NotifyDialogFragment")).getView();
        assertEquals("Update", ((TextView) root.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("A new version is out", ((TextView) root.findViewById(R.id.txtContent)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btnPositive).getVisibility());
    }

    @Test
    public void xjNoticeStoresItsFlagPerProductAsTheBox() {
        // setProduct chooses the key under which the box's state is kept.
        XjDialogFragment dialog = XjDialogFragment.newInstance().setProduct("IMSB").setTitle("Notice").setContent("Read me");
        dialog.show(activity.getSupportFragmentManager(), "XjDialogFragment");
        ShadowLooper.idleMainLooper();
        CheckBox box = dialog.getView().findViewById(R.id.cbNoShow);
        PreferencesManager preferences = new PreferencesManager(activity);

        // Checking the box writes the flag at once, with no dismiss in between, and only for IMSB,
        // not for other products.
        box.setChecked(true);
        assertTrue(preferences.isXjDialogDisabled("IMSB"));
        assertFalse(preferences.isXjDialogDisabled("OTHER"));
        box.setChecked(false);
        assertFalse(preferences.isXjDialogDisabled("IMSB"));

        // The flag is set again here, so the assertion after resetAll shows that it was cleared.
        box.setChecked(true);
        preferences.resetAll();
        assertFalse(preferences.isXjDialogDisabled("IMSB"));
    }
}
