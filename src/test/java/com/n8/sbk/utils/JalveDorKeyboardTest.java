package com.n8.sbk.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selvenia.v9.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The bet slip's stake keypad: what each key does to the stake field, and the max-bet cap. */
@RunWith(RobolectricTestRunner.class)
public class JalveDorKeyboardTest {

    private EditText stake;
    private JalveDorKeyboard keypad;
    private final List<String> bound = new ArrayList<>();

    /** A keypad bound to a stake field, with a max bet of 1000. */
    @Before
    public void bindTheKeypad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        stake = new EditText(activity);
        keypad = new JalveDorKeyboard(activity, Robolectric.buildAttributeSet().build());
        keypad.setInputListener((value, editText, setting) -> bound.add(value), stake);
        keypad.setInputConnection(stake.onCreateInputConnection(new EditorInfo()));
        keypad.updateMaxBet("1000", null);
    }

    @Test
    public void keysBuildTheStakeAndTheMaxBetCapsIt() {
        keypad.findViewById(R.id.keypad5).performClick();
        keypad.findViewById(R.id.keypad0).performClick();
        assertEquals("50", stake.getText().toString());
        // a quick stake adds to what is there
        keypad.findViewById(R.id.keypadStake200).performClick();
        assertEquals("250", stake.getText().toString());
        keypad.findViewById(R.id.keypadDecimal).performClick();
        keypad.findViewById(R.id.keypad5).performClick();
        assertEquals("250.5", stake.getText().toString());
        // past the max bet the stake becomes the max
        keypad.findViewById(R.id.keypad9).performClick();
        keypad.findViewById(R.id.keypadStake500).performClick();
        keypad.findViewById(R.id.keypadStake500).performClick();
        assertEquals("1000", stake.getText().toString());
        keypad.findViewById(R.id.keypadDelete).performClick();
        assertEquals("100", stake.getText().toString());
        assertEquals("100", bound.get(bound.size() - 1));
    }

    @Test
    public void deletingTheOneOfAHundredLeavesZero() {
        keypad.findViewById(R.id.keypadStake100).performClick();
        // the cursor after the 1, then delete: "00" keeps one zero
        stake.setSelection(1);
        keypad.findViewById(R.id.keypadDelete).performClick();
        assertEquals("0", stake.getText().toString());
        assertEquals("0", bound.get(bound.size() - 1));
    }
}
