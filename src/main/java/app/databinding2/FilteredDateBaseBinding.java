/*
 * Abstract base that holds the calendar icon and the filtered-date text view of a date-filter
 * layout, with no observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class FilteredDateBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCalendar;

    @NonNull
    public final V9TextView tvFilteredDate;

    public FilteredDateBaseBinding(Object _bindingComponent, View _root,
                                   @NonNull ImageView ivCalendar, @NonNull V9TextView tvFilteredDate) {
        // Zero local field slots, so this binding observes nothing.
        super(_bindingComponent, _root, 0);
        this.ivCalendar = ivCalendar;
        this.tvFilteredDate = tvFilteredDate;
    }


}
