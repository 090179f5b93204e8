/*
 * Shows the detail rows of one promotion statement entry. newInstance packs a product code and the
 * chosen row into the arguments. onViewCreated reads them back, attaches an empty
 * TransactionDetailAdapter, and for PromotionDetail requests the detail by the row's reference
 * number with progress shown. onSuccess fills the list only for that request's reply. Failures
 * just hide the progress, with no message.
 */
package com.selvenia.v9.fragment.statement;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.TransactionAdapter;
import com.selvenia.v9.adapter.TransactionDetailAdapter;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.model.TransactionPromoDetailObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TransactionDetailFragment extends BaseFragment {

    /**
     * type should be a TransactionContentFragment.TransactionType code; only PromotionDetail (11)
     * leads to a request, and detailObject goes in through putSerializable.
     */
    public static TransactionDetailFragment newInstance(int type, TransactionAdapter.ITransactionObject detailObject){
        TransactionDetailFragment fragment = new TransactionDetailFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("key_statement_product", type);
        bundle.putSerializable("key_statement_detail", detailObject);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_betting_statement_detail;
    }

    @BindView(R.id.listStatement)
    RecyclerView listStatement;

    private TransactionDetailAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private List<TransactionAdapter.ITransactionObject> mDataList = new ArrayList<>();

    private TransactionContentFragment.TransactionType mType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        listStatement.setLayoutManager(mLinearLayoutManager);

        // Unknown codes map to Summary, which sends nothing here.
        mType = TransactionContentFragment.TransactionType.valueOf(getArguments().getInt("key_statement_product"));

        mAdapter = new TransactionDetailAdapter(getActivity(), mType, null);

        // The row is needed only for its reference number when the type is PromotionDetail.
        TransactionAdapter.ITransactionObject detailObject = (TransactionAdapter.ITransactionObject) getArguments().getSerializable("key_statement_detail");
        listStatement.setAdapter(mAdapter);

        // Any other type leaves the list empty and shows no progress.
        switch (mType){
            case PromotionDetail:
                mGetPromtotionDetailCall = getApiRequestHelper().requestPromotionStatementDetail(getActivity(), detailObject.getReferenceNo());
                showProgress();
                break;
        }


    }

    /**
     * Handle of the detail request, compared by identity in onSuccess; replies to other calls only
     * hide the progress.
     */
    private Call mGetPromtotionDetailCall;

    @Override
    public void onSuccess(Call call, JsonObject result) {
        dismissProgress();

        if(call == mGetPromtotionDetailCall){
            // Rows replace any kept from an earlier reply.
            mDataList.clear();
            mDataList.addAll(APIHelper.jsonToTransaction(result, TransactionPromoDetailObject.class));
            mAdapter.setContent(mDataList);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
    }

    @Override
    public void onFailed(Call call, String message, String errorCode) {
        dismissProgress();
    }
}
