/*
 * Abstract binding that keeps four views from a list layout: an image, a progress bar, a
 * RecyclerView and a title text view. A subclass maps them from its layout and passes them in to
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EventsByLeagueBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public EventsByLeagueBinding(Object _bindingComponent, View _root,
      ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView,
      AppCompatTextView titleText) {
    // A local field count of 0 means no observable fields are watched.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
