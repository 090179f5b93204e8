/*
 * Abstract base that holds the parts of a hero banner: a ViewPager2, the CircleIndicator3 that
 * tracks its pages, and an image view. It observes no fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public abstract class HeroBannerBaseBinding extends ViewDataBinding {

    @NonNull
    public final CircleIndicator3 indicator;

    @NonNull
    public final AppCompatImageView ivGames;

    @NonNull
    public final ViewPager2 viewPager;

    public HeroBannerBaseBinding(Object _bindingComponent, View _root,
                                 @NonNull CircleIndicator3 indicator, @NonNull AppCompatImageView ivGames,
                                 @NonNull ViewPager2 viewPager) {
        // Zero local field slots, so this base registers no observed fields.
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.ivGames = ivGames;
        this.viewPager = viewPager;
    }


}
