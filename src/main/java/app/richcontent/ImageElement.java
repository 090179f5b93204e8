/*
 * Clickable image element parsed from JSON: the URL is required and the caption is optional.
 * accept dispatches to the visitor's overload for this type.
 */
package app.richcontent;

import androidx.annotation.NonNull;

import action.ClickableOption;
import visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageElement extends ClickableOption {
    public final String url;
    public final String caption;

    public ImageElement(JSONObject objectBlob) throws JSONException {
        super(objectBlob);
        url = objectBlob.getString("url");
        // optString returns an empty string when "caption" is absent, so caption is never null.
        caption = objectBlob.optString("caption");

    }

    @Override
    public final void accept(@NonNull ElementVisitor visitor) {
        visitor.visit(this);
    }

    @NonNull
    @Override
    public final String toString() {
        String toString = "";
        String className = ImageElement.class.getSimpleName();
        // Unlike the other elements, this text has no trailing newline.
        toString += className + " - Caption:" + caption + ", Url: " + url;
        return toString;
    }
}
