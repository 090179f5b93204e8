/*
 * Applies an ApiResult carrying a GetCampaignResponse to the home screen's campaign banner. On
 * success with data and a loaded campaign config, it picks the asset set for the detected language
 * and stores the campaign and config on the CampaignBanner singleton. If the banner's binding
 * exists, it then fills texts, colours and images, and switches per-stage views by the case number
 * that CampaignStageSwitchMap gives for the campaign stage. It then shows the banner only when the
 * current navigation page is home-level. Every result, including failures and empty data, ends
 * with the fragment refreshing its popups.
 */
package app.campaign2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.BaseFragment;
import app.databinding2.CampaignBinding;
import app.misc.CommonUtils2;
import app.popup.CampaignBanner;
import app.popup.CampaignStageSwitchMap;
import app.sbk.util.SbkUtils;
import kotlin.jvm.internal.Intrinsics;
import app.bankaccount.form.ReferralItem;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;
import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.response.campaign.AssetSetting;
import com.v9.app.data.services.model.response.campaign.CampaignConfigJsonResponse;
import com.v9.app.data.services.model.response.campaign.GetCampaignResponse;
import com.v9.app.domain.type.CampaignStageType;
import com.v9.app.ui.home.HomeFragment;
import com.selvenia.v9.R;

public final class CampaignResultHandler extends Lambda implements Function1 {
    /**
     * Supplies the view model for config and language, the current navigation page for final
     * visibility, and the popup refresh run on each call.
     */
    public final HomeFragment fragment;

    public CampaignResultHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object arg) {
        // An argument that is not an ApiResult throws ClassCastException here. A null argument, or
        // any result other than Success, skips straight to refreshPopups.
        ApiResult value = (ApiResult) arg;
        boolean z10 = value instanceof ApiResult.Success;
        HomeFragment baseFragment = this.fragment;
        if (z10) {
            // getData may be null, in which case neither CampaignBanner nor the banner views are
            // touched.
            GetCampaignResponse data = (GetCampaignResponse) ((ApiResult.Success) value).getData();
            if (data != null) {
                CampaignViewModel viewModel = baseFragment.getViewModel();
                // The config is read straight from the use case's field; while it is null, the
                // whole banner update is skipped even though campaign data arrived.
                CampaignConfigJsonResponse campaignConfigJsonResponse = viewModel.campaignUseCase.campaignConfig;
                if (campaignConfigJsonResponse != null) {
                    AssetSetting firstSetting;
                    // Language ordinal: 0 = English, 1 = Vietnamese, 2 = Thai
                    switch (viewModel.languageUseCase.detectLanguage().ordinal()) {
                        case 0:
                            firstSetting = campaignConfigJsonResponse.getAssetsEnGb();
                            break;
                        case 1:
                            firstSetting = campaignConfigJsonResponse.getAssetsViVn();
                            break;
                        case 2:
                            firstSetting = campaignConfigJsonResponse.getAssetsThTh();
                            break;
                        default:
                            // Reached only if the language enum has an ordinal beyond the three
                            // mapped here; the exception leaves invoke, so refreshPopups is not
                            // called.
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The chosen set is cached on the config object, so every later
                    // getLocalizedAssetSetting call in this method returns the current language's
                    // assets.
                    campaignConfigJsonResponse.setLocalizedAssetSetting(firstSetting);
                } else {
                    campaignConfigJsonResponse = null;
                }
                if (campaignConfigJsonResponse != null) {
                    CampaignBanner campaignBannerInstance = CampaignBanner.INSTANCE;
                    // Stored before the binding check, so campaign and config are kept on the
                    // singleton even when no banner view is bound yet.
                    CampaignBanner.campaign = data;
                    CampaignBanner.campaignConfig = campaignConfigJsonResponse;
                    CampaignBinding campaignBinding = CampaignBanner.binding;
                    // With no bound view, texts, images and stage views are skipped, but the
                    // visibility call at the end still runs.
                    if (campaignBinding != null) {
                        String startDateTime = "";
                        GetCampaignResponse.DrawDetail drawDetail = data.getDrawDetail();
                        // Defaults used when drawDetail is null: zero packs, zero remaining and an
                        // empty start time, which the description and stage branches then display.
                        int numPacks = 0;
                        int numPacksRemaining = 0;
                        if (drawDetail != null) {
                            // The banner is made visible and the callback notified only when draw
                            // details exist.
                            CampaignBanner.setVisible(true);
                            View clCampaignLong = campaignBinding.clCampaignLong;
                            Intrinsics.checkNotNullExpressionValue(clCampaignLong, "clCampaignLong");
                            // The long layout being shown counts as the full-content state.
                            boolean isShowFullContent = clCampaignLong.getVisibility() == View.VISIBLE;
                            // Records the long layout's visibility at this moment and passes it as
                            // the middle argument of the registered callback, if one is set.
                            CampaignBanner.initialState = isShowFullContent;
                            Function3 onClick = CampaignBanner.callback;
                            if (onClick != null) {
                                onClick.invoke(Boolean.TRUE, isShowFullContent, Boolean.FALSE);
                            }

                            numPacks = drawDetail.getTotalReward();
                            Integer summaryCountRemaining = drawDetail.getSummaryCountRemaining();
                            // A null remaining count falls back to the total, so 50 total rewards
                            // with no remaining count shows as 050 in stage case 3.
                            numPacksRemaining = summaryCountRemaining != null ? summaryCountRemaining : numPacks;
                            drawDetail.getPreStartDateTime();
                            startDateTime = drawDetail.getStartDateTime();
                        }

                        AssetSetting localizedSetting = campaignConfigJsonResponse.getLocalizedAssetSetting();
                        if (localizedSetting != null) {
                            // Every literal [x] in the text is replaced, matching case exactly, by
                            // the total; with 50 packs, "[x] packs" becomes "50 packs".
                            String packsReplaced = kotlin.text.StringsKt.replace(
                                    localizedSetting.getPacksUpForGrab(), "[x]", String.valueOf(numPacks), false);
                            campaignBinding.tvCampaignDesc.setText(packsReplaced);
                            campaignBinding.tvGo.setText(localizedSetting.getGo());
                            // Color.parseColor throws IllegalArgumentException on a colour string
                            // it cannot parse, which would end invoke before refreshPopups.
                            int parsedColor = Color.parseColor(localizedSetting.getGoBackgroundColor());
                            campaignBinding.clGo.setBackgroundColor(parsedColor);
                            ImageView miniIcon = campaignBinding.ivCampaignShort;
                            // Glide loads asynchronously and ties each request to the view, so the
                            // images may appear after this method returns.
                            Glide.with(miniIcon).load(localizedSetting.getMiniIcon()).into(miniIcon);
                            ImageView createdFloatingBg = campaignBinding.ivCampaignLongBg;
                            Glide.with(createdFloatingBg).load(localizedSetting.getFloatingBg()).into(createdFloatingBg);
                        }

                        CampaignStageType stage = data.getCampaignStage();
                        // A null stage gives -1, which matches no case and falls to default,
                        // resetting the banner.
                        int stageOrdinal = stage == null ? -1 : CampaignStageSwitchMap.stageIndex[stage.ordinal()];
                        TextView statusView = campaignBinding.tvCampaignEndedStatus;
                        TextView grabYoursView = campaignBinding.tvCampaignEndedTitle;
                        TextView scheduleView = campaignBinding.tvCampaignStage;
                        AssetSetting current;
                        int remainingMs;
                        String minutesStr;
                        String secondsStr;
                        String remainingStr;
                        // The last argument of applyVisibilityFlags is the default-parameter mask
                        switch (stageOrdinal) {
                            case 1:
                                // Case 1 shows the next-schedule label and the start time
                                // formatted by SbkUtils; without draw details, the empty start
                                // string is what gets formatted.
                                CampaignBanner.applyVisibilityFlags$default(false, false, false, false, false, 255);
                                current = campaignConfigJsonResponse.getLocalizedAssetSetting();
                                scheduleView.setText(current != null ? current.getNextSchedule() : null);
                                String dateFormatted = SbkUtils.formatDateString(startDateTime, false, true, false, 28);
                                campaignBinding.tvNextSchedule.setText(dateFormatted);
                                break;
                            case 2:
                                CampaignBanner.applyVisibilityFlags$default(true, false, false, true, false, 182);
                                current = campaignConfigJsonResponse.getLocalizedAssetSetting();
                                scheduleView.setText(current != null ? current.getStartingIn() : null);
                                // The value is split by 60 into two fields, each padded by %02d to
                                // at least two digits: 125 shows "02 : 05", and 6000 shows "100 :
                                // 00".
                                remainingMs = data.getStartTimeRemaining();
                                int minutes = remainingMs / 60;
                                int seconds = remainingMs % 60;
                                minutesStr = CommonUtils2.formatChecked(new Object[]{minutes}, 1, "%02d", "format(format, *args)");
                                secondsStr = CommonUtils2.formatChecked(new Object[]{seconds}, 1, "%02d", "format(format, *args)");
                                // The binding is read again from CampaignBanner and checked, so
                                // the countdown text is written only while a binding is set.
                                CampaignBinding campaignBindingInstance = CampaignBanner.binding;
                                if (campaignBindingInstance != null) {
                                    campaignBindingInstance.countDown.countdownText.setText(minutesStr + " : " + secondsStr);
                                }
                                break;
                            case 3:
                                CampaignBanner.applyVisibilityFlags$default(false, true, true, false, false, 198);
                                current = campaignConfigJsonResponse.getLocalizedAssetSetting();
                                scheduleView.setText(current != null ? current.getGrabYours() : null);
                                RecyclerView recyclerView = campaignBinding.rvCampaignClaim;
                                Intrinsics.checkNotNullExpressionValue(recyclerView, "campaignView$lambda$11$lambda$7");
                                Context context = recyclerView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "context");
                                // A new horizontal, non-reversed LinearLayoutManager is set on
                                // each call, replacing the previous one, with item animation
                                // turned off before the shared adapter is attached.
                                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(CampaignBanner.sectionStateOne);

                                // Left-pad the remaining count to three digits
                                remainingStr = String.valueOf(numPacksRemaining);
                                // Padding to three digits: 7 becomes 007 and 42 becomes 042, while
                                // 123 or 1000 stay as they are.
                                int length = remainingStr.length();
                                if (length != 1) {
                                    if (length == 2) {
                                        remainingStr = "0" + remainingStr;
                                    }
                                } else {
                                    remainingStr = "00" + remainingStr;
                                }
                                // The second section is replaced by a one-element list built from
                                // the padded count.
                                CampaignBanner.sectionStateTwo.update(kotlin.collections.CollectionsKt.listOf(new ReferralItem(remainingStr, 1)));
                                break;
                            case 4:
                                // Cases 4, 5 and 6 use the same flags and differ only in status
                                // text and colour: ended in green, not eligible in grey, claimed
                                // in green.
                                CampaignBanner.applyVisibilityFlags$default(false, false, false, false, true, 121);
                                current = campaignConfigJsonResponse.getLocalizedAssetSetting();
                                grabYoursView.setText(current != null ? current.getGrabYours() : null);
                                current = campaignConfigJsonResponse.getLocalizedAssetSetting();
                                statusView.setText(current != null ? current.getEnded() : null);
                                // The colour is resolved against the bound root view's context, so
                                // that view's theme and configuration apply.
                                statusView.setTextColor(ContextCompat.getColor(campaignBinding.getRoot().getContext(), R.color.green_00F239));
                                break;
                            case 5:
                                CampaignBanner.applyVisibilityFlags$default(false, false, false, false, true, 121);
                                current = campaignConfigJsonResponse.getLocalizedAssetSetting();
                                grabYoursView.setText(current != null ? current.getGrabYours() : null);
                                current = campaignConfigJsonResponse.getLocalizedAssetSetting();
                                statusView.setText(current != null ? current.getNotEligible() : null);
                                statusView.setTextColor(ContextCompat.getColor(campaignBinding.getRoot().getContext(), R.color.grey_B5B5B5));
                                break;
                            case 6:
                                CampaignBanner.applyVisibilityFlags$default(false, false, false, false, true, 121);
                                current = campaignConfigJsonResponse.getLocalizedAssetSetting();
                                grabYoursView.setText(current != null ? current.getGrabYours() : null);
                                current = campaignConfigJsonResponse.getLocalizedAssetSetting();
                                statusView.setText(current != null ? current.getClaimed() : null);
                                statusView.setTextColor(ContextCompat.getColor(campaignBinding.getRoot().getContext(), R.color.green_00F239));
                                break;
                            default:
                                // Any case number other than 1 through 6, including -1 for a null
                                // stage, resets the banner instead of setting stage views.
                                campaignBannerInstance.reset();
                                break;
                        }
                    }

                    // This call overrides the earlier setVisible(true): when there is no current
                    // page, or it is not home-level, the banner ends hidden.
                    BaseFragment currentScreen = baseFragment.getCurrentNavigationFragment();
                    CampaignBanner.setVisible(currentScreen != null ? currentScreen.isHomeLevelPage() : false);
                }
            }
        }

        baseFragment.refreshPopups();
        return Unit.INSTANCE;
    }
}
