/*
 * Clickable map-location element whose coordinates are parsed from the "la" and "lo" string
 * values. accept dispatches to the visitor's overload for this type.
 */
package app.richcontent;

import androidx.annotation.NonNull;

import action.ClickableOption;
import visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationElement extends ClickableOption {
    public final float latitude;
    public final float longitude;

    public LocationElement(JSONObject objectBlob) throws JSONException {
        super(objectBlob);

        String latitudeStr = objectBlob.getString("la");
        String longitudeStr = objectBlob.getString("lo");

        // Non-numeric text throws NumberFormatException, which is unchecked and not a
        // JSONException. Float holds only about seven significant digits, so "51.5074456" is
        // rounded.
        latitude = Float.parseFloat(latitudeStr);
        longitude = Float.parseFloat(longitudeStr);
    }

    @Override
    public final void accept(@NonNull ElementVisitor visitor) {
        visitor.visit(this);
    }

    @NonNull
    @Override
    public final String toString() {
        String toString = "";
        String className = LocationElement.class.getSimpleName();
        toString += className + " - " + latitude + " : " + longitude + " \n";
        return toString;
    }
}
