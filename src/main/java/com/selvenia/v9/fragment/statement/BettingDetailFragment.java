/*
 * Shows the bet detail lines for one statement entry in a vertical list. newInstance packs a
 * product type number and a serializable statement object into the arguments. onViewCreated reads
 * them back, configures a StatementDetailAdapter with the entry's game type, detail lines and
 * description, attaches it and adds row dividers. The network callbacks are empty, so any response
 * routed to this fragment is ignored.
 */
package com.selvenia.v9.fragment.statement;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.StatementDetailAdapter;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.model.IStatementObject;

import retrofit2.Call;

public class BettingDetailFragment extends BaseFragment {

    private LinearLayoutManager      mLinearLayoutManager;
    private StatementDetailAdapter   mAdapter;


    /**
     * Only fragments created here carry the arguments that onViewCreated reads; one built any
     * other way has none and fails there.
     */
    public static BettingDetailFragment newInstance(int type, IStatementObject items) {
        BettingDetailFragment fragment = new BettingDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(StatementFragment.KEY_STATEMENT_PRODUCT, type);
        bundle.putSerializable(StatementFragment.KEY_STATEMENT_DATAIL, items);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_betting_statement_detail;
    }

    @BindView(R.id.listStatement)
    RecyclerView listStatement;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        listStatement.setLayoutManager(mLinearLayoutManager);

        mAdapter = new StatementDetailAdapter(getActivity(), null);

        // The stored integer is turned back into a BettingInfoType, and the adapter receives it
        // together with the detail lines.
        BettingContentFragment.BettingInfoType type = BettingContentFragment.BettingInfoType.valueOf(getArguments().getInt(StatementFragment.KEY_STATEMENT_PRODUCT));
        IStatementObject detailObj = (IStatementObject) getArguments().getSerializable(StatementFragment.KEY_STATEMENT_DATAIL);
        mAdapter.setGameTypeID(detailObj.getGameTypeId());
        // The unchecked cast assumes getDetail holds IBetDetailObject items; a different element
        // type would only fail when the adapter reads an element.
        mAdapter.setContent((java.util.Collection<com.selvenia.v9.model.IBetDetailObject>) detailObj.getDetail(), type);
        mAdapter.setDetailTitle(detailObj.getDesp());
        listStatement.setAdapter(mAdapter);

        // Rows are separated by the statement divider drawable.
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_statement_recycle_diveder);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(dividerDrawable);
        listStatement.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onSuccess(Call call, JsonObject response) {

    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }

    @Override
    public void onFailed(Call call, String errorCode, String errorMessage) {

    }
}
