package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding ExpandableItemBinding: the views it hands up, named by their ids. */
public abstract class ExpandableBaseBinding extends ViewDataBinding {
    public final ImageView ivArrow;
    public final LottieAnimationView lavLoading;
    public final V9TextView tvTitle;
    public final View vExpand;

    protected ExpandableBaseBinding(Object bindingComponent, View root, ImageView ivArrow, LottieAnimationView lavLoading, V9TextView tvTitle, View vExpand) {
        super(bindingComponent, root, 0);
        this.ivArrow = ivArrow;
        this.lavLoading = lavLoading;
        this.tvTitle = tvTitle;
        this.vExpand = vExpand;
    }
}
