/*
 * Shows one product's transaction statement in a list, loads its rows from the server by date
 * range, and lets a withdrawal be cancelled. On view creation it reads the product and a preset
 * date range from the arguments, builds the adapter, styles the date selector text, and for a
 * Today, Yesterday or Month preset sends a first request for Deposit, Withdrawal or Promotion. The
 * Search button sends a request built from the current date filter and dates. Replies reach
 * onSuccess, which compares the call with mCall (list load) or mCancelCall (withdrawal cancel) and
 * parses the rows with the model class for the product. Failures clear whichever pending call they
 * match and show the message in a dialog.
 */
package com.selvenia.v9.fragment.statement;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.TransactionAdapter;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.model.BankingSummaryObject;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.TransactionAdjustmentObject;
import com.selvenia.v9.model.TransactionDepositObject;
import com.selvenia.v9.model.TransactionNewPromoObject;
import com.selvenia.v9.model.TransactionPromoObject;
import com.selvenia.v9.model.TransactionWithdrawalObject;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.PromotionVM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TransactionContentFragment extends BaseStatementFragment implements IOnItemClick{

    /**
     * Adapter position of the withdrawal whose cancel was confirmed, read again in onSuccess once
     * mCancelCall answers; only one cancel is tracked, so a second confirmation overwrites it.
     */
    private int cancelPos;
    /**
     * Handle of the pending cancel request, compared by identity in the callbacks; null when no
     * cancel is pending.
     */
    private Object mCancelCall;
    /**
     * Preset range passed in the arguments; it picks the filter for the first request, and None
     * means nothing is sent when the view opens.
     */
    public enum DateRangeType {
        None(0)
        ,Today(1)
        ,Yesterday(2)
        ,Month(3)
        ;
        private int value = 0;
        private DateRangeType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }

        /**
         * Linear search over the constants; any unknown value, such as 7, gives None, and so does
         * a missing argument, because Bundle.getInt then yields 0.
         */
        public static DateRangeType valueOf(int fileter) {
            for (DateRangeType f: DateRangeType.values()) {
                if(f.getValue() == fileter){
                    return f;
                }
            }
            return None;
        }
    }

    /**
     * Product shown by the list; the same codes travel as "key_statement_product", and
     * TransactionDetailFragment acts only on PromotionDetail (11).
     */
    public enum TransactionType {
        NoData(0)
        ,Summary(1)
        ,Deposit(2)
        ,Withdrawal(3)
        ,Adjustment(4)
        ,Promotion(5)

        ,PromotionDetail(11)
        ;
        private int value = 0;
        private TransactionType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }

        /**
         * Unlike DateRangeType.valueOf, an unknown code falls back to Summary: 7 gives Summary,
         * while 0 gives NoData.
         */
        public static TransactionType valueOf(int fileter) {
            for (TransactionType f: TransactionType.values()) {
                if(f.getValue() == fileter){
                    return f;
                }
            }
            return Summary;
        }
    }

    private DateRangeType mDateType;

    @BindView(R.id.listStatement)
    RecyclerView listStatement;
    @BindView(R.id.dateSlector)
    TextView dateSlector;
    @BindView(R.id.btnSearch)
    RelativeLayout btnSearch;

    private TransactionType mType;
    /**
     * Holds the rows handed to the adapter through setContent; each list reply clears it and
     * refills it in place.
     */
    private List<TransactionAdapter.ITransactionObject> mDataList = new ArrayList<>();

    private TransactionAdapter mTransactionAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_transaction_content;
    }

    /**
     * Only a click on the last row does anything: with 10 rows, position 9 scrolls back to the top
     * and positions 0 to 8 are ignored.
     */
    @Override
    public void onItemClick(int position) {
        if(mTransactionAdapter.getItemCount() - 1 == position ){
            listStatement.scrollToPosition(0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The caller must have set the arguments; missing keys read as 0, giving NoData and None,
        // so no request is sent.
        mType = TransactionType.valueOf(getArguments().getInt("key_statement_product"));
        mDateType = DateRangeType.valueOf(getArguments().getInt("key_statement_date_range_type"));

        // Promotion rows also need a PromotionVM, taken from the activity-scoped
        // ViewModelProvider, so any fragment that asks the same activity gets the same instance.
        if(mType == TransactionType.Promotion){
            final BaseVM.Factory factory = new BaseVM.Factory(getActivity());
            PromotionVM vm = new ViewModelProvider(getActivity(), factory).get(PromotionVM.class);

            mTransactionAdapter = new TransactionAdapter(mType, vm,this);
        }else {
            mTransactionAdapter = new TransactionAdapter(mType, this);
        }
        // Cancel clicks act only for Withdrawal; the row is cast to TransactionWithdrawalObject,
        // so the adapter must hold withdrawal rows at that point.
        mTransactionAdapter.setOnCancelClick(new IOnItemCancelClick() {
            @Override
            public void onItemClick(final int pos) {
                if(mType == TransactionType.Withdrawal){
                    // Kept in the field so onSuccess can update this same row when the cancel
                    // reply arrives.
                    cancelPos = pos;
                    final TransactionWithdrawalObject object = (TransactionWithdrawalObject) mTransactionAdapter.getItem(cancelPos);

                    // Asks for confirmation with the formatted amount; only the OK listener sends
                    // the request, and the null cancel listener does nothing.
                    Utility.showDialog(getActivity(), null,
                            getString(R.string.transaction_cancelwithdrawal_confirm,APIHelper.formatNumberWithFraction(object.getAmount())),
                            getString(R.string.btn_ok), getString(R.string.btn_cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ApiRequestHelper api = getApiRequestHelper();
                                    // With no helper, the confirmation does nothing and no
                                    // progress is shown.
                                    if(api!=null){
                                        showProgress();
                                        mCancelCall = api.requestCancelWithdrawal(getActivity(), object.getAccountId(),object.getTransactionNo(),object.getPaymentType(),object.getStatus());
                                    }
                                }
                            }, null, true);

                }
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        listStatement.setLayoutManager(mLinearLayoutManager);

        // Binds the still empty list first, so the RecyclerView has an adapter before any reply
        // arrives.
        mTransactionAdapter.setContent(mDataList, mType);
        listStatement.setAdapter(mTransactionAdapter);

        JsonObject bodyJsonStatement = null;
        String [] spinnerNames = getResources().getStringArray(R.array.statement_date_selector_types);
        // A filter value of 0 means no date is chosen, so the selector keeps its hint text in the
        // hint colour. Otherwise it shows "from - to" for a custom Range, or the label at that
        // filter value's index in statement_date_selector_types, so the array order must match the
        // filter values.
        if(mDateFileter.getValue() == 0) {
            int color;
            // getColor(int, Theme) exists from API 23 (M); older versions use the single-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                color = getResources().getColor(R.color.spinner_content_hint, null);
            } else {
                color = getResources().getColor(R.color.spinner_content_hint);
            }
            dateSlector.setTextColor(color);
        }else {
            if(mDateFileter == BaseStatementFragment.DateFileter.Range)
                dateSlector.setText(mDateFrom + " - " + mDateTo);
            else
                dateSlector.setText(spinnerNames[mDateFileter.getValue()]);
            int color;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                color = getResources().getColor(R.color.spinner_content, null);
            } else {
                color = getResources().getColor(R.color.spinner_content);
            }
            dateSlector.setTextColor(color);
        }

        // The preset alone decides the first request, and from/to are passed as null; None leaves
        // the body null, so nothing is sent.
        switch (mDateType){
            case None:
                break;
            case Today:
                bodyJsonStatement = getStatementParamBody(getActivity(),BaseStatementFragment.DateFileter.Today ,null,null);
                break;

            case Yesterday:
                bodyJsonStatement = getStatementParamBody(getActivity(),BaseStatementFragment.DateFileter.Yesterday ,null,null);
                break;
            case Month:
                bodyJsonStatement = getStatementParamBody(getActivity(),BaseStatementFragment.DateFileter.Month ,null,null);
                break;
        }

        // Only Deposit, Withdrawal and Promotion load on open, and without a progress indicator;
        // Summary and Adjustment load only through Search.
        if(bodyJsonStatement!=null){
            switch (mType){
                case Deposit:
                    mCall = getApiRequestHelper().requestDepositTransaction(bodyJsonStatement);
                    break;
                case Withdrawal:
                    mCall = getApiRequestHelper().requestWithdrawalTransaction(bodyJsonStatement);
                    break;
                case Promotion:
                    mCall = getApiRequestHelper().requestPromotionTransaction(bodyJsonStatement);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(Call call, JsonObject result) {
        dismissProgress();

        if(call==mCall){
            // Old rows are dropped first; a type with no case here, such as NoData, leaves the
            // list empty and does not call setContent.
            mDataList.clear();

            switch (mType) {
                case Deposit:
                    mDataList.addAll(APIHelper.jsonToTransaction(result, TransactionDepositObject.class));
                    mTransactionAdapter.setContent(mDataList, mType);
                    break;
                case Withdrawal:
                    mDataList.addAll(APIHelper.jsonToTransaction(result, TransactionWithdrawalObject.class));
                    mTransactionAdapter.setContent(mDataList, mType);
                    break;
                case Promotion:
                    // The promotion row model follows the global new-promotion flag as it stands
                    // when the reply arrives.
                    if(DataManager.getInstance().isNewPromotionOn()){
                        mDataList.addAll(APIHelper.jsonToTransaction(result, TransactionNewPromoObject.class));
                    }else{
                        mDataList.addAll(APIHelper.jsonToTransaction(result, TransactionPromoObject.class));
                    }
                    mTransactionAdapter.setContent(mDataList, mType);
                    break;
                case Summary:
                    mDataList.addAll(APIHelper.jsonToTransaction(result, BankingSummaryObject.class));
                    mTransactionAdapter.setContent(mDataList, mType);
                    break;
                case Adjustment:
                    mDataList.addAll(APIHelper.jsonToTransaction(result, TransactionAdjustmentObject.class));
                    mTransactionAdapter.setContent(mDataList, mType);
                    break;
                default:
                    break;
            }
            // Once cleared, no list request counts as pending.
            mCall = null;
            listStatement.setAdapter(mTransactionAdapter);
        }else if(call == mCancelCall){
            mCancelCall = null;
            // Tells the adapter that the action on the row at cancelPos succeeded.
            mTransactionAdapter.updateActionSuccess(cancelPos);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
        Utility.showDialog(getActivity(), null, t.getMessage(), getString(R.string.btn_ok), null, null, null, true);

        if(call==mCall){
            mCall = null;
        }else if(call == mCancelCall){
            mCancelCall = null;
        }
    }

    @Override
    public void onFailed(Call call, String message, String errorCode) {
        dismissProgress();

        if(call==mCall){
            mCall = null;
        }else if(call == mCancelCall){
            mCancelCall = null;
        }

        Utility.showDialog(getActivity(), null,message + "errorCode:["+errorCode+"]", getString(R.string.btn_ok), null, null, null, true);

    }

    /**
     * Search requests the current product again, using mDateFileter, mDateFrom and mDateTo; with
     * filter None it returns before any request or progress.
     */
    @OnClick({R.id.btnSearch,R.id.imgCal})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSearch:
                if(mDateFileter == BaseStatementFragment.DateFileter.None) return;

                JsonObject bodyJsonStatement = getStatementParamBody(getActivity(),mDateFileter ,mDateFrom,mDateTo);
                switch (mType){
                    case Deposit:
                        mCall = getApiRequestHelper().requestDepositTransaction(bodyJsonStatement);
                        break;
                    case Withdrawal:
                        mCall = getApiRequestHelper().requestWithdrawalTransaction(bodyJsonStatement);
                        break;
                    case Promotion:
                        mCall = getApiRequestHelper().requestPromotionTransaction(bodyJsonStatement);
                        break;
                    case Summary:
                        mCall = getApiRequestHelper().requestBankingSummaryTransaction(bodyJsonStatement);
                        break;
                    case Adjustment:
                        mCall = getApiRequestHelper().requestAdjustmentTransaction(bodyJsonStatement);
                        break;
                }
                // Progress is shown after the request is issued and is hidden by whichever
                // callback answers.
                showProgress();
                break;
            case R.id.imgCal:
                showSelectorDialog(dateSlector);
                break;
        }
    }
}
