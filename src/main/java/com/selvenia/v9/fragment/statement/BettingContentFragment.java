/*
 * Shows one product's betting statement for a chosen date range and settled or unsettled state,
 * either as a RecyclerView list or, for IM_Sbk, as a page in a WebView. onViewCreated reads the
 * product from the fragment arguments, restores the button state and redisplays any data the
 * fragment already holds. Pressing search builds a request body from the date filter and sends one
 * request, or for Lotto and Slot several in parallel, keeping each Call in a field. onSuccess
 * matches the returned Call against those fields and fills the matching list; for Lotto and Slot
 * it rebuilds the adapter through showSummaries only once mApiCount reaches zero.
 */
package com.selvenia.v9.fragment.statement;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.StatementAdapter;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.model.CasinoBetDetailObject;
import com.selvenia.v9.model.DateSummaryObject;
import com.selvenia.v9.model.EbetDetailObject;
import com.selvenia.v9.model.IStatementObject;
import com.selvenia.v9.model.ImObject;
import com.selvenia.v9.model.LiveCasinoBetDetailObject;
import com.selvenia.v9.model.LotteryBetDetailObject;
import com.selvenia.v9.model.SummaryObject;
import com.selvenia.v9.model.VSBetDetailObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The Call fields, date filter fields, request helper and progress methods come from
 * BaseStatementFragment; results reach this class through the overridden onSuccess, onFailure and
 * onFailed.
 */
public class BettingContentFragment extends BaseStatementFragment {

    @BindView(R.id.btnLeft)
    TextView btnLeft;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.dateSlector)
    TextView dateSlector;
    @BindView(R.id.imgCal)
    ImageView imgCal;
    @BindView(R.id.btnSearch)
    RelativeLayout btnSearch;
    @BindView(R.id.listStatement)
    RecyclerView listStatement;
    @BindView(R.id.laySwitch)
    LinearLayout laySwitch;
    /**
     * Made visible only for IM_Sbk, in place of listStatement, once an ImObject is available.
     */
    @BindView(R.id.bettingWebView)
    WebView webView;

    /**
     * Set once per view creation from the "key_statement_product" argument; every switch in this
     * class branches on it.
     */
    private BettingInfoType mType;
    private LinearLayoutManager mLinearLayoutManager;
    private StatementAdapter mStatementAdapter;
    /**
     * Holds the last IM_Sbk response so that a recreated view can show the page again without
     * sending a new request.
     */
    private ImObject imObject;

    /**
     * Makes the automatic "Today" request for IM_Sbk fire only on the first onViewCreated of this
     * fragment instance, not on each view recreation.
     */
    private boolean isImBetShown = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null here. Bundle.getInt returns 0 for a missing key, and
        // valueOf(0) gives NoData, so a fragment created without the argument shows no product
        // instead of throwing.
        mType = BettingInfoType.valueOf(getArguments().getInt("key_statement_product"));

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        listStatement.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no content; setContent below gives it mDataList, which may still
        // hold rows from an earlier view of this same fragment instance.
        mStatementAdapter = new StatementAdapter(getActivity(),null);

        btnLeft.setText(getString(R.string.statement_option_unsettled));
        btnRight.setText(getString(R.string.statement_option_settled));
        // mSelectType is a field, so after the view is recreated the tab highlight is restored
        // from it rather than always reset to Unsettled.
        if (mSelectType == BettingType.Unsettle) {
            btnLeft.setSelected(true);
            btnRight.setSelected(false);
        } else {
            btnLeft.setSelected(false);
            btnRight.setSelected(true);
        }

        // The statement type must reach the adapter before setContent so that the first bind uses
        // the right mode.
        mStatementAdapter.setStatementType(mSelectType);
        mStatementAdapter.setContent(mDataList, mType);
        listStatement.setAdapter(mStatementAdapter);

        // mPeriod is null until a range has been chosen; the placeholder text stays until then.
        if (mPeriod != null) {
            dateSlector.setText(mPeriod);

            // Resources.getColor(int, Theme) exists only from API 23, so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dateSlector.setTextColor(getResources().getColor(R.color.spinner_content,null));
            } else {
                dateSlector.setTextColor(getResources().getColor(R.color.spinner_content));
            }
        }

        // The Summary search sends requestSummary whatever mSelectType is, so the
        // settled/unsettled switch has no effect there and is hidden.
        if (mType == BettingInfoType.Summary) {
            laySwitch.setVisibility(View.GONE);
        }

        if (mType == BettingInfoType.IM_Sbk) {
            // Without this branch, a returning view would show the empty list until the user
            // searched again.
            if (imObject != null) {
                webView.setVisibility(View.VISIBLE);
                listStatement.setVisibility(View.GONE);
                displayWebContent(imObject);
            }

            // Forces the filter to Today and overwrites the mPeriod label set above, so the first
            // IM_Sbk page always covers today.
            if (!isImBetShown) {
                isImBetShown = true;
                mDateFileter = DateFileter.Today;
                dateSlector.setText(getString(R.string.statement_filter_today));

                // getStatementParamBody takes mDateFrom and mDateTo along with the filter, so the
                // body is built from whatever range the base class currently holds.
                JsonObject jsonObject = getStatementParamBody(getActivity(),mDateFileter,mDateFrom,mDateTo);

                switch (mSelectType) {
                    case Unsettle:
                        mCall = getApiRequestHelper().requestSImSBKUnsettledURL(jsonObject);
                        break;
                    case Settle:
                        mCall = getApiRequestHelper().requestImSBKSettledURL(jsonObject);
                        break;
                }
            }
        }
    }

    /**
     * Defaults to Unsettle, which matches btnLeft being the selected tab on first show.
     */
    private BettingType mSelectType = BettingType.Unsettle;
    // Number of parallel requests still pending; progress is dismissed when it reaches zero
    private int mApiCount = 0;

    /**
     * Rows for the single-request products (Summary, EBet, AG_LIVE, ClubV9, CG, SSB,
     * VirtualSports). Lotto and Slot keep one list per request below and merge them in
     * showSummaries.
     */
    private List<IStatementObject> mDataList = new ArrayList<>();
    /**
     * Each per-product list is filled by exactly one Call field in onSuccess and is read only by
     * showSummaries.
     */
    private List<IStatementObject> mKenoDataList = new ArrayList<>();
    private List<IStatementObject> mLottoDataList = new ArrayList<>();
    private List<IStatementObject> mLucky28DataList = new ArrayList<>();
    private List<IStatementObject> mP3DataList = new ArrayList<>();
    private List<IStatementObject> mTCDataList = new ArrayList<>();
    private List<IStatementObject> mLucky5DataList = new ArrayList<>();
    private List<IStatementObject> mSevenStarDataList = new ArrayList<>();
    private List<IStatementObject> mSEADataList = new ArrayList<>();
    private List<IStatementObject> mSuperLotteryDataList = new ArrayList<>();
    /**
     * Slot results: mAgileDataList comes from mCallAgile, and mOtherDataList comes from mCall and
     * is shown tagged as MGS.
     */
    private List<IStatementObject> mAgileDataList = new ArrayList<>();
    private List<IStatementObject> mOtherDataList = new ArrayList<>();
    private List<IStatementObject> mAGLiveDataList = new ArrayList<>();

    @Override
    public void onSuccess(Call call, JsonObject jsonObject) {
        // For single-request types, mCall is cleared and the list replaced on every success. Lotto
        // and Slot must first work out which of their parallel calls answered.
        switch (mType) {
            case Summary:
                mCall = null;
                mDataList.clear();
                // jsonToStatement yields plain SummaryObject rows, so this case uses setContent
                // instead of the date-grouped setDateSummaryContent used below.
                List<SummaryObject> summaryObjectList = APIHelper.jsonToStatement(jsonObject,SummaryObject.class);
                mDataList.addAll(summaryObjectList);
                mStatementAdapter.setContent(mDataList,mType);
                break;
            // Sbk never sends a request (the search handler returns early), so nothing arrives
            // here.
            case Sbk:
                break;
            case Lotto:
                // nbg
                if (call == mCall) {
                    mCall = null;
                    // Each matched branch decrements exactly once. With nine Lotto calls, the
                    // ninth answer brings the count from 9 to 0 and triggers showSummaries.
                    mApiCount--;
                    // Cleared before addAll, so a repeated search replaces this product's rows
                    // instead of appending to them.
                    mLottoDataList.clear();
                    List<DateSummaryObject> dataList = APIHelper.jsonToSummaryStatement(jsonObject, ProductBean.Product.ILLOTO, LotteryBetDetailObject.class);
                    mLottoDataList.addAll(dataList);
                    // Only the count is passed here; the rows reach the adapter later through
                    // showSummaries.
                    mStatementAdapter.setLottoSummaryCount(mLottoDataList.size());
                } else if (call == mCallKeno) {
                    mCallKeno = null;
                    mApiCount--;
                    mKenoDataList.clear();
                    List<DateSummaryObject> dataList = APIHelper.jsonToSummaryStatement(jsonObject, ProductBean.Product.KENO, LotteryBetDetailObject.class);
                    mKenoDataList.addAll(dataList);
                    mStatementAdapter.setKenoSummaryCount(mKenoDataList.size());
                } else if (call == mCallLucky28) {
                    mCallLucky28 = null;
                    mApiCount--;
                    mLucky28DataList.clear();
                    List<DateSummaryObject> dataList = APIHelper.jsonToSummaryStatement(jsonObject, ProductBean.Product.LUCKY28, LotteryBetDetailObject.class);
                    mLucky28DataList.addAll(dataList);
                    mStatementAdapter.setLucky28SummaryCount(mLucky28DataList.size());
                } else if (call == mCallP3) {
                    mCallP3 = null;
                    mApiCount--;
                    mP3DataList.clear();
                    List<DateSummaryObject> dataList = APIHelper.jsonToSummaryStatement(jsonObject, ProductBean.Product.P3, LotteryBetDetailObject.class);
                    mP3DataList.addAll(dataList);
                    mStatementAdapter.setP3SummaryCount(mP3DataList.size());
                } else if (call == mCallTC) {
                    mCallTC = null;
                    mApiCount--;
                    mTCDataList.clear();
                    List<DateSummaryObject> dataList = APIHelper.jsonToSummaryStatement(jsonObject, ProductBean.Product.TC, LotteryBetDetailObject.class);
                    mTCDataList.addAll(dataList);
                    mStatementAdapter.setTCSummaryCount(mTCDataList.size());
                } else if (call == mCallLucky5) {
                    mCallLucky5 = null;
                    mApiCount--;
                    mLucky5DataList.clear();
                    List<DateSummaryObject> dataList = APIHelper.jsonToSummaryStatement(jsonObject, ProductBean.Product.LUCKY5, LotteryBetDetailObject.class);
                    mLucky5DataList.addAll(dataList);
                    mStatementAdapter.setLucky5SummaryCount(mLucky5DataList.size());
                } else if (call == mCallSevenStar) {
                    mCallSevenStar = null;
                    mApiCount--;
                    mSevenStarDataList.clear();
                    List<DateSummaryObject> dataList = APIHelper.jsonToSummaryStatement(jsonObject, ProductBean.Product.SEVENSTAR, LotteryBetDetailObject.class);
                    mSevenStarDataList.addAll(dataList);
                    mStatementAdapter.setSevenStarSummaryCount(mSevenStarDataList.size());
                } else if (call == mCallSEA) {
                    mCallSEA = null;
                    mApiCount--;
                    mSEADataList.clear();
                    List<DateSummaryObject> dataList = APIHelper.jsonToSummaryStatement(jsonObject, ProductBean.Product.SEA, LotteryBetDetailObject.class);
                    mSEADataList.addAll(dataList);
                    mStatementAdapter.setSEASummaryCount(mSEADataList.size());
                } else if (call == mCallSuperLottery) {
                    mCallSuperLottery = null;
                    mApiCount--;
                    mSuperLotteryDataList.clear();
                    List<DateSummaryObject> dataList = APIHelper.jsonToSummaryStatement(jsonObject, ProductBean.Product.SUPER_LOTTERY, LotteryBetDetailObject.class);
                    mSuperLotteryDataList.addAll(dataList);
                    mStatementAdapter.setSuperLotterySummaryCount(mSuperLotteryDataList.size());
                }
                // The list is rebuilt once, after the last pending Lotto call. Earlier answers
                // only update counts, so a half-filled list is never shown.
                if (mApiCount == 0) {
                    showSummaries();
                }
                break;
            case EBet:
                mCall = null;
                mDataList.clear();
                // No product tag is passed because this fragment shows a single product;
                // EbetDetailObject sets the shape of each detail row.
                List<DateSummaryObject> ebetObjectList = APIHelper.jsonToSummaryStatement(jsonObject,null,EbetDetailObject.class);
                mDataList.addAll(ebetObjectList);
                mStatementAdapter.setDateSummaryContent(mDataList,mType);
                break;
            // These four products share one response format, so they parse into
            // LiveCasinoBetDetailObject and share one branch.
            case AG_LIVE:
            case ClubV9:
            case CG:
            case SSB:
                mCall = null;
                mDataList.clear();
                List<DateSummaryObject> liveCasinoBetDetailObjects= APIHelper.jsonToSummaryStatement(jsonObject,null,LiveCasinoBetDetailObject.class);
                mDataList.addAll(liveCasinoBetDetailObjects);
                mStatementAdapter.setDateSummaryContent(mDataList,mType);
                break;
            case Slot:
                // Same matching scheme as Lotto, but with the two Slot calls: mCall carries the
                // MGS request and mCallAgile the other.
                if (call == mCall) {
                    mCall = null;
                    mApiCount--;
                    mOtherDataList.clear();
                    List<DateSummaryObject> detailObjectList = APIHelper.jsonToSummaryStatement(jsonObject,null,CasinoBetDetailObject.class);
                    mOtherDataList.addAll(detailObjectList);
                    mStatementAdapter.setOtherSummaryCount(mOtherDataList.size());
                } else if (call == mCallAgile) {
                    mCallAgile = null;
                    mApiCount--;
                    mAgileDataList.clear();
                    List<DateSummaryObject> agileObjectList = APIHelper.jsonToSummaryStatement(jsonObject,null,CasinoBetDetailObject.class);
                    mAgileDataList.addAll(agileObjectList);
                    // Both Slot responses use CasinoBetDetailObject, so only the target list and
                    // the adapter counter differ between the branches.
                    mStatementAdapter.setAgeilSummaryCount(mAgileDataList.size());
                }
                // After both Slot calls answer (2 to 1 to 0), the two lists are merged through
                // showSummaries.
                if (mApiCount == 0) {
                    showSummaries();
                }
                break;
            case VirtualSports:
                mCall = null;
                mDataList.clear();
                List<DateSummaryObject> vsBetDetailObjects= APIHelper.jsonToSummaryStatement(jsonObject,null,VSBetDetailObject.class);
                mDataList.addAll(vsBetDetailObjects);
                mStatementAdapter.setDateSummaryContent(mDataList,mType);
                break;
            case IM_Sbk:
                mCall = null;
                mDataList.clear();
                // The response is mapped straight onto ImObject, and the result is cached in the
                // field so onViewCreated can show it again later.
                imObject = new Gson().fromJson(jsonObject,ImObject.class);
                webView.setVisibility(View.VISIBLE);
                listStatement.setVisibility(View.GONE);
                displayWebContent(imObject);
                break;
        }

        // For single-request types mApiCount stays 0, so progress closes on every success. For
        // Lotto and Slot it closes only on the last answer.
        if (mApiCount == 0) {
            dismissProgress();
        }
        // Setting the adapter again makes the RecyclerView drop its current views and bind
        // everything afresh, which shows the content changed above. This runs even for partial
        // Lotto and Slot answers.
        listStatement.setAdapter(mStatementAdapter);
    }

    /**
     * Loads the page whose address comes back in ImObject's body field. Cache and history are
     * cleared so that Back and stale content from an earlier IM page do not carry over.
     */
    private void displayWebContent(ImObject imObject) {
        // getBody() must return a loadable URL string; this method performs no check on it.
        webView.loadUrl(imObject.getBody());
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Links clicked inside the page are loaded into this same WebView instead of being handed
        // to another app.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        };
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Rebuilds the Lotto or Slot list from all of its per-product lists at once, cleared first so no row of a
     * previous search stays.
     */
    private void showSummaries() {
        // Must run only after every pending call has answered, since it reads all the per-product
        // lists at once.
        mStatementAdapter.clear();
        // The order of these calls sets the order in which products are passed to the adapter. TC
        // is requested first but passed last.
        if (mType == BettingInfoType.Lotto) {
            mStatementAdapter.setNBGSummaryCount(mLottoDataList, ProductBean.Product.ILLOTO);
            mStatementAdapter.setNBGSummaryCount(mKenoDataList, ProductBean.Product.KENO);
            mStatementAdapter.setNBGSummaryCount(mLucky28DataList, ProductBean.Product.LUCKY28);
            mStatementAdapter.setNBGSummaryCount(mP3DataList, ProductBean.Product.P3);
            mStatementAdapter.setNBGSummaryCount(mLucky5DataList, ProductBean.Product.LUCKY5);
            mStatementAdapter.setNBGSummaryCount(mSevenStarDataList, ProductBean.Product.SEVENSTAR);
            mStatementAdapter.setNBGSummaryCount(mSEADataList, ProductBean.Product.SEA);
            mStatementAdapter.setNBGSummaryCount(mSuperLotteryDataList, ProductBean.Product.SUPER_LOTTERY);
            mStatementAdapter.setNBGSummaryCount(mTCDataList, ProductBean.Product.TC);
        } else {
            // Only Lotto and Slot call this method, so the else branch is the Slot case: Agile
            // rows go first, then the MGS rows.
            mStatementAdapter.setSLOTSummaryContent(mAgileDataList, ProductBean.Product.AGILES_SLOT);
            mStatementAdapter.setSLOTSummaryContent(mOtherDataList, ProductBean.Product.MGS);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failed parallel call still counts as answered, so the combined list is rebuilt once
        // the last pending call has returned.
        if ((mType == BettingInfoType.Lotto || mType == BettingInfoType.Slot) && mApiCount > 0 && --mApiCount == 0) {
            showSummaries();
            listStatement.setAdapter(mStatementAdapter);
        }
        // Runs on every transport failure, including one of several parallel calls that are still
        // pending.
        dismissProgress();
    }

    @Override
    public void onFailed(Call call, String code, String message) {
        // Called with a server error code and message. It only closes the progress indicator;
        // mApiCount, the Call fields and the lists stay as they are.
        dismissProgress();
    }

    @OnClick({R.id.btnLeft,R.id.btnRight,R.id.btnSearch,R.id.btnTop,R.id.imgCal})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switching tabs only changes the mode on the adapter and in mSelectType. New data is
            // fetched only when search is pressed.
            case R.id.btnLeft:
                btnLeft.setSelected(true);
                btnRight.setSelected(false);
                mSelectType = BettingType.Unsettle;
                mStatementAdapter.setStatementType(mSelectType);
                break;
            case R.id.btnRight:
                btnLeft.setSelected(false);
                btnRight.setSelected(true);
                mSelectType = BettingType.Settle;
                mStatementAdapter.setStatementType(mSelectType);
                break;
            // btnTop has no bound field here; the click is still routed through this handler by
            // its id.
            case R.id.btnTop:
                listStatement.scrollToPosition(0);
                break;
            case R.id.btnSearch:
                // With no date filter chosen there is nothing to query, so no request is sent and
                // no progress is shown.
                if(mDateFileter == DateFileter.None){
                    break;
                }
                // One body is shared by all the requests below, so the parallel Lotto and Slot
                // calls all cover the same date range.
                JsonObject jsonObject = getStatementParamBody(getActivity(),mDateFileter,mDateFrom,mDateTo);
                switch (mType) {
                    case Summary:
                        mCall = getApiRequestHelper().requestSummary(jsonObject);
                        break;
                    case Sbk:
                        // Returns instead of breaking, which skips showProgress because no
                        // response would ever dismiss it.
                        return;
                    case Lotto:
                        switch (mSelectType) {
                            case Unsettle:
                                // Set before any request goes out so the count matches the nine
                                // Call fields assigned below. Each answer in onSuccess or
                                // onFailure brings it down by one.
                                mApiCount = 9;
                                mCallTC = getApiRequestHelper().requestTCUnsettledStatement(jsonObject);
                                mCall = getApiRequestHelper().requestLottoUnsettledStatement(jsonObject);
                                mCallKeno = getApiRequestHelper().requestKenoUnsettledStatement(jsonObject);
                                mCallLucky28 = getApiRequestHelper().requestLucky28UnsettledStatement(jsonObject);
                                mCallP3 = getApiRequestHelper().requestP3UnsettledStatement(jsonObject);
                                mCallLucky5 = getApiRequestHelper().requestLucky5UnsettledStatement(jsonObject);
                                mCallSevenStar = getApiRequestHelper().requestSevenStarUnsettledStatement(jsonObject);
                                mCallSEA = getApiRequestHelper().requestSEAUnsettledStatement(jsonObject);
                                mCallSuperLottery = getApiRequestHelper().requestSuperLotteryUnsettleStatement(jsonObject);
                                break;
                            case Settle:
                                mApiCount = 9;
                                mCallTC = getApiRequestHelper().requestTCSettledStatement(jsonObject);
                                mCall = getApiRequestHelper().requestLottoSettledStatement(jsonObject);
                                mCallKeno = getApiRequestHelper().requestKenoSettledStatement(jsonObject);
                                mCallLucky28 = getApiRequestHelper().requestLucky28SettledStatement(jsonObject);
                                mCallP3 = getApiRequestHelper().requestP3SettledStatement(jsonObject);
                                mCallLucky5 = getApiRequestHelper().requestLucky5SettledStatement(jsonObject);
                                mCallSevenStar = getApiRequestHelper().requestSevenStarSettledStatement(jsonObject);
                                mCallSEA = getApiRequestHelper().requestSEASettledStatement(jsonObject);
                                mCallSuperLottery = getApiRequestHelper().requestSuperLotteryStatement(jsonObject);
                                break;
                        }
                        break;
                    case EBet:
                        switch (mSelectType) {
                            case Unsettle:
                                mCall = getApiRequestHelper().requestEBetUnsettle(jsonObject);
                                break;
                            case Settle:
                                mCall = getApiRequestHelper().requestEBet(jsonObject);
                                break;
                        }
                        break;
                    case AG_LIVE:
                        switch (mSelectType) {
                            case Unsettle:
                                mCall = getApiRequestHelper().requestAGLiveUnsettleStatement(jsonObject);
                                break;
                            case Settle:
                                mCall = getApiRequestHelper().requestAGLiveStatement(jsonObject);
                                break;
                        }
                        break;
                    case ClubV9:
                        switch (mSelectType) {
                            case Unsettle:
                                mCall = getApiRequestHelper().requestLiveCasinoUnsettle(jsonObject);
                                break;
                            case Settle:
                                mCall = getApiRequestHelper().requestLiveCasino(jsonObject);
                                break;
                        }
                        break;
                    case CG:
                        switch (mSelectType) {
                            case Unsettle:
                                mCall = getApiRequestHelper().requestCGUnsettled(jsonObject);
                                break;
                            case Settle:
                                mCall = getApiRequestHelper().requestCGSettled(jsonObject);
                                break;
                        }
                        break;
                    case SSB:
                        switch (mSelectType) {
                            case Unsettle:
                                mCall = getApiRequestHelper().requestSSBUnsettled(jsonObject);
                                break;
                            case Settle:
                                mCall = getApiRequestHelper().requestSSBSettled(jsonObject);
                                break;
                        }
                        break;
                    case VirtualSports:
                        switch (mSelectType) {
                            case Unsettle:
                                mCall = getApiRequestHelper().requestVSUnsettled(jsonObject);
                                break;
                            case Settle:
                                mCall = getApiRequestHelper().requestVSSettled(jsonObject);
                                break;
                        }
                        break;
                    case Slot:
                        switch (mSelectType) {
                            case Unsettle:
                                // Two parallel Slot requests, one per Slot list; the count of 2
                                // matches mCallAgile plus mCall.
                                mApiCount = 2;
                                mCallAgile = getApiRequestHelper().requestCasinoUnsettle(jsonObject);
                                mCall = getApiRequestHelper().requestCasinoMGSUnsettle(jsonObject);
                                break;
                            case Settle:
                                mApiCount = 2;
                                mCallAgile = getApiRequestHelper().requestCasino(jsonObject);
                                mCall = getApiRequestHelper().requestCasinoMGS(jsonObject);
                                break;
                        }
                        break;
                    // A new IM search loads a fresh URL through onSuccess, which replaces the
                    // cached imObject.
                    case IM_Sbk:
                        switch (mSelectType) {
                            case Unsettle:
                                mCall = getApiRequestHelper().requestSImSBKUnsettledURL(jsonObject);
                                break;
                            case Settle:
                                mCall = getApiRequestHelper().requestImSBKSettledURL(jsonObject);
                                break;
                        }
                }
                // Progress is shown after the requests are sent, for every product type except
                // Sbk, which sends nothing and returns before this point.
                showProgress();
                break;
            case R.id.imgCal:
                // The selector is attached to dateSlector; the chosen range is read later through
                // the base class's date fields when search is pressed.
                showSelectorDialog(dateSlector);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, since each bound view is dereferenced
        // without a null check.
        return R.layout.view_fragment_betting_content;
    }

    /**
     * Each constant carries the int sent in the "key_statement_product" argument. valueOf(int)
     * maps that int back to a constant.
     */
    public enum BettingInfoType {
        NoData(0),
        Summary(1),
        IM_Sbk(2),
        Sbk(3),
        Lotto(4),
        Slot(5),
        AG_LIVE(6),
        ClubV9(7),
        EBet(8),
        VirtualSports(9),
        SSB(10),
        CG(11),
        Header(12),
        DateSummary(13);

        private int value = 0;

        BettingInfoType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Linear scan over all constants: 4 returns Lotto, and any unknown value such as 99
         * returns NoData instead of throwing. This int overload sits beside the enum's built-in
         * valueOf(String).
         */
        public static BettingInfoType valueOf(int value) {
            for (BettingInfoType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NoData;
        }

    }

    /**
     * Unsettle is tied to btnLeft and Settle to btnRight. Every per-product search switch picks
     * its request by this value.
     */
    public enum BettingType {
        Unsettle,
        Settle;
    }
}
