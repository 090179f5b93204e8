/*
 * Binds the date picker screen's six views from an already inflated root. bind creates the
 * binding, and the constructor resolves each id through find. getRoot returns the same root that
 * was passed in.
 */
package datepickerbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdedex.lpdatepicker.calendar.views.LPDateRangeCalendarView;
import com.evdedex.lpdatepicker.ui.CustomButton;
import com.evdedex.lpdatepicker.ui.CustomTextView;
import com.selvenia.v9.R;

/**
 * View binding of layout activity_date_picker (the LP date picker).
 */
public final class DatePickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CustomTextView tvHeader;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final Spinner spMonth;
    @NonNull
    public final Spinner spYear;
    @NonNull
    public final LPDateRangeCalendarView calendar;
    @NonNull
    public final CustomButton btnConfirm;

    /**
     * The lookups run in field order. The first id that is missing throws, so no half-filled
     * binding is ever returned.
     */
    private DatePickerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tvHeader = find(rootView, R.id.tvHeader);
        this.imgClose = find(rootView, R.id.imgClose);
        this.spMonth = find(rootView, R.id.spMonth);
        this.spYear = find(rootView, R.id.spYear);
        this.calendar = find(rootView, R.id.calendar);
        this.btnConfirm = find(rootView, R.id.btnConfirm);
    }

    /**
     * Uses findViewById and throws NullPointerException with the missing id's resource name. A
     * layout without one of these views therefore fails at bind time, not on later use.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The caller must pass a root inflated from a layout that contains all six ids; otherwise this
     * call throws.
     */
    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
        return new DatePickerBinding(rootView);
    }
}
