/*
 * Base for layout elements that hold children. It reads the array under elementsKey, which is
 * "elements" unless a non-empty key is given, and parses each entry with ElementParser. Each
 * non-null result has its parent set to this group and is kept in array order. Entries the parser
 * returns null for are skipped, so elements can be shorter than the array; a missing array makes
 * the constructor throw JSONException.
 */
package ui.layout;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import action.Action;
import action.TooltipAction;
import com.evdedex.messaging.structuredcontent.parsers.ElementParser;

public abstract class ElementGroup extends TooltipAction {

    public final ArrayList elements;

    public String elementsKey;

    public ElementGroup(final String key, final JSONObject jSONObject) throws JSONException {
        super(jSONObject);
        this.elementsKey = "elements";
        if (!TextUtils.isEmpty(key)) {
            this.elementsKey = key;
        }
        this.elements = new ArrayList();
        final JSONArray jSONArray = jSONObject.getJSONArray(this.elementsKey);
        for (int i = 0; i < jSONArray.length(); i++) {
            final Action actionPlatformWrapper = ElementParser.parse(jSONArray.getJSONObject(i));
            if (actionPlatformWrapper != null) {
                actionPlatformWrapper.parent = this;
            }
            if (actionPlatformWrapper != null) {
                this.elements.add(actionPlatformWrapper);
            }
        }
    }
}
