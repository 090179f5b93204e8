/*
 * Abstract binding base that keeps one V9TextView caption as a final field and passes zero
 * observed local fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class CaptionBaseBinding extends ViewDataBinding {
  public final V9TextView captionView;

  public CaptionBaseBinding(Object _bindingComponent, View _root,
      V9TextView captionView) {
    super(_bindingComponent, _root, 0);
    this.captionView = captionView;
  }
}
