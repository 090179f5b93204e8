/*
 * Reads text and box styling for an element from an optional JSON object. Each field falls back to
 * its own default, so one bad value does not fail the whole style.
 */
package com.evdedex.messaging.structuredcontent.model.elements.basic;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

public class ElementStyle {
    boolean mBold = false;
    boolean mItalic = false;
    Integer mTextColor = null;
    int mBackgroundColor;
    Integer mBorderColor;
    Integer mBorderRadius;
    ElementSize mSize;


    public ElementStyle(JSONObject json) throws JSONException {
        // Defaults are set first, so a null json gives non-bold, non-italic, small text on white
        // with no text colour, border colour or radius.
        setDefaultValues();

        if (json != null) {
            mBold = json.optBoolean("bold", false);
            mItalic = json.optBoolean("italic", false);

            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, and getString throws JSONException when the key is missing; in either case
            // the text colour stays null.
            try {
                mTextColor = Color.parseColor(json.getString("color"));
            } catch (IllegalArgumentException | JSONException e) {
            }
            try {
                // Unlike the other colours, the background always gets a value: a missing or
                // unparsable one becomes white.
                mBackgroundColor = Color.parseColor(json.getString("background-color"));
            } catch (IllegalArgumentException | JSONException e) {
                mBackgroundColor = Color.WHITE;
            }
            try {
                mBorderColor = Color.parseColor(json.getString("border-color"));
            } catch (IllegalArgumentException | JSONException e) {
            }
            try {
                // A missing border radius stays null, so callers can tell it apart from a radius
                // of 0.
                mBorderRadius = json.getInt("border-radius");
            } catch (JSONException e) {
            }
            try {
                // Lowercasing lets "Large" or "LARGE" match the lowercase constants; any other
                // word falls back to small.
                mSize = ElementSize.valueOf(json.getString("size").toLowerCase());
            } catch (IllegalArgumentException | JSONException e) {
                mSize = ElementSize.small;
            }
        }
    }

    protected void setDefaultValues() {
        mBold = false;
        mItalic = false;
        mBackgroundColor = Color.WHITE;
        mBorderColor = null;
        mSize = ElementSize.small;
        mBorderRadius = null;
    }

    public boolean isBold() {
        return mBold;
    }

    public boolean isItalic() {
        return mItalic;
    }

    public Integer getTextColor() {
        return mTextColor;
    }

    public ElementSize getSize() {
        return mSize;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public Integer getBorderColor() {
        return mBorderColor;
    }

    public Integer getBorderRadius() {
        return mBorderRadius;
    }

    public enum ElementSize {
        small,
        medium,
        large
    }
}
