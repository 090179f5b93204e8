/*
 * Abstract binding base that keeps four V9TextViews as final fields for subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class QuadTextBaseBinding extends ViewDataBinding {
  public final V9TextView secondaryText;

  public final V9TextView tertiaryText;

  public final V9TextView footnoteText;

  public final V9TextView primaryText;

  public QuadTextBaseBinding(Object _bindingComponent, View _root,
      V9TextView primaryText, V9TextView secondaryText, V9TextView tertiaryText,
      V9TextView footnoteText) {
    // Callers must follow the parameter order primary, secondary, tertiary, footnote, which is not
    // the field declaration order; no local fields are observed.
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.footnoteText = footnoteText;
  }
}
