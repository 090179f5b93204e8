/*
 * Holds the campaign banner's state in one process-wide singleton whose static fields keep the
 * binding, the current campaign, its config and the show/hide flags. reset hides the banner and
 * clears the campaign, and setVisible moves between shown and hidden only while a campaign is
 * loaded. animateVisibility does the view work and slides the root in from below on show.
 * applyVisibilityFlags$default picks which banner sections are visible from a bit mask. Because
 * all state is static, every caller shares one banner, and nothing on screen changes until binding
 * is set.
 */
package app.popup;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding2.CampaignBinding;
import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.response.campaign.CampaignConfigJsonResponse;
import com.v9.app.data.services.model.response.campaign.GetCampaignResponse;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Section;
import app.campaign2.CampaignLayoutUpdater;
import kotlin.jvm.functions.Function3;
import org.koin.core.context.GlobalContext;

public final class CampaignBanner implements org.koin.core.component.KoinComponent {

    public final static CampaignBanner INSTANCE = new CampaignBanner();
    /**
     * reset calls this with three false values; when it is null, nothing is notified.
     */
    public static Function3 callback;
    /**
     * Records what setVisible last asked for; the root view can disagree with it, and setVisible
     * checks for that.
     */
    public static boolean visible;
    public static CampaignLayoutUpdater tracker;
    public static GetCampaignResponse campaign;
    public static CampaignConfigJsonResponse campaignConfig;
    public static CampaignBinding binding;
    public final static GroupieAdapter sectionStateOne = new GroupieAdapter();
    public final static Section sectionStateTwo = new Section();
    public static boolean initialState = true;
    /**
     * reset ends any running instance and clears this field.
     */
    public static ObjectAnimator slideAnimator;

    private CampaignBanner() {
    }

    /**
     * The flags are cleared and the listener told before the view work. After
     * animateVisibility(false) hides the root, its translationY is set back to 0. Clearing
     * campaign last makes later setVisible calls do nothing until a new campaign is set.
     */
    public final void reset() {
        visible = false;
        initialState = true;
        Function3 cb = callback;
        if (cb != null) {
            cb.invoke(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
        }
        ObjectAnimator objectAnimator = slideAnimator;
        if (objectAnimator != null) {
            objectAnimator.end();
        }
        slideAnimator = null;
        animateVisibility(false);
        CampaignBinding campaignBinding = binding;
        View rootView = campaignBinding != null ? campaignBinding.getRoot() : null;
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
            rootView.setTranslationY(0.0f);
        }
        campaign = null;
    }

    /**
     * Ignored while no campaign is loaded. A show request with visible already true returns early
     * unless the root exists and is not VISIBLE, so a view hidden elsewhere is shown again. A hide
     * request always runs, even when the banner is already hidden.
     */
    public static void setVisible(boolean value) {
        if (campaign == null) {
            return;
        }
        if (value) {
            boolean isHidden = false;
            if (visible) {
                CampaignBinding campaignBinding = binding;
                View rootView = campaignBinding != null ? campaignBinding.getRoot() : null;
                if (rootView != null && rootView.getVisibility() != View.VISIBLE) {
                    isHidden = true;
                }
                // Already shown and still on screen
                if (!isHidden) {
                    return;
                }
            }
            animateVisibility(true);
            visible = true;
            return;
        }
        animateVisibility(false);
        visible = false;
    }

    public static void animateVisibility(boolean shouldShow) {
        CampaignBinding campaignBinding = binding;
        final View rootView = campaignBinding != null ? campaignBinding.getRoot() : null;
        if (rootView == null) {
            return;
        }
        // Hiding is immediate: the root goes GONE, and only a show animates.
        rootView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        rootView.clearAnimation();
        if (shouldShow) {
            // An unmeasured view with height 0 has no distance to slide, so the work is handed to
            // a LayoutChangeListener to run once layout happens.
            if (rootView.getMeasuredHeight() == 0) {
                rootView.addOnLayoutChangeListener(new LayoutChangeListener(0));
                return;
            } else {
                // Starts three view heights below its place and slides up over 500 ms; a 120 px
                // banner starts 360 px down.
                rootView.setTranslationY(rootView.getMeasuredHeight() * 3.0f);
                rootView.animate().translationY(0.0f).setDuration(500L).start();
                return;
            }
        }
    }

    /**
     * Each mask bit overrides one input. Bit 1 forces showTnC true, and bits 16, 32, 64 and 128
     * force showGo, showGrabs, showStartingIn and showInfoFinish false. showCampaignInfo and
     * showNextSchedule come only from bits 4 and 8. For example, mask 24 hides Go, shows the next
     * schedule and hides the campaign info.
     */
    public static void applyVisibilityFlags$default(boolean showTnC, boolean showGo, boolean showGrabs, boolean showStartingIn, boolean showInfoFinish, int mask) {
        if ((mask & 1) != 0) {
            showTnC = true;
        }
        boolean showCampaignInfo = (mask & 4) != 0;
        boolean showNextSchedule = (mask & 8) != 0;
        if ((mask & 16) != 0) {
            showGo = false;
        }
        if ((mask & 32) != 0) {
            showGrabs = false;
        }
        if ((mask & 64) != 0) {
            showStartingIn = false;
        }
        if ((mask & 128) != 0) {
            showInfoFinish = false;
        }
        // With no binding attached nothing is changed; otherwise each flag drives its own section.
        CampaignBinding campaignBinding = binding;
        if (campaignBinding != null) {
            ConstraintLayout clGo = campaignBinding.clGo;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clGo, "clGo");
            app.util.Views.showIf(clGo, showGo);
            ConstraintLayout clTnC = campaignBinding.clTnC;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clTnC, "clTnC");
            app.util.Views.showIf(clTnC, showTnC);
            LinearLayoutCompat tvGrabs = campaignBinding.tvGrabs;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvGrabs, "tvGrabs");
            app.util.Views.showIf(tvGrabs, showGrabs);
            LinearLayoutCompat tvStartingIn = campaignBinding.countDownContainer;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvStartingIn, "tvStartingIn");
            app.util.Views.showIf(tvStartingIn, showStartingIn);
            ConstraintLayout clCampaignInfo = campaignBinding.clCampaignInfo;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clCampaignInfo, "clCampaignInfo");
            app.util.Views.showIf(clCampaignInfo, showCampaignInfo);
            V9TextView tvNextSchedule = campaignBinding.tvNextSchedule;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvNextSchedule, "tvNextSchedule");
            app.util.Views.showIf(tvNextSchedule, showNextSchedule);
            ConstraintLayout clCampaignInfoFinish = campaignBinding.clCampaignInfoFinish;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clCampaignInfoFinish, "clCampaignInfoFinish");
            app.util.Views.showIf(clCampaignInfoFinish, showInfoFinish);
        }
    }

    /**
     * Looks up the Koin instance in GlobalContext on each call, so Koin must be started before
     * anything here resolves through it.
     */
    @Override
    public final org.koin.core.Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
