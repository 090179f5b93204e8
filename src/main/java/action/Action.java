package action;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import visitor.ElementVisitor;

/**
 * Base class for actions read from JSON.
 */
public abstract class Action {
  public final String type;

  /**
   * Every flag starts true until setFlags changes it.
   */
  public boolean enabled   = true;
  public boolean visible  = true;
  public boolean required = true;
  public boolean clickable  = true;

  public Action nextAction;
  /** The group (layout element) this element was read into, or null at the top level. */
  public Action parent;


  /**
   * A missing "type" throws JSONException, so every action has a type.
   */
  public Action(JSONObject json) throws JSONException {
    type = json.getString("type");
  }

  @NonNull
  @Override
  public abstract String toString();

  public abstract void accept(ElementVisitor visitor);

  public final void setFlags( boolean enabled, boolean   visible, boolean required, boolean clickable) {
    this.enabled = enabled;
    this.visible = visible;
    this.required = required;
    this.clickable = clickable;
  }

}
