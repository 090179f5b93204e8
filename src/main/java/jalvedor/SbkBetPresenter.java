package jalvedor;

import app.betting.SbkIMViewModel;
import app.lordeto.LordeToCoroutineKt;
import app.lordeto.ProductViewModel;
import app.sbk.util.SbkUtils;
import app.util.AppConfig;
import app.util.BetPreferences;
import app.util.OddsFormat;
import app.util.ProductCategory;
import app.view.ViewUtils;

import com.n8.sbk.model.appmodel.product.BodySbkLordeToReq;
import com.n8.sbk.model.appmodel.product.SbkLordeToReqModel;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.IMBetData;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The IM presenter the bet slips and the sport details hold (callers spelled it app.sbk.im.BetPresenter, a minifier's
 * merge of these two kinds with gRPC frame-logger/subchannel code that stays out): on the IM view model it asks for bet
 * info and selected events; on the product view model it sends the placement logs. ref is that view model, extra the
 * sportsbook preferences (callers read both).
 */
public final class SbkBetPresenter {

    public final Object ref;
    public final BetPreferences extra;

    public SbkBetPresenter(SbkIMViewModel sbkIMViewModel, BetPreferences prefUtils) {
        Intrinsics.checkNotNullParameter(sbkIMViewModel, "sbkIMViewModel");
        Intrinsics.checkNotNullParameter(prefUtils, "prefUtils");
        this.ref = sbkIMViewModel;
        this.extra = prefUtils;
    }

    public SbkBetPresenter(ProductViewModel productViewModel, BetPreferences prefUtils) {
        Intrinsics.checkNotNullParameter(productViewModel, "productViewModel");
        Intrinsics.checkNotNullParameter(prefUtils, "prefUtils");
        this.ref = productViewModel;
        this.extra = prefUtils;
    }

    /**
     * Asks for the bet info of the slip's options: a parlay drops the options that allow no parlay, options without IM
     * data are skipped, and an HK-format parlay sends odds type 2 legs raised by one as type 3.
     */
    public final void loadBetOptions(List betOptions, boolean isParlay) {
        Intrinsics.checkNotNullParameter(betOptions, "betOptions");
        List<WagerSelectionInfo> allWagers = new ArrayList<>();
        for (Object item : betOptions) {
            GeneralBetOptionData option = (GeneralBetOptionData) item;
            IMBetData imBetData = option.getIMBetData();
            if ((option.getAllowParlay() || !isParlay) && imBetData != null) {
                allWagers.add(new WagerSelectionInfo(imBetData.getBetTypeId(), option.getSelectionId(), option.getEventId(),
                        imBetData.getHandicap(), imBetData.getMarket(), option.getMarketId(), option.getOdds(),
                        imBetData.getOddsType(), 0, imBetData.getPeriodId(), "", false, imBetData.getSpecifiers(),
                        option.getSportId(), imBetData.getWagerSelectionId(),
                        option.getIsMarketClosed() || !ViewUtils.isValidOdds(option.getOdds())));
            }
        }
        if (allWagers.isEmpty()) return;

        BetPreferences betPreferences = this.extra;
        if (betPreferences.getCurrentOddsOption() == OddsFormat.HK && isParlay) {
            for (WagerSelectionInfo wager : allWagers) {
                if (wager.getOddsType() == 2) {
                    wager.setOdds(wager.getOdds() + 1);
                    wager.setOddsType(3);
                }
            }
        }
        String loginName = betPreferences.prefs.getString("loginName", null);
        String token = betPreferences.prefs.getString("tokenIM", null);
        RequestBetInfoModel request = new RequestBetInfoModel(AppConfig.getLangCode(), loginName == null ? "" : loginName,
                SbkUtils.buildEncryptedToken(), token == null ? "" : token, allWagers, isParlay ? 2 : 1);
        if (isParlay) {
            ((SbkIMViewModel) this.ref).loadBetInfo(request);
        } else {
            ((SbkIMViewModel) this.ref).fetchBetInfo(request);
        }
    }

    /** The single slip's poll of its option: the same bet-info request. */
    public final void refreshOdds(List betOptions, boolean isParlay) {
        loadBetOptions(betOptions, isParlay);
    }

    /**
     * Asks for the selected events of a sport; the defaults chosen by mask (4 bet types, 8 periods: empty lists;
     * 16: group events included; 32: no combo flag) are those of the Kotlin method's $default.
     */
    public static void requestEventDetails(SbkBetPresenter presenter, int sportId, List eventIds, Boolean isCombo, int mask) {
        BetPreferences betPreferences = presenter.extra;
        String token = betPreferences.prefs.getString("tokenIM", null);
        RequestSelectedEventInfoModel request = new RequestSelectedEventInfoModel(eventIds, (mask & 16) != 0, "",
                betPreferences.getOddsValue(ProductCategory.IM), sportId, (mask & 32) != 0 ? null : isCombo,
                SbkUtils.buildEncryptedToken(), token == null ? "" : token, AppConfig.getLangCode(),
                CollectionsKt.emptyList(), CollectionsKt.emptyList());
        ((SbkIMViewModel) presenter.ref).fetchSelectedEventInfo(request);
    }

    /** The single slip's spelling of {@link #requestEventDetails}. */
    public static void requestMatchInfo(SbkBetPresenter presenter, int sportId, List eventIds, Boolean isCombo, int mask) {
        requestEventDetails(presenter, sportId, eventIds, isCombo, mask);
    }

    /** Sends a bet placement's log (LordeTo) on the product view model's scope, stamped with the time in ms. */
    public final void sendLordeTo(String logPayload) {
        String ssoToken = this.extra.prefs.getString("ssoToken", null);
        SbkLordeToReqModel lordeToReq = new SbkLordeToReqModel(new BodySbkLordeToReq(logPayload, 3, ssoToken == null ? "" : ssoToken),
                String.valueOf(System.currentTimeMillis()));
        ProductViewModel viewModel = (ProductViewModel) this.ref;
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LordeToCoroutineKt.LordeToCoroutine(viewModel, lordeToReq, continuation));
    }
}
