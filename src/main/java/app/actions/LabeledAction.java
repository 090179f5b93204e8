/*
 * Base for actions built from JSON that also give a display label through getLabel.
 */
package app.actions;

import org.json.JSONException;
import org.json.JSONObject;

import action.Action;

public abstract class LabeledAction extends Action {
    public LabeledAction(JSONObject ov) throws JSONException {
        super(ov);
    }

    public abstract String getLabel();
}
