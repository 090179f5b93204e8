/*
 * Reads the optional "click" object of a JSON element into a metadata array and a typed list of
 * click actions, then reports which kind of action leads. The constructor maps each entry's "type"
 * to a LabeledAction subclass and gives publishText entries the shared metadata. Lists of two or
 * more are then sorted with ACTION_ORDER. hasAction scans the parsed list, and getPrimaryType
 * builds on it to name the element's main behaviour as "link", "button" or an empty string.
 */
package action;

import androidx.annotation.NonNull;

import app.actions.LabeledAction;
import app.actions.LocationAction;
import app.actions.RawAction;
import app.actions.TextAction;
import app.actions.UriAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ClickableOption extends TooltipAction {
    /** Publish-text actions come first when there are several (the SDK's ActionableElement orders them the same way). */
    public static final Comparator ACTION_ORDER = (lhs, rhs) -> lhs instanceof TextAction ? -1 : 0;
    /**
     * Raw "click.metadata" array, null when click or metadata is absent; every TextAction built
     * below receives it.
     */
    public JSONArray metadata;
    /**
     * Parsed LabeledAction items. Stays null when there is no click object or actions array, and
     * is set to null on any JSON error or unknown type.
     */
    public ArrayList actions;

    public ClickableOption(JSONObject json) throws JSONException {
        super(json);
        JSONObject clickObj = json.optJSONObject("click");
        if (clickObj != null) {
            this.metadata = clickObj.optJSONArray("metadata");
            JSONArray actionsArray = null;
            actionsArray = clickObj.optJSONArray("actions");
            if (actionsArray != null) {
                List<LabeledAction> actions2 = null;

                try {
                    actions2 = new ArrayList();
                    int index = 0;

                    // The loop is labelled so the default case can leave the for loop itself, not
                    // just the switch.
                    parsing:
                    for(int count = actionsArray.length(); index < count; ++index) {
                        JSONObject action = actionsArray.getJSONObject(index);
                        String actionType = action.getString("type");
                        LabeledAction clickAction = null;
                        switch(actionType) {
                            case "navigate":
                                clickAction = (LabeledAction)(new LocationAction(action));
                                break;

                            case "link":
                                clickAction = (LabeledAction)(new UriAction(action));
                                break;
                            case "publishText":
                                clickAction = (LabeledAction)(new TextAction(action, this.metadata));
                                break;
                            // Both types share one generic RawAction wrapper.
                            case "scheduleSlotList":
                            case "datePicker":
                                clickAction = (LabeledAction)(new RawAction(action));
                                break;
                            default:
                                // An unknown action type discards the whole list
                                actions2 = null;
                                break parsing;
                        }

                        actions2.add(clickAction);
                    }
                } catch (JSONException e) {
                    // A malformed entry, such as one missing "type" or one that is not an object,
                    // drops every action parsed so far, not just the bad one.
                    logging.Logger.warn("ActionParser", "parse: error parsing action. Return null " + e);
                    actions2 = null;
                }

                this.actions = (ArrayList) actions2;

                // Sorting is skipped for null, empty or one-item lists.
                if(this.actions != null && this.actions.size() > 1) {
                    Collections.sort( this.actions, ACTION_ORDER);
                }
            }
        }

    }

    /**
     * Returns true at the first item whose type equals actionType exactly; getPrimaryType calls it
     * only once actions is known to be non-empty.
     */
    public final boolean hasAction(@NonNull String actionType) {
        boolean result = false;
        int i = 0;

        for(int count = this.actions.size(); i < count; ++i) {
            LabeledAction action = (LabeledAction)this.actions.get(i);
            if (action.type.equals(actionType)) {
                result = true;
                break;
            }
        }

        return result;
    }

    @NonNull
    public final String getPrimaryType() {
        List actionList = this.actions;
        // Precedence: link or navigate gives "link", otherwise publishText gives "button", and
        // anything else gives "". Example: [publishText, datePicker] yields "button", and
        // [datePicker] alone yields "".
        if(actionList != null && actionList.size() > 0){
            String type = "link";
            if (!this.hasAction("link") && !this.hasAction("navigate")) {
                if (!this.hasAction("publishText")) {
                    return "";
                }
                type = "button";
            }
            return type;
        }

        return "";
    }
}
