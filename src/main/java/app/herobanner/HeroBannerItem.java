/*
 * List item that shows one hero banner image and forwards taps. bind loads the banner URL into the
 * image view with a rounded placeholder. It then attaches a click listener that passes the stored
 * banner to the function held in koinScope. The layout comes from getLayout, and getKoin returns
 * the global Koin instance.
 */
package app.herobanner;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ImageBinding2;
import image.ImageLoading;
import app.ui.support.HeroBannerClickForwarder;
import kotlin.jvm.internal.Intrinsics;

import com.v9.app.data.services.model.response.herobanner.GetHeroBannerResponse;
import com.selvenia.v9.R;

import com.xwray.groupie.databinding.BindableItem;

import kotlin.jvm.functions.Function1;

import org.koin.core.context.GlobalContext;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

public final class HeroBannerItem extends BindableItem<ViewDataBinding> implements KoinComponent {
    public static final int VIEW_TYPE = 0;
    public final GetHeroBannerResponse.HeroBanner heroBanner;
    /**
     * Set in the constructor to the shared HeroBannerClickForwarder instance, and invoked with
     * this item's banner on each tap.
     */
    public final Function1 koinScope;

    public HeroBannerItem(GetHeroBannerResponse.HeroBanner heroBanner) {
        super();
        this.heroBanner = heroBanner;
        this.koinScope = HeroBannerClickForwarder.INSTANCE;
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public int getLayout() {
        return R.layout.item_splash_hero_banner;
    }

    @Override
    public void bind(ViewDataBinding viewBinding, int position) {
        // The cast runs before the null check, so a binding of the wrong type fails with
        // ClassCastException rather than a null-parameter error.
        ImageBinding2 binding = (ImageBinding2) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        ImageView imageView = binding.imageView;
        GetHeroBannerResponse.HeroBanner banner = this.heroBanner;
        // No image is requested when the banner or its URL is null, and the image view is then
        // left as it is.
        if (banner != null) {
            String bannerUrl = banner.getBannerUrl();
            if (bannerUrl != null) {
                Intrinsics.checkNotNullExpressionValue(imageView, "ivHeroBanner");
                ImageLoading.loadImageWithPlaceholder(imageView, bannerUrl, R.drawable.bg_rounded_placeholder);
            }
        }

        // The listener is set outside the null checks, so the banner view is clickable even when
        // no image was loaded.
        // A tap hands the banner to the popup's banner listener.
        imageView.setOnClickListener(v -> this.koinScope.invoke(this.heroBanner));
    }
}
