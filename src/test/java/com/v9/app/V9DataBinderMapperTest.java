/*
 * Inflates layouts through DataBindingUtil under Robolectric and checks the bindings that come
 * back. View fields must be the very objects found by id in the inflated tree. An included layout
 * gets its own binding type, and a merge layout attached to a parent binds that parent's children.
 * A fragment's binding is read once the fragment is committed into an activity. Every test shares
 * the one LayoutInflater built from the Robolectric application and keeps no other state.
 */
package com.v9.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.selvenia.v9.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding2.ConfirmDialogBinding;
import app.databinding2.DialogPickerBinding;
import app.databinding2.DialogTitleBinding;
import app.databinding2.InputFieldBindingImpl;
import com.v9.app.ui.product.main.MemoryTestFragment;

/** V9 layouts inflated through DataBindingUtil, which asks the v9 mapper for their bindings. */
@RunWith(RobolectricTestRunner.class)
public class V9DataBinderMapperTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void bindsALayoutWithItsViewsFound() {
        // A null parent with attachToRoot false gives a binding whose root stands alone.
        // DataBindingUtil.getBinding on that root must then return this same binding object.
        ConfirmDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_alert, null, false);

        // assertSame compares identity, so the field has to be the view the tree returns for
        // tvTitle, not merely an equal one.
        assertSame(binding.getRoot().findViewById(R.id.tvTitle), binding.fourthText);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void bindsAnIncludedLayoutThroughTheMapperToo() {
        DialogPickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_picker, null, false);

        assertTrue(binding.toolbar instanceof DialogTitleBinding);
        assertSame(binding.getRoot().findViewById(R.id.rvPicker), binding.rvPicker);
    }

    @Test
    public void bindsTheRootsOfAMergeLayoutInflatedIntoAParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // With attachToRoot true, the merge layout's top-level views are added straight into
        // parent. getRoot is child 0 and editText is child 1, so the assertions depend on the
        // order of views in the layout.
        InputFieldBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.v9_search_view, parent, true);

        assertSame(parent.getChildAt(0), binding.getRoot());
        assertSame(parent.getChildAt(1), binding.editText);
    }

    @Test
    public void theMemoryTestScreenFillsItsContainer() {
        MemoryTestFragment fragment = new MemoryTestFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // commitNow runs the transaction before returning, so the fragment's view and binding
        // exist for the assertions without idling the looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertSame(fragment.binding.getRoot().findViewById(R.id.ttt), fragment.binding.container);
        // The count is checked exactly, so any child added to or dropped from the container
        // changes the result.
        assertEquals(2001, fragment.binding.container.getChildCount());
    }
}
