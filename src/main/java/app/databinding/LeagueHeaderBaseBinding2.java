/*
 * Abstract base binding whose five constructors differ only in their third argument, which each
 * one discards; all pass 0 to ViewDataBinding, so no observable fields are tracked and no views
 * are kept as fields, and any overload gives the same result.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.misc.CommonUtils2;

public abstract class LeagueHeaderBaseBinding2 extends ViewDataBinding {

  public LeagueHeaderBaseBinding2(Object _bindingComponent, View _root,
      CommonUtils2 comm) {
    super(_bindingComponent, _root, 0);
  }

  // the int argument is ignored
  public LeagueHeaderBaseBinding2(Object _bindingComponent, View _root, int x) {
    super(_bindingComponent, _root, 0);
  }

  public LeagueHeaderBaseBinding2(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public LeagueHeaderBaseBinding2(Object _bindingComponent, View _root,
      BindingBase _bindingBase) {
    super(_bindingComponent, _root, 0);
  }

  public LeagueHeaderBaseBinding2(Object _bindingComponent, View _root, Object value) {
    super(_bindingComponent, _root, 0);
  }
}
