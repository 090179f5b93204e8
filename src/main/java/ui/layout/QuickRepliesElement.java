/*
 * Parses a quick-replies element whose children come from the "replies" array, with itemsPerRow
 * defaulting to 5. accept dispatches to the visitor's quick-replies method.
 */
package ui.layout;

import org.json.JSONException;
import org.json.JSONObject;

import visitor.ElementVisitor;

public final class QuickRepliesElement extends ElementGroup {

    public final int itemsPerRow;

    public QuickRepliesElement(final JSONObject jSONObject) throws JSONException {
        super("replies", jSONObject);
        this.itemsPerRow = jSONObject.optInt("itemsPerRow", 5);
    }

    @Override
    public final void accept(final ElementVisitor elementVisitor) {
        elementVisitor.visitQuickReplies(this);
    }

    @Override
    public final String toString() {
        return null;
    }
}
