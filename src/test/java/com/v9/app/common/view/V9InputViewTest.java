/*
 * Binds a V9InputView through its static attachInput and follows data both ways. Text set on the
 * inner edit field flows out through the callback, and values posted to the error and strength
 * LiveData flow back into isValid, the layout's error and the strength row. Clearing both
 * afterwards shows that an empty error counts as valid and a null strength hides the row.
 */
package com.v9.app.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import com.selvenia.v9.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A V9InputView attached to a form: typing reaches the form, its error and password strength come back. */
@RunWith(RobolectricTestRunner.class)
public class V9InputViewTest {

    /**
     * A bare lifecycle owner whose registry the test moves by hand, so the observers that
     * attachInput registers become active without any activity.
     */
    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void typedTextGoesOutAndThePostedErrorAndStrengthAreShown() {
        V9InputView view = new V9InputView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                Robolectric.buildAttributeSet().build());
        Owner owner = new Owner();
        // LiveData delivers only to observers whose owner is at least STARTED, so the owner is
        // resumed before attaching; otherwise the values posted below would never reach the view.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        List<String> typed = new ArrayList<>();
        MutableLiveData<String> error = new MutableLiveData<>();
        MutableLiveData<Integer> strength = new MutableLiveData<>();
        V9InputView.attachInput(view, text -> { typed.add(text); return Unit.INSTANCE; }, error, true, strength, false, owner, false, null);

        view.binding.etInput.setText("abc");
        error.setValue("Too short");
        strength.setValue(1);

        // Only the last reported text is checked, which holds however many times the callback
        // fired while the text was set.
        assertEquals("abc", typed.get(typed.size() - 1));
        assertFalse(view.isValid);
        assertEquals("\u25CF Too short", String.valueOf(view.binding.inputLayout.getError()));
        assertEquals("Weak", view.binding.passwordStrength.textView.getText().toString());
        assertEquals(View.VISIBLE, view.binding.passwordStrengthContainer.getVisibility());

        error.setValue("");
        strength.setValue(null);

        assertTrue(view.isValid);
        assertFalse(view.binding.inputLayout.isErrorEnabled());
        assertEquals(View.GONE, view.binding.passwordStrengthContainer.getVisibility());
    }
}
