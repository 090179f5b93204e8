/*
 * Abstract base that exposes a progress bar with title and subtitle texts as non-null fields,
 * assigned once by the constructor; the 0 passed to ViewDataBinding means no observable fields are
 * tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class ProgressTextBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final V9TextView subtitleText;

  @NonNull
  public final V9TextView titleText;

  public ProgressTextBinding(Object _bindingComponent, View _root, ProgressBar progressBar,
      V9TextView subtitleText, V9TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
