/*
 * Drives banner auto-advance. Each page change cancels all pending work on HeroBannerPopup's
 * shared handler and, unless the popup is paused, schedules a HeroBannerAutoScroll after the
 * selected banner's own duration. The index holder, page count and binding are only passed through
 * to that task.
 */
package app.ui.support;

import android.os.Handler;

import com.v9.app.data.services.model.response.herobanner.GetHeroBannerResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.databinding2.HeroBannerBaseBinding;

import kotlin.jvm.internal.Ref;

import androidx.viewpager2.widget.ViewPager2;


public final class HeroBannerPageListener extends ViewPager2.OnPageChangeCallback {
    public final List banners;
    public final Ref.IntRef autoScrollTask;
    public final int pageCount;
    public final HeroBannerBaseBinding binding;

    public HeroBannerPageListener(final List banners, final Ref.IntRef autoScrollTask, final int pageCount, final HeroBannerBaseBinding binding) {
        super();
        this.banners = banners;
        this.autoScrollTask = autoScrollTask;
        this.pageCount = pageCount;
        this.binding = binding;
    }

    @Override
    public final void onPageSelected(int position) {
        final Handler handler = HeroBannerPopup.handler;
        // A null token removes every pending callback and message on the handler, so an advance
        // queued for the previous page cannot fire after a swipe or timed move.
        handler.removeCallbacksAndMessages(null);
        // getOrNull returns null for a position outside the list, and then nothing is scheduled.
        final GetHeroBannerResponse.HeroBanner banner = (GetHeroBannerResponse.HeroBanner) CollectionsKt.getOrNull(banners, position);
        if (!HeroBannerPopup.paused && banner != null) {
            // The duration is multiplied by 1000 and used as milliseconds, so it is read as
            // seconds: a duration of 5 waits 5000 ms.
            handler.postDelayed(new HeroBannerAutoScroll(autoScrollTask, pageCount, binding), banner.getDuration() * 1000);
        }
    }
}
