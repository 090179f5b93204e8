/*
 * Clickable rich-content element with a title, a CSS class, a text style and a flag for whether
 * its click holds a link action. The constructor parses all of these from one JSON object, and
 * accept dispatches to the visitor's overload for this type.
 */
package app.richcontent;

import androidx.annotation.NonNull;

import action.ClickableOption;
import visitor.ElementVisitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionElement extends ClickableOption {
    public final String title;
    @NonNull
    public final TextStyle style;
    @NonNull
    public String cssClass = "text";
    /**
     * True when at least one entry in click.actions has type "link"; false when "click" or
     * "actions" is absent.
     */
    public boolean hasLinkAction;

    // Keys for ActionElement
    private static final String KEY_TITLE = "title";
    private static final String KEY_CLASS = "class";

    public ActionElement(JSONObject objectBlob) throws JSONException {
        super(objectBlob);
        // A missing title throws JSONException, and a non-string value fails the cast.
        title = (String) objectBlob.get(KEY_TITLE);
        if (objectBlob.has(KEY_CLASS)) {
            // Keeps "text" unless the blob supplies a class.
            cssClass = objectBlob.getString(KEY_CLASS);
        }
        JSONObject styleBlob = objectBlob.optJSONObject("style");
        // An absent "style" passes null, which gives a TextStyle with all defaults.
        style = new TextStyle(styleBlob);

        JSONObject clickBlob = objectBlob.optJSONObject("click");
        if (clickBlob != null) {
            JSONArray actions = clickBlob.optJSONArray("actions");
            if (actions != null) {
                for (int i = 0; i < actions.length(); i++) {
                    JSONObject actionBlob = actions.getJSONObject(i);
                    // Every action scanned must have a "type", or getString throws. The scan stops
                    // at the first link.
                    if ("link".equals(actionBlob.getString("type"))) {
                        hasLinkAction = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void accept(@NonNull ElementVisitor visitor) {
        visitor.visit(this);
    }

    @NonNull
    @Override
    public final String toString() {
        String toString = "";
        String className = ActionElement.class.getSimpleName();
        // Includes only the title and ends with a newline.
        toString += className + " - " + title + "\n";
        return toString;
    }
}
