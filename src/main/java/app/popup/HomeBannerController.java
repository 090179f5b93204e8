/*
 * Wires the home fragment's campaign banner and sport-lobby picture-in-picture views into the
 * static CampaignBanner and SportLobbyPipManager holders when the controller is constructed. If
 * the fragment binding has a campaign layout, the constructor stores it with the tracker, seeds
 * the section state and attaches the click handlers. A PIP layout is stored with the callbacks and
 * a touch listener. PopupActionAdapter kinds 0, 1 and 2 are registered as callbacks on the banner,
 * the PIP manager and AppConfig even when the layouts are missing. getOffsetHeight and showDelayed
 * later read that shared static state.
 */
package app.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jalvedor.TouchModeListener;
import app.campaign2.CampaignLayoutUpdater;
import app.campaign2.HomeClickHandler;
import app.ui.click.ClickAction;
import com.v9.app.domain.type.PopupLayoutType;
import com.v9.app.ui.home.HomeFragment;
import app.databinding2.CampaignBinding;
import app.databinding2.HomeBaseBinding;
import app.databinding2.SportLobbyPipBinding;
import app.dispatch3.SwitchDispatcher;
import app.campaign2.HomeFragmentHandler;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import app.ui.support.SingleClickKt;

import java.util.List;

public final class HomeBannerController implements KoinComponent {

    public final HomeFragment fragment;
    public final CampaignBanner bannerBinder;
    public final SportLobbyPipManager stageBinder;
    public final AppConfig campaignBinder;

    public HomeBannerController(HomeFragment parent, CampaignLayoutUpdater tracker, HomeClickHandler callbacks) {
        this.fragment = parent;
        this.bannerBinder = CampaignBanner.INSTANCE;
        this.stageBinder = SportLobbyPipManager.INSTANCE;
        this.campaignBinder = AppConfig.instance;
        HomeBaseBinding binding = parent.getBinding();
        CampaignBinding campaignLayout = binding != null ? binding.campaignBinding : null;
        if (campaignLayout != null) {
            CampaignBanner.binding = campaignLayout;
            CampaignBanner.tracker = tracker;
            // Seeds CampaignBanner.sectionStateOne with a one-element list holding
            // CampaignBanner.sectionStateTwo.
            List STATE_ONE = kotlin.collections.CollectionsKt.listOf(CampaignBanner.sectionStateTwo);
            CampaignBanner.sectionStateOne.update(STATE_ONE);
            CampaignBinding campaignBinding = CampaignBanner.binding;
            if (campaignBinding != null) {
                ConstraintLayout constraintLayout = campaignBinding.clTnC;
                // The T&C and Go areas get the same HomeFragmentHandler kind 14, so tapping either
                // one runs the same action.
                SingleClickKt.setOnSingleClickListener(constraintLayout, 500, null, new HomeFragmentHandler(parent, 14));
                ConstraintLayout constraintLayout2 = campaignBinding.clGo;
                SingleClickKt.setOnSingleClickListener(constraintLayout2, 500, null, new HomeFragmentHandler(parent, 14));
                ImageView imageView = campaignBinding.ivClose;
                SingleClickKt.setOnSingleClickListener(imageView, 500, null, (kotlin.jvm.functions.Function1) new SwitchDispatcher(13, campaignBinding));
                ClickAction clickAction = new ClickAction(25, campaignBinding);
                campaignBinding.getRoot().setOnClickListener(clickAction);
            }
        }
        // Static assignment, so constructing a new controller redirects the banner callback to the
        // newest instance.
        CampaignBanner.callback = new PopupActionAdapter(this, 0);
        HomeBaseBinding binding2 = parent.getBinding();
        SportLobbyPipBinding stageBinding = binding2 != null ? binding2.sportLobbyPipBinding : null;
        if (stageBinding != null) {
            SportLobbyPipManager.pipCallbacks = callbacks;
            SportLobbyPipManager.pipBinding = stageBinding;
            TouchModeListener touchListener = new TouchModeListener(4);
            stageBinding.clFloatingWindow.setOnTouchListener(touchListener);
        }
        SportLobbyPipManager.pipStateHolder = new PopupActionAdapter(this, 1);
        AppConfig.session = new PopupActionAdapter(this, 2);
    }

    public final int getOffsetHeight() {
        this.bannerBinder.getClass();
        float topOffset = 0;
        // the banner only takes space while it is shown in its initial state
        if (CampaignBanner.visible && CampaignBanner.initialState) {
            CampaignBinding campaignBinding = CampaignBanner.binding;
            float height = 0;
            if (campaignBinding != null) {
                View view = campaignBinding.getRoot();
                if (view != null) {
                    // A missing binding or root leaves height at 0. For example, a visible initial
                    // banner whose root is 120 px tall gives an offset of 120, and a hidden banner
                    // gives 0.
                    height = view.getHeight();
                }
            }
            topOffset += height;
        }
        this.campaignBinder.getClass();
        // The float total is truncated to int; AppConfig adds nothing to it.
        return (int) topOffset;
    }

    public final void showDelayed(boolean animate, boolean slide, boolean scroll, PopupLayoutType tab) {
        // Nothing is posted unless scroll is true. Otherwise animate, slide and tab are handed to
        // PopupLayoutRunnable, which runs 50 ms later on the main looper.
        if (scroll) {
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new PopupLayoutRunnable(tab, this, animate, slide), 50L);
        }
    }

    @Override
    public final Koin getKoin() {
        // Uses the globally started Koin instance; GlobalContext.get() throws if Koin has not been
        // started.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
