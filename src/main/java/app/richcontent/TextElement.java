/*
 * Text element with tooltip support: the required text plus a TextStyle parsed from an optional
 * "style" object. accept dispatches to the visitor's overload for this type.
 */
package app.richcontent;

import androidx.annotation.NonNull;

import action.TooltipAction;
import visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextElement extends TooltipAction {
    public final String text;
    @NonNull
    public final TextStyle style;

    // Keys for TextElements
    private static final String KEY_TEXT = "text";

    public TextElement(JSONObject objectBlob) throws JSONException {
        super(objectBlob);
        // A missing "text" key throws JSONException, so the element cannot be built without it.
        text = objectBlob.getString(KEY_TEXT);

        JSONObject styleBlob = objectBlob.optJSONObject("style");
        // An absent style gives default formatting rather than null.
        style = new TextStyle(styleBlob);
    }

    @Override
    public final void accept(@NonNull ElementVisitor visitor) {
        visitor.visit(this);
    }

    @NonNull
    @Override
    public final String toString() {
        String toString = "";
        String className = TextElement.class.getSimpleName();
        toString += className + " - " + text + "\n";
        return toString;
    }

}
