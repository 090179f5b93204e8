package action;

import androidx.annotation.NonNull;

import click.ClickAction;
import click.DatePickerAction;
import click.LinkAction;
import click.NavigateAction;
import com.evdedex.messaging.structuredcontent.model.actions.PublishTextAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sorting.SortComparator;

/**
 * Option whose "click" object supplies metadata and typed actions, sorted by ACTION_ORDER.
 */
public abstract class ClickableOption extends TooltipAction {
    public static final SortComparator ACTION_ORDER = new SortComparator(5);
    public JSONArray metadata;
    public ArrayList actions;

    public ClickableOption(JSONObject json) throws JSONException {
        super(json);
        JSONObject clickObj = json.optJSONObject("click");
        if (clickObj != null) {
            this.metadata = clickObj.optJSONArray("metadata");
            JSONArray actionsArray = null;
            actionsArray = clickObj.optJSONArray("actions");
            if (actionsArray != null) {
                // The list stays null when any element is malformed or of an unknown type, so
                // callers see either every action or none.
                List<ClickAction> actions2 = null;

                try {
                    actions2 = new ArrayList();
                    int index = 0;

                    parsing:
                    for(int count = actionsArray.length(); index < count; ++index) {
                        JSONObject action = actionsArray.getJSONObject(index);
                        String actionType = action.getString("type");
                        ClickAction clickAction = null;
                        switch(actionType) {
                            case "navigate":
                                clickAction = (ClickAction)(new NavigateAction(action));
                                break;

                            case "link":
                                clickAction = (ClickAction)(new LinkAction(action));
                                break;
                            case "publishText":
                                // Only publishText actions receive the click metadata.
                                clickAction = (ClickAction)(new PublishTextAction(action, this.metadata));
                                break;
                            // scheduleSlotList and datePicker share one action class.
                            case "scheduleSlotList":
                            case "datePicker":
                                clickAction = (ClickAction)(new DatePickerAction(action));
                                break;
                            default:
                                // An unknown action type discards the whole list
                                actions2 = null;
                                break parsing;
                        }

                        actions2.add(clickAction);
                    }
                } catch (JSONException e) {
                    logging.Logger.warn("ActionParser", "parse: error parsing action. Return null " + e);
                    actions2 = null;
                }

                this.actions = (ArrayList) actions2;

                // Sorts only when there are two or more actions.
                if(this.actions != null && this.actions.size() > 1) {
                    Collections.sort( this.actions, ACTION_ORDER);
                }
            }
        }

    }

    /**
     * Throws a NullPointerException if actions is null; callers check it first.
     */
    public final boolean hasAction(@NonNull String actionType) {
        boolean result = false;
        int i = 0;

        for(int count = this.actions.size(); i < count; ++i) {
            ClickAction action = (ClickAction)this.actions.get(i);
            if (action.type.equals(actionType)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Returns "link" when there is any link or navigate action, "button" for publishText only, and
     * "" otherwise or when there are no actions.
     */
    @NonNull
    public final String getPrimaryType() {
        List actionList = this.actions;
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
