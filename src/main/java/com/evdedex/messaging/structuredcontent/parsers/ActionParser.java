/*
 * Builds a list of actions from a JSON array, picking the action class from each entry's "type"
 * and keeping the array's order.
 */
package com.evdedex.messaging.structuredcontent.parsers;

import com.evdedex.infra.log.LPMobileLog;
import app.actions.LabeledAction;
import app.actions.LocationAction;
import app.actions.TextAction;
import app.actions.UriAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionParser {
    public static final String TAG = "ActionParser";

    public static List<LabeledAction> parse(JSONArray jsonArray, JSONArray metadata) {
        // A null array is logged and returns null, while an empty array returns an empty list.
        if (jsonArray == null) {
            LPMobileLog.w(TAG, "parse: empty json");
            return null;
        }
        try {
            List<LabeledAction> actions = new ArrayList<>();
            LabeledAction action;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String type = object.getString("type");
                switch (type) {
                    case "link":
                        action = new UriAction(object);
                        break;
                    case "publishText":
                        // Only publish-text actions receive the metadata.
                        action = new TextAction(object, metadata);
                        break;
                    case "navigate":
                        action = new LocationAction(object);
                        break;
                    default:
                        // An unknown type discards the whole result, not just that entry: an array
                        // holding a link entry followed by an entry of any other type returns
                        // null, even though the link action was already built.
                        return null;
                }
                actions.add(action);
            }
            return actions;
        } catch (JSONException e) {
            LPMobileLog.w(TAG, "parse: error parsing action. Return null");
            return null;
        }
    }


}
