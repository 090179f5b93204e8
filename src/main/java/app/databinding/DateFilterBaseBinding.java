/*
 * Abstract binding that keeps three text views of a date filter layout as final fields set once in
 * the constructor; passing 0 to ViewDataBinding tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DateFilterBaseBinding extends ViewDataBinding {
    public final AppCompatTextView tvAll;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvDay;

    public DateFilterBaseBinding(Object _bindingComponent, View _root, AppCompatTextView tvAll,
            AppCompatTextView tvDate, AppCompatTextView tvDay) {
        super(_bindingComponent, _root, 0);
        this.tvAll = tvAll;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
    }
}
