/*
 * Checks that a ConfirmDialogBinding built directly on an inflated dialog_alert view picks up the
 * dialog's four text views, registers itself on the root and has no work left pending. The layout
 * is inflated with no parent and the binding is built on that root. Each field is then compared
 * with findViewById on the same root, so any change to the field order or the view ids shows up
 * here.
 */
package app.databinding2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selvenia.v9.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding the V9 confirm dialog (layout dialog_alert, which the v9 mapper gives to ConfirmDialogBinding). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogBindingTest {

    @Test
    public void handsTheDialogTextsToTheBaseInItsOrder() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.dialog_alert, null, false);

        // The binding is built with its constructor rather than through DataBindingUtil, with null
        // as the second argument.
        ConfirmDialogBinding binding = new ConfirmDialogBinding(root, null);

        // negative, positive, description, title
        assertSame(root.findViewById(R.id.btnNegative), binding.firstText);
        assertSame(root.findViewById(R.id.btnPositive), binding.secondText);
        assertSame(root.findViewById(R.id.tvDescription), binding.thirdText);
        assertSame(root.findViewById(R.id.tvTitle), binding.fourthText);
        // Once the binding is built, the root's tag is expected to be null.
        // DataBindingUtil.getBinding must still find the binding on that root.
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
