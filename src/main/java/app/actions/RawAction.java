/*
 * Wraps a JSON action whose whole object is kept in json for callers to read; its label and string
 * form are both empty.
 */
package app.actions;

import org.json.JSONException;
import org.json.JSONObject;

import visitor.ElementVisitor;

public final class RawAction extends LabeledAction {
    /**
     * Same object that was passed to Action's constructor.
     */
    public final JSONObject json;

    @Override
    public final void accept(ElementVisitor visitor) {
    }

    @Override
    public final String getLabel() {
        return "";
    }

    @Override
    public final String toString() {
        return "";
    }

    public RawAction(JSONObject jSONObject) throws JSONException {
        super(jSONObject);
        this.json = jSONObject;
    }
}
