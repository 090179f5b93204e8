/*
 * Base for elements that carry an optional click block. The JSON constructor reads the click
 * metadata and actions, then reorders the action list so publish-text actions come first.
 */
package com.evdedex.messaging.structuredcontent.model.elements;

import com.evdedex.messaging.structuredcontent.model.actions.BaseAction;
import com.evdedex.messaging.structuredcontent.model.actions.PublishTextAction;
import com.evdedex.messaging.structuredcontent.parsers.ActionParser;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActionableElement extends SimpleElement {
    public static final String TAG = "ActionableElement";

    protected List<BaseAction> mActionList;
    protected JSONArray mMetadata;

    /**
     * Elements built from an id alone skip click parsing, so getActions and getMetadata return
     * null.
     */
    public ActionableElement(String id) {
        super(id);
    }

    public ActionableElement(JSONObject object) throws JSONException {
        super(object);
        parseClick(object);
    }

    protected void parseClick(JSONObject jsonObject) {
        JSONObject click = jsonObject.optJSONObject("click");
        if (click == null) return;
        // Metadata must be read before parseActions runs, because the parser receives it for the
        // actions.
        mMetadata = click.optJSONArray("metadata");
        parseActions(click);
    }

    protected void parseActions(JSONObject click) {
        JSONArray actions = click.optJSONArray("actions");
        if (actions == null) return;
        // ActionParser returns null for an unknown type or a malformed entry, so a single bad
        // action leaves mActionList null.
        List<BaseAction> actionList = ActionParser.parse(actions, mMetadata);
        mActionList = actionList;
        if (actionList != null && actionList.size() > 1) {
            Collections.sort(mActionList, comparator);
        }
    }

    //PublishText actions will be ordered first if there are multiple actions
    private static Comparator<BaseAction> comparator = new Comparator<BaseAction>() {
        @Override
        public int compare(BaseAction lhs, BaseAction rhs) {
            // Returns -1 whenever the left side is a PublishTextAction and 0 otherwise, which is
            // what moves publish-text actions ahead of the others.
            if (lhs instanceof PublishTextAction) return -1;
            return 0;
        }
    };

    public List<BaseAction> getActions() {
        return mActionList;
    }

    public JSONArray getMetadata() {
        return mMetadata;
    }
}
