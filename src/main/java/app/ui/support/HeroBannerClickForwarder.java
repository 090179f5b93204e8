package app.ui.support;

import common.EuroTabTypeDefaults;
import functions.ResultCallback;
import internal.LambdaBase;

/**
 * 将 Banner 点击转发给 HeroBannerPopup.onBannerClick。
 */
public final class HeroBannerClickForwarder extends LambdaBase implements ResultCallback {
    public static final HeroBannerClickForwarder INSTANCE;

    static {
        INSTANCE = new HeroBannerClickForwarder();
    }

    public HeroBannerClickForwarder() {
        super(1);
    }

    /**
     * Reads the static listener on every click, so a listener set later still receives clicks.
     * When the listener is null, the click does nothing.
     */
    @Override
    public final Object invoke(Object p1) {
        final ResultCallback currentBannerListener = HeroBannerPopup.onBannerClick;
        if (currentBannerListener != null) {
            currentBannerListener.invoke(p1);
        }

        return EuroTabTypeDefaults.INSTANCE;
    }
}
