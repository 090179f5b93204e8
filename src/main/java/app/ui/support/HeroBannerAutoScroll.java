package app.ui.support;

import app.databinding2.HeroBannerBaseBinding;

import kotlin.jvm.internal.Ref;

/**
 * The hero banner's timed page turn: moves the pager to the page after the one shown (after the
 * last, back to the first) and records it as the current index.
 */
public final class HeroBannerAutoScroll implements Runnable {
    private final Ref.IntRef pageIndex;
    private final int pageCount;
    private final HeroBannerBaseBinding binding;

    public HeroBannerAutoScroll(Ref.IntRef pageIndex, int pageCount, HeroBannerBaseBinding binding) {
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.binding = binding;
    }

    @Override
    public void run() {
        int next = (this.binding.viewPager.getCurrentItem() + 1) % this.pageCount;
        this.pageIndex.element = next;
        this.binding.viewPager.setCurrentItem(next, true);
    }
}
