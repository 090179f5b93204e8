/*
 * Builds a location action from JSON, keeping latitude, longitude and an optional name as strings,
 * and labels it by name or, with no name, by its coordinates.
 */
package app.actions;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import visitor.ElementVisitor;

public final class LocationAction extends LabeledAction {
    public final String latitude;
    public final String longitude;
    public final String name;

    @Override
    public final void accept(ElementVisitor elementVisitor) {
    }

    @Override
    public final String getLabel() {
        // An empty or absent name gives the coordinates instead, e.g. la "52.1" and lo "4.3" give
        // "52.1 4.3".
        return TextUtils.isEmpty(this.name) ? this.latitude + " " + this.longitude : this.name;
    }

    @Override
    public final String toString() {
        return LocationAction.class.getSimpleName().concat("(\n");
    }

    public LocationAction(JSONObject jSONObject) throws JSONException {
        super(jSONObject);
        this.name = jSONObject.optString("name");
        this.longitude = jSONObject.getString("lo");
        this.latitude = jSONObject.getString("la");
    }
}
