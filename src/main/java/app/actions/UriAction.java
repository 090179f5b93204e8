/*
 * Builds a link action from JSON holding a uri and an optional name, labeled by the name or, when
 * it is empty, by the uri itself.
 */
package app.actions;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import visitor.ElementVisitor;

public final class UriAction extends LabeledAction {
    public final String name;
    public final String uri;

    @Override
    public final void accept(ElementVisitor elementVisitor) {
    }

    @Override
    public final String getLabel() {
        return TextUtils.isEmpty(this.name) ? this.uri : this.name;
    }

    @Override
    public final String toString() {
        return "" + UriAction.class.getSimpleName().concat("(\n");
    }

    public UriAction(JSONObject jSONObject) throws JSONException {
        super(jSONObject);
        // Android-specific values take precedence over the top-level ones
        JSONObject optJSONObject = jSONObject.optJSONObject("android");
        String str;
        if (optJSONObject != null) {
            // uri is required in whichever object is read; if an android object exists but lacks
            // uri, getString throws rather than falling back to the top level.
            this.uri = optJSONObject.getString("uri");
            str = optJSONObject.optString("name");
        } else {
            this.uri = jSONObject.getString("uri");
            str = jSONObject.optString("name");
        }
        this.name = str;
    }
}
