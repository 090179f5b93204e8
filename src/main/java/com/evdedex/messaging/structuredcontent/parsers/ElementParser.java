/*
 * Turns structured-content JSON into element models and tests whether a layout has no children.
 * Both methods need a non-null object, because calling getString on null throws
 * NullPointerException, which neither method catches.
 */
package com.evdedex.messaging.structuredcontent.parsers;

import com.evdedex.infra.log.LPMobileLog;
import action.Action;
import app.richcontent.ActionElement;
import app.richcontent.ImageElement;
import app.richcontent.LocationElement;
import app.richcontent.TextElement;
import ui.layout.CarouselElement;
import ui.layout.ContainerElement;
import ui.layout.QuickRepliesElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElementParser {
    public static final String TAG = "ElementParser";

    /**
     * Maps an element's "type" to its model class. "vertical" and "horizontal" both become
     * ContainerElement. Returns null for an unknown type, or when the element or any nested element
     * it builds throws JSONException.
     */
    public static Action parse(JSONObject jsonObject) {
        try {
            Action element;
            // getString throws JSONException on a missing "type", so the switch always receives a
            // non-null string and a missing type ends in the catch.
            switch (jsonObject.getString("type")) {
                case "image":
                    element = new ImageElement(jsonObject);
                    break;
                case "text":
                    element = new TextElement(jsonObject);
                    break;
                case "vertical":
                case "horizontal":
                    // ContainerElement receives the whole object, including the "type" that
                    // distinguishes vertical from horizontal.
                    element = new ContainerElement(jsonObject);
                    break;
                case "map":
                    element = new LocationElement(jsonObject);
                    break;
                case "button":
                    element = new ActionElement(jsonObject);
                    break;
                case "quickReplies":
                    element = new QuickRepliesElement(jsonObject);
                    break;
                case "carousel":
                    element = new CarouselElement(jsonObject);
                    break;
                default:
                    return null;
            }
            return element;
        } catch (JSONException e) {
            LPMobileLog.w(TAG, "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: " + jsonObject);
            return null;
        }


    }


    /**
     * Returns true only for a vertical or horizontal layout whose "elements" array has length 0;
     * any other type, and any layout with children, gives false.
     */
    public static boolean isStructuredContentEmpty(JSONObject jsonObject) {
        try {
            String type = jsonObject.getString("type");
            if (("vertical".equals(type)
                    || "horizontal".equals(type))) {
                // A layout with no "elements" key, or with a non-array value there, throws
                // JSONException and so reports false rather than empty.
                JSONArray elements = jsonObject.getJSONArray("elements");
                return elements.length() == 0;
            }
        } catch (JSONException e) {
            LPMobileLog.w(TAG, "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: " + jsonObject);
            return false;
        }
        // Reached for every type other than vertical or horizontal.
        return false;
    }
}
