/*
 * Builds a text action labeled by the required text key, with an options array supplied by the
 * caller rather than read from the JSON.
 */
package app.actions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import visitor.ElementVisitor;

public final class TextAction extends LabeledAction {
    public final JSONArray options;
    public final String text;

    @Override
    public final void accept(ElementVisitor elementVisitor) {
    }

    @Override
    public final String getLabel() {
        return this.text;
    }

    @Override
    public final String toString() {
        return TextAction.class.getSimpleName().concat("(\n");
    }

    public TextAction(JSONObject jSONObject, JSONArray jSONArray) throws JSONException {
        super(jSONObject);
        // getString throws JSONException when text is missing, so no action is built without a
        // label.
        this.text = jSONObject.getString("text");
        this.options = jSONArray;
    }
}
