/*
 * Holds a sport lobby chip's views: two icons, a Lottie animation, a title and a filter count.
 * They are set once through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding SportLobbyBinding: the views it hands up, named by their ids. */
public abstract class ViewBindingBaseSeven extends ViewDataBinding {
    public final ImageView ivIcon;
    public final ImageView ivSportLobbyIcon;
    /**
     * lottieLike is a LottieAnimationView, so it is driven through the Lottie animation API rather
     * than by swapping images.
     */
    public final LottieAnimationView lottieLike;
    public final V9TextView tvChipTitle;
    public final V9TextView tvFilterCount;

    protected ViewBindingBaseSeven(Object bindingComponent, View root, ImageView ivIcon, ImageView ivSportLobbyIcon, LottieAnimationView lottieLike, V9TextView tvChipTitle, V9TextView tvFilterCount) {
        // Passing 0 registers no observable variables.
        super(bindingComponent, root, 0);
        this.ivIcon = ivIcon;
        this.ivSportLobbyIcon = ivSportLobbyIcon;
        this.lottieLike = lottieLike;
        this.tvChipTitle = tvChipTitle;
        this.tvFilterCount = tvFilterCount;
    }
}
