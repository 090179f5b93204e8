/*
 * Abstract holder that exposes a LinearLayoutCompat and three V9TextViews as final fields for
 * subclasses, with no observable fields tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class SummaryTextBinding extends ViewDataBinding {
   public final LinearLayoutCompat summaryLayout;
   public final V9TextView subtitleText;
   public final V9TextView titleText;
   public final V9TextView valueText;

   /**
    * Parameters run title, subtitle, value, while the fields are declared subtitle, title, value.
    * Each is assigned by name, so callers must follow the parameter order.
    */
   public SummaryTextBinding(Object bindingComponent, View root, LinearLayoutCompat summaryLayout, V9TextView titleText, V9TextView subtitleText, V9TextView valueText) {
      super(bindingComponent, root, 0);
      this.summaryLayout = summaryLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
   }
}
