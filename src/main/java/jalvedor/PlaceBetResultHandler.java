/*
 * Handles the results of balance, match-batch and bet-placement requests for a JalveDorDialog as
 * Kotlin Function1 callbacks, with mode picking the handler. Each handler checks the Resource
 * status ordinal first and reads data only in the ordinal 0 branch. The placement handler turns
 * the response into GeneralBetResult objects, copies changed odds from the response back onto the
 * dialog's betOptions, passes the results to placeParlayBet, then builds a JSON report from the
 * request data, the stamped options and the login name and sends it through oddsPresenter. Any
 * throwable, checked ones included, is rethrown unchanged.
 */
package jalvedor;

import android.widget.ProgressBar;

import app.databinding.JalveDorBaseBinding2;
import app.misc.TaskWrapper;
import app.util.Resource;
import app.util.UiHelper;
import app.sbk.util2.OddsFormatter;
import com.google.gson.Gson;
import com.n8.sbk.model.appmodel.auth.ResponseMemberBalance;
import com.n8.sbk.model.appmodel.product.BbParlaySbkLordeToModel;
import com.n8.sbk.model.sbkmodel.BetResultExtraData;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralBetResult;
import com.n8.sbk.model.sbkmodel.bb.BBBetDataModel;
import com.n8.sbk.model.sbkmodel.bb.ResponseBBPlaceBet;
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse;
import com.n8.sbk.model.sbkmodel.bb.responses.ResponseBBMatchBetBatch;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting;

import app.util.UnboxedEnums;
import app.util.Views;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlaceBetResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 updates the balance, 1 handles a match batch, 2 handles bet placement, and any other value
     * hands the response on to the market-check cleanup.
     */
    public final int mode;
    public final JalveDorDialog fragment;

    public PlaceBetResultHandler(JalveDorDialog fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0:
                handleResult((Resource) p0);
                return kotlin.Unit.INSTANCE;
            case 1:
                handleResult((Resource) p0);
                return kotlin.Unit.INSTANCE;
            case 2:
                handleResult((Resource) p0);
                return kotlin.Unit.INSTANCE;
            default:
                handleResult((Resource) p0);
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void handleResult(Resource resource) {
        try {
            switch (this.mode) {
                case 0:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "it");
                    if (UnboxedEnums.ordinal(resource.status) == 0) {
                        ResponseMemberBalance responseMemberBalance = (ResponseMemberBalance) resource.data;
                        if (responseMemberBalance != null) {
                            JalveDorDialog generalBetParlayDialog = this.fragment;
                            // The balance is kept on the dialog before it is formatted into
                            // tvBalance; null data leaves both unchanged.
                            generalBetParlayDialog.balance = responseMemberBalance.getBody().getBalance();
                            JalveDorBaseBinding2 jalveDorBaseBinding2 = generalBetParlayDialog.getBinding();
                            UiHelper uiHelper = UiHelper.INSTANCE;
                            jalveDorBaseBinding2.tvBalance.setText(OddsFormatter.formatAmount(generalBetParlayDialog.balance));
                            return;
                        }
                        return;
                    }
                    return;
                case 1:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "it");
                    if (UnboxedEnums.ordinal(resource.status) == 0) {
                        ResponseBBMatchBetBatch responseBBMatchBetBatch = (ResponseBBMatchBetBatch) resource.data;
                        if (responseBBMatchBetBatch != null) {
                            JalveDorDialog generalBetParlayDialog2 = this.fragment;
                            // Work starts only while the dialog is added; TaskWrapper mode 8 gets
                            // the batch and JalveDorUpdateAction mode 5 falls through to
                            // fetchJalveDor.
                            if (generalBetParlayDialog2.isAdded()) {
                                BackgroundTasks.runInBackground(new TaskWrapper(responseBBMatchBetBatch, 8, generalBetParlayDialog2), new JalveDorUpdateAction(generalBetParlayDialog2, 5));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 2:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "it");
                    int c = UnboxedEnums.ordinal(resource.status);
                    if (c != 0) {
                        // Ordinals 1 and 3 show the message as a toast, where a null message shows
                        // as the text null, clear both placing flags, hide the progress bar and
                        // set load-more from isSubmitting; other non-zero ordinals do nothing.
                        if (c == 1 || c == 3) {
                            JalveDorDialog generalBetParlayDialog3 = this.fragment;
                            UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                            generalBetParlayDialog3.setPlacingBet(false);
                            generalBetParlayDialog3.isPlacing = false;
                            ProgressBar progressBar = generalBetParlayDialog3.getBinding().pbPlaceBet;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbPlaceBet");
                            Views.hide(progressBar);
                            generalBetParlayDialog3.jalveDorAdapter.setShowLoadMore(generalBetParlayDialog3.isSubmitting);
                            return;
                        }
                        return;
                    }
                    JalveDorDialog generalBetParlayDialog4 = this.fragment;
                    Object obj = resource.data;
                    BBResponse bBResponse = (BBResponse) obj;
                    // Goes on only when success is exactly TRUE, code is 0 and data is non-null; a
                    // null response stops at the first test.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(bBResponse != null ? Boolean.valueOf(bBResponse.getSuccess()) : null, Boolean.TRUE)) {
                        if ((bBResponse != null && bBResponse.getCode() == 0) && bBResponse.getData() != null) {
                            Iterable data = (Iterable) bBResponse.getData();
                            // collectionSizeOrDefault gives the data's size when it is a
                            // Collection, otherwise 10, as the starting capacity; each placed bet
                            // maps to a GeneralBetResult with id, st, a null third field and its
                            // ops converted to extra data, or null without ops.
                            ArrayList<GeneralBetResult> arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
                            for (ResponseBBPlaceBet responseBBPlaceBet : (Iterable<ResponseBBPlaceBet>) data) {
                                String id = responseBBPlaceBet.getId();
                                int st = responseBBPlaceBet.getSt();
                                List<BBBetDataModel> ops = responseBBPlaceBet.getOps();
                                arrayList.add(new GeneralBetResult(id, st, null, ops != null ? BBBetExtraData.toExtraDataList(ops) : null));
                            }
                            boolean z = false;
                            if (!arrayList.isEmpty()) {
                                for (GeneralBetResult result : arrayList) {
                                    if (result.getExtraData() != null) {
                                        z = true;
                                        break;
                                    }
                                }
                            }
                            // Odds are only revised when at least one result carries extra data;
                            // otherwise the options keep their odds.
                            if (z) {
                                ArrayList arrayList2 = new ArrayList();
                                for (GeneralBetResult generalBetResult : arrayList) {
                                    List<BetResultExtraData> extraData = generalBetResult.getExtraData();
                                    if (extraData != null) {
                                        arrayList2.add(extraData);
                                    }
                                }
                                List extraBetResultItems = kotlin.collections.CollectionsKt.flatten(arrayList2);
                                for (GeneralBetOptionData generalBetOptionData : generalBetParlayDialog4.betOptions) {
                                    Object obj2 = null;
                                    Iterator it = extraBetResultItems.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        Object next = it.next();
                                        BetResultExtraData betResultExtraData = (BetResultExtraData) next;
                                        // An option takes the first extra item whose market id
                                        // parses to an int equal to its own; a non-numeric market
                                        // id never matches.
                                        Integer intOrNull = kotlin.text.StringsKt.toIntOrNull(betResultExtraData.getMarketId());
                                        boolean z2 = intOrNull != null && intOrNull.intValue() == generalBetOptionData.getMarketId();
                                        if (z2) {
                                            obj2 = next;
                                            break;
                                        }
                                    }
                                    BetResultExtraData betResultExtraData2 = (BetResultExtraData) obj2;
                                    if (betResultExtraData2 != null) {
                                        // Odds change only when the text parses and differs: an
                                        // option at 1.85 with extra odds "1.90" gets odds 1.9 and
                                        // display odds rebuilt by OddsFormatter.formatAmount,
                                        // while "1.85" or "n/a" leaves it as is.
                                        if (kotlin.text.StringsKt.toDoubleOrNull(betResultExtraData2.getOdds()) != null) {
                                            Double newOdds = kotlin.text.StringsKt.toDoubleOrNull(betResultExtraData2.getOdds());
                                            boolean z3 = newOdds != null && generalBetOptionData.getOdds() == newOdds.doubleValue();
                                            if (!z3) {
                                                generalBetOptionData.setOdds(Double.parseDouble(betResultExtraData2.getOdds()));
                                                generalBetOptionData.setDisplayOdds(OddsFormatter.formatAmount(generalBetOptionData.getOdds()));
                                            }
                                        }
                                    }
                                }
                            }
                            // placeParlayBet runs after the odds updates, so it sees the revised
                            // options, and before the report is built.
                            generalBetParlayDialog4.placeParlayBet(arrayList);
                            List<GeneralBetOptionData> list = generalBetParlayDialog4.betOptions;
                            Gson gson = new Gson();
                            // The request data is serialized by Gson and reparsed as JSON; a
                            // missing betMultipleData or betOptionList array throws JSONException,
                            // which leaves through sneakyThrow.
                            JSONObject jSONObject = new JSONObject(gson.toJson(bBResponse.getRequestData()));
                            JSONArray jSONArray = jSONObject.getJSONArray("betMultipleData");
                            int length = jSONArray.length();
                            int i2 = 0;
                            while (true) {
                                if (i2 >= length) {
                                    break;
                                }
                                int i3 = i2 + 1;
                                // Each betMultipleData entry is checked against every selected
                                // setting; when seriesValue and unitStake both equal the setting's
                                // values by equals, so an Integer and a Double of the same amount
                                // differ, both max flags are set to whether maxBet == betAmount.
                                Iterator<JalveDorSetting> it2 = generalBetParlayDialog4.selectedSettings.iterator();
                                while (it2.hasNext()) {
                                    JSONObject jsonObject = jSONArray.getJSONObject(i2);
                                    JalveDorSetting next2 = it2.next();
                                    boolean areEqual = kotlin.jvm.internal.Intrinsics.areEqual(jsonObject.get("seriesValue"), next2.getSeriesValue());
                                    if (areEqual) {
                                        boolean areEqual2 = kotlin.jvm.internal.Intrinsics.areEqual(jsonObject.get("unitStake"), next2.getBetAmount());
                                        if (areEqual2) {
                                            jsonObject.put("isMaxButtonTapped", next2.getMaxBet() == next2.getBetAmount());
                                            jsonObject.put("isMaxValueEntered", next2.getMaxBet() == next2.getBetAmount());
                                        }
                                    }
                                }
                                i2 = i3;
                            }
                            for (GeneralBetOptionData generalBetOptionData2 : list) {
                                // Each option gets its own timestamp in the pattern
                                // yyyy-MM-dd'T'HH:mm:ss with the device's default time zone and no
                                // zone suffix, taken before serialization so both JSON copies
                                // include it.
                                generalBetOptionData2.setPlaceBetTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
                            }
                            String json = gson.toJson(list);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(betOptionList)");
                            String json2 = gson.toJson(list);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json2, "gson.toJson(betOptionList)");
                            String jSONArray2 = jSONArray.toString();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONArray2, "placeBetMultipleData.toString()");
                            // betOptionList comes from the original request data, not from the
                            // stamped list.
                            String jSONArray3 = jSONObject.getJSONArray("betOptionList").toString();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONArray3, "placeBetInfo.getJSONArra…T_OPTION_LIST).toString()");
                            // A missing login name becomes an empty string.
                            String str = generalBetParlayDialog4.getJalveDorRepository().prefs.getString("loginName", null);
                            if (str == null) {
                                str = "";
                            }
                            // list.get(0) needs at least one bet option, or
                            // IndexOutOfBoundsException is thrown; its market id goes into the
                            // report as text.
                            BbParlaySbkLordeToModel bbParlaySbkLordeToModel2 = new BbParlaySbkLordeToModel(true, json, json2, jSONArray2, jSONArray3, str, bBResponse.getCode(), String.valueOf(list.get(0).getMarketId()), gson.toJson(bBResponse.getData()));
                            String betData = gson.toJson(bbParlaySbkLordeToModel2);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(betData, "gson.toJson(betData)");
                            SbkBetPresenter betPresenter = generalBetParlayDialog4.oddsPresenter;
                            // The report is sent only when oddsPresenter is set; otherwise the
                            // built payload is dropped.
                            if (betPresenter != null) {
                                betPresenter.sendLordeTo(betData);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "it");
                    int c2 = UnboxedEnums.ordinal(resource.status);
                    if (c2 == 0) {
                        BBResponse bBResponse2 = (BBResponse) resource.data;
                        if (bBResponse2 != null) {
                            // Non-null data starts JalveDorUpdateAction mode 4, which marks
                            // still-diffed options as failed, alongside TaskWrapper mode 7 with
                            // the response; every other ordinal is ignored.
                            BackgroundTasks.runInBackground(new JalveDorUpdateAction(this.fragment, 4), new TaskWrapper(bBResponse2, 7, this.fragment));
                            return;
                        }
                        return;
                    } else if (c2 != 1) {
                        return;
                    } else {
                        return;
                    }
            }
        } catch (Throwable e) {
            // Every throwable, errors and runtime exceptions too, goes through sneakyThrow, so
            // callers see the original object rather than a wrapper.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown as is and the method never returns normally.
        throw (T) thrown;
    }
}
