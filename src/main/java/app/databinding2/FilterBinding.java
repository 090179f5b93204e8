/*
 * Abstract base that stores a FilterView passed in by a subclass and declares no observed local
 * fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.FilterView;

public abstract class FilterBinding extends ViewDataBinding {

    public final FilterView filterView;

    public FilterBinding(Object obj, View vie, FilterView filterview) {
        super(obj, vie, 0);
        filterView = filterview;
    }
}
