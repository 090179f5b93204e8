/*
 * Parses the message JSON once and walks the resulting element tree depth first, appending one
 * trimmed part per text, image or button element to a shared builder.
 */
package structured;

import android.content.Context;

import com.evdedex.messaging.structuredcontent.parsers.ElementParser;
import com.selvenia.v9.R;

import org.json.JSONObject;

import action.Action;
import app.richcontent.ActionElement;
import app.richcontent.ImageElement;
import app.richcontent.TextElement;
import ui.layout.ElementGroup;

/**
 * The text TalkBack reads for a structured-content message: its texts, image captions and buttons (with the button
 * label) in order, comma separated; a message ElementParser can't read reads as empty.
 */
public final class StructuredContentText {

    public static String getAccessibilityText(JSONObject json, Context context) {
        StringBuilder text = new StringBuilder();
        append(text, ElementParser.parse(json), context);
        return text.toString();
    }

    private static void append(StringBuilder text, Action element, Context context) {
        String part = null;
        if (element instanceof TextElement) {
            part = ((TextElement) element).text;
        } else if (element instanceof ImageElement) {
            part = context.getString(R.string.lp_accessibility_photo) + " " + ((ImageElement) element).caption;
        } else if (element instanceof ActionElement) {
            part = ((ActionElement) element).title + " " + context.getString(R.string.lp_accessibility_sc_button);
        } else if (element instanceof ElementGroup) {
            // A group adds no part of its own; its children are visited in list order, nested
            // groups recursively, and unknown element types add nothing.
            for (Object child : ((ElementGroup) element).elements) {
                append(text, (Action) child, context);
            }
        }
        if (part != null) {
            // The separator goes only before later parts: parts "Hi" and "Bet now" give "Hi, Bet
            // now", with no leading comma.
            text.append(text.length() == 0 ? "" : ", ").append(part.trim());
        }
    }
}
