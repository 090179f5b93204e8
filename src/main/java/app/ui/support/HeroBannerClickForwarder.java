/*
 * Stateless singleton function that passes its argument to whatever listener
 * HeroBannerPopup.onBannerClick holds at call time, and does nothing while that field is null.
 */
package app.ui.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 将 Banner 点击转发给 HeroBannerPopup.onBannerClick。
 */
public final class HeroBannerClickForwarder extends Lambda implements Function1 {
    public static final HeroBannerClickForwarder INSTANCE;

    static {
        INSTANCE = new HeroBannerClickForwarder();
    }

    public HeroBannerClickForwarder() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // Read on every call rather than captured, so a listener set or cleared after this
        // forwarder was handed out still takes effect.
        final Function1 currentBannerListener = HeroBannerPopup.onBannerClick;
        if (currentBannerListener != null) {
            currentBannerListener.invoke(p1);
        }

        return Unit.INSTANCE;
    }
}
