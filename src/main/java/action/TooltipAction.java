/*
 * Adds an optional tooltip to Action; a missing "tooltip" key yields an empty string.
 */
package action;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TooltipAction extends Action {
  public final String tooltip;

  public TooltipAction(JSONObject json) throws JSONException {
    super(json);
    tooltip = json.optString("tooltip");
  }
}
