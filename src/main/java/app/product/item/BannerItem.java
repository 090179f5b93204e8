/*
 * Shows one promotional image as a Groupie list item, in one of two layouts chosen by the variant
 * passed at construction. getLayout and bind switch on the same variant, so layout 0 is always
 * bound through ImageOnlyBinding2 and every other value through ImageBinding. Both paths hand the
 * stored URL to SbkUtils.loadImage.
 */
package app.product.item;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

import app.databinding2.ImageBinding;
import app.databinding2.ImageOnlyBinding2;
import app.sbk.util.SbkUtils;

import app.util.Views;

import kotlin.jvm.internal.Intrinsics;

/**
 * Banner item for displaying a promotional banner image.
 * Variant 0 uses the product banner layout, any other variant the sport promo banner layout.
 */
public final class BannerItem extends com.xwray.groupie.databinding.BindableItem implements org.koin.core.component.KoinComponent {
    public final String bannerUrl;
    /**
     * 0 selects the product banner; every other value, including 1, selects the sport promo banner
     * and its binding.
     */
    public final int variant;

    @Override
    public int getLayout() {
        switch (this.variant) {
            case 0:
                return R.layout.item_product_banner;
            default:
                return R.layout.item_sport_promo_banner;
        }
    }

    @Override
    public void bind(ViewDataBinding viewBinding, int position) {
        switch (this.variant) {
            case 0:
                ImageOnlyBinding2 imageOnlyBinding2 = (ImageOnlyBinding2) viewBinding;
                Intrinsics.checkNotNullParameter(imageOnlyBinding2, "viewBinding");
                ImageView ivBanner = imageOnlyBinding2.imageView;
                Intrinsics.checkNotNullExpressionValue(ivBanner, "ivBanner");
                SbkUtils.loadImage(ivBanner, this.bannerUrl);
                return;
            default:
                ImageBinding imageBinding = (ImageBinding) viewBinding;
                Intrinsics.checkNotNullParameter(imageBinding, "viewBinding");
                AppCompatImageView ivPromoBanner = imageBinding.imageView;
                Intrinsics.checkNotNullExpressionValue(ivPromoBanner, "ivPromoBanner");
                // Only variant 1 can reach here with a null URL, because the constructor rejects
                // null for every other variant; an empty string is passed in its place.
                SbkUtils.loadImage(ivPromoBanner, this.bannerUrl == null ? "" : this.bannerUrl);
                return;
        }
    }

    @Override
    public org.koin.core.Koin getKoin() {
        // Both branches return the same global Koin instance, so the variant makes no difference
        // here.
        switch (this.variant) {
            case 0:
                return org.koin.core.context.GlobalContext.INSTANCE.get();
            default:
                return org.koin.core.context.GlobalContext.INSTANCE.get();
        }
    }

    public BannerItem(String bannerUrl, int variant) {
        this.variant = variant;
        // Intrinsics.checkNotNullParameter throws on null, so a null bannerUrl is accepted only
        // when variant is 1.
        if (variant != 1) {
            Intrinsics.checkNotNullParameter(bannerUrl, "bannerUrl");
        }
        this.bannerUrl = bannerUrl;
    }
}
