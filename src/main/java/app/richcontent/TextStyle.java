/*
 * Holds text formatting parsed from an optional JSON style object. Each key is read independently,
 * and a missing or unreadable key leaves that property at its default instead of failing the whole
 * object.
 */
package app.richcontent;

import androidx.annotation.Nullable;

import app.ui2.ColorUtils;
import app.util.SharedUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextStyle {
    /**
     * Null means no colour was given, as with the other nullable colour and radius fields.
     */
    public Integer textColor = null;
    public boolean bold = false;
    public boolean italic = false;
    @Nullable
    public Integer backgroundColor = null;
    @Nullable
    public Integer borderColor = null;
    /**
     * Size default used when no size is given or it cannot be parsed.
     */
    public int fontSize = 1;
    @Nullable
    public Integer borderRadius = null;

    // Keys for TextStyle
    private static final String KEY_BOLD = "bold";
    private static final String KEY_ITALIC = "italic";
    private static final String KEY_COLOR = "color";
    private static final String KEY_BACKGROUND_COLOR = "background-color";
    private static final String KEY_SIZE = "size";
    private static final String KEY_BORDER_COLOR = "border-color";
    private static final String KEY_BORDER_RADIUS = "border-radius";

    @SuppressWarnings("ConstantConditions")
    public TextStyle(@Nullable JSONObject styleBlob) {
        // A null blob leaves every property at its default.
        if (styleBlob != null) {
            bold = styleBlob.optBoolean(KEY_BOLD, false);
            italic = styleBlob.optBoolean(KEY_ITALIC, false);
            try {
                // getString throws when the key is absent, so the colour stays null.
                String colorStringHex = styleBlob.getString(KEY_COLOR);
                textColor = ColorUtils.parseColor(colorStringHex);
            } catch (JSONException e) {
                /* ignore key not present */
            }

            try {
                String backgroundColorStringHex = styleBlob.getString(KEY_BACKGROUND_COLOR);
                backgroundColor = ColorUtils.parseColor(backgroundColorStringHex);
            } catch (JSONException e) {
                /* ignore key not present */
            }

            try {
                String borderColorStringHex = styleBlob.getString(KEY_BORDER_COLOR);
                borderColor = ColorUtils.parseColor(borderColorStringHex);
            } catch (JSONException e) {
                /* ignore key not present */
            }

            try {
                // A missing or non-numeric value throws JSONException and leaves borderRadius
                // null.
                borderRadius = styleBlob.getInt(KEY_BORDER_RADIUS);
            } catch (JSONException e) {
                /* ignore key not present */
            }

            try {
                // The size is lowercased before parsing, so "LARGE" is parsed as "large".
                // IllegalArgumentException also covers NumberFormatException from a bad size.
                fontSize = SharedUtils.parseElementSize(styleBlob.getString(KEY_SIZE).toLowerCase());
            } catch (JSONException | IllegalArgumentException e) {
                /* key not present or invalid size: fall back to the default */
                fontSize = 1;
            }
        }
    }

}
