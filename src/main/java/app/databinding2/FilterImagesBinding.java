/*
 * Abstract binding base that keeps one FilterView and two image views, and reports no observable
 * fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.FilterView;

public abstract class FilterImagesBinding extends ViewDataBinding {

    public final FilterView filterView;
    public final AppCompatImageView image1;
    public final AppCompatImageView image2;

    /**
     * Stores the three views exactly as given; the subclass chooses which mapped slot goes into
     * each parameter.
     */
    public FilterImagesBinding(Object bindingComponent, View view, FilterView filterView, AppCompatImageView image1, AppCompatImageView image2) {
        super(bindingComponent, view, 0);
        this.filterView = filterView;
        this.image1 = image1;
        this.image2 = image2;
    }
}
