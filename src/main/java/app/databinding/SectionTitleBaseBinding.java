/*
 * Holds the one N8TextView of a section title layout, set once by a subclass; ViewDataBinding is
 * told there are no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.n8.sbk.view.common.N8TextView;

public abstract class SectionTitleBaseBinding extends ViewDataBinding {
  public final N8TextView sectionTitle;

  public SectionTitleBaseBinding(Object _bindingComponent, View _root, N8TextView sectionTitle) {
    super(_bindingComponent, _root, 0);
    this.sectionTitle = sectionTitle;
  }
}
