/*
 * A horizontal row of equal-width ToggleButtons built from styled attributes: button count,
 * labels, per-button backgrounds, the initially checked position and text appearances for checked
 * and unchecked buttons. Every button shares one CheckedChangeListener. setSelectedIndex checks
 * the button at an index with that listener detached, then restyles each button. setSubstring
 * rebuilds each label as its main text plus a supplied sub-text, and getSelectedIndex reports the
 * first checked button.
 */
package com.n8.sbk.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ToggleButton;
import android.view.Gravity;

import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;
import app.koin.StyleableAttrs;
import app.util.BetMarker;
import app.jalvedor.ui.CheckedChangeListener;
import app.util.Views;

public final class SegmentController extends LinearLayout {
    public BetMarker listener;
    /**
     * Order matches the order the buttons were added as children; every index-based method relies
     * on it.
     */
    public List<ToggleButton> buttons = new ArrayList();
    public int styleSelected;
    public int styleUnselected;
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * buttons are created and attached to it.
     */
    public final CheckedChangeListener checkedChangeListener = new CheckedChangeListener(this);

    /**
     * subString needs at least as many entries as there are buttons; entry i goes to button i, and
     * a shorter list throws IndexOutOfBoundsException.
     */
    public final void setSubstring(ArrayList<String> subString) {
        Iterator iterator = this.buttons.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            ToggleButton button = (ToggleButton) iterator.next();
            String string = button.getText().toString();
            CharSequence text = button.getText();
            // Text from the first "\n(" onward is dropped, so "Home\n(3)" keeps "Home" before the
            // new sub-text is combined with it.
            if (StringsKt.contains(text, "\n(", false)) {
                string = StringsKt.substringBefore(button.getText().toString(), "\n(", button.getText().toString());
            }
            SpannableString mainText = new SpannableString(string);
            SpannableString subText = new SpannableString(subString.get(index));
            button.setText(SegmentLabel.of(mainText, subText));
            index = nextIndex;
        }
    }

    public SegmentController(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.styleableAttrIds);
        TypedValue textsValue = new TypedValue();
        // Labels come from a string array resource; without one, stringArray stays null and every
        // button gets an empty label.
        String[] stringArray = attributes.getValue(5, textsValue) ? context.getResources().getStringArray(textsValue.resourceId) : null;
        // The attribute counts from 1: the default 1 checks index 0, and a value of 0 gives -1, so
        // no button starts checked.
        int selectedIndex = attributes.getInteger(2, 1) - 1;
        this.styleSelected = attributes.getResourceId(4, R.style.ThemeTypeSegmentSelected);
        this.styleUnselected = attributes.getResourceId(3, R.style.ThemeTypeSegmentUnselected);
        TypedValue backgroundsValue = new TypedValue();
        TypedArray backgrounds = attributes.getValue(1, backgroundsValue) ? context.getResources().obtainTypedArray(backgroundsValue.resourceId) : null;
        int buttonCount = attributes.getInteger(0, 2);
        // The attribute array is recycled before the loop; the separately obtained backgrounds
        // array is recycled after it.
        attributes.recycle();
        this.buttons = new ArrayList();
        for (int index = 0; index < buttonCount; index++) {
            ToggleButton toggleButton = new ToggleButton(context);
            // Zero width with weight 1 splits the row's width evenly among all buttons.
            toggleButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            toggleButton.setEnabled(true);
            toggleButton.setClickable(true);
            // Null on and off texts stop ToggleButton from replacing the label when its checked
            // state changes.
            toggleButton.setTextOff(null);
            toggleButton.setMaxLines(2);
            toggleButton.setTextOn(null);
            toggleButton.setSingleLine(false);
            toggleButton.setPadding(0, Views.dpToPx(-5), 0, 0);
            toggleButton.setGravity(Gravity.CENTER);
            toggleButton.setText(stringArray != null && stringArray.length > index ? stringArray[index] : "");
            // The initial state is set before the listener is attached a few lines below, so it
            // fires no callback.
            toggleButton.setChecked(index == selectedIndex);
            int background = R.drawable.n8sbk_bg_segment;
            // A button without its own entry in the backgrounds array falls back to the default
            // segment drawable.
            if (backgrounds != null && backgrounds.length() > index) {
                background = backgrounds.getResourceId(index, R.drawable.n8sbk_bg_segment);
            }
            toggleButton.setBackgroundResource(background);
            toggleButton.setOnCheckedChangeListener(this.checkedChangeListener);
            // Styling is skipped in the layout editor preview.
            if (!isInEditMode()) {
                applyStyle(toggleButton);
            }
            addView(toggleButton);
            this.buttons.add(toggleButton);
        }
        if (backgrounds != null) {
            backgrounds.recycle();
        }
    }

    /**
     * Chooses the style from the button's current checked state, so it must run after that state
     * changes.
     */
    public final void applyStyle(ToggleButton button) {
        int style = button.isChecked() ? this.styleSelected : this.styleUnselected;
        Context context = getContext();
        button.setTextAppearance(context, style);
    }

    public final List<ToggleButton> getButtonList() {
        return this.buttons;
    }

    /**
     * Returns -1 when no button is checked; if several are checked, the first one in list order
     * wins.
     */
    public final int getSelectedIndex() {
        for (ToggleButton toggleButton : this.buttons) {
            if (toggleButton.isChecked()) {
                return this.buttons.indexOf(toggleButton);
            }
        }
        return -1;
    }

    public final int getStyleSelected() {
        return this.styleSelected;
    }

    public final int getStyleUnselected() {
        return this.styleUnselected;
    }

    /**
     * Only the list is replaced; the child views already added stay in the layout, and every later
     * index-based call works on the new list.
     */
    public final void setButtonList(List<ToggleButton> list) {
        this.buttons = list;
    }

    public final void setListener(BetMarker betMarker) {
        this.listener = betMarker;
    }

    /**
     * Detaching the listener keeps programmatic selection from firing callbacks; an index outside
     * the list leaves every button unchecked.
     */
    public final void setSelectedIndex(int index) {
        for (ToggleButton toggleButton : this.buttons) {
            toggleButton.setOnCheckedChangeListener(null);
            toggleButton.setChecked(this.buttons.indexOf(toggleButton) == index);
            applyStyle(toggleButton);
            toggleButton.setOnCheckedChangeListener(this.checkedChangeListener);
        }
    }

    /**
     * Only buttons styled after this call pick up the new style; the others keep their appearance
     * until applyStyle runs on them.
     */
    public final void setStyleSelected(int styleSelected) {
        this.styleSelected = styleSelected;
    }

    public final void setStyleUnselected(int styleUnselected) {
        this.styleUnselected = styleUnselected;
    }
}
