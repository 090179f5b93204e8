/*
 * Builds the tabbed statement screen. The type argument selects betting or banking mode, which
 * sets the toolbar title and the list of tab titles. One child fragment per title goes into a
 * ViewPager linked to a SmartTabLayout, and each child receives a 1-based product number and the
 * date range type. The key constants are also read by BettingDetailFragment.
 */
package com.selvenia.v9.fragment.statement;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.tool.FirebaseUtil;

import retrofit2.Call;

public class StatementFragment extends BaseFragment {
    public final static String KEY_STATEMENT_TYPE = "key_statement_type";
    public final static String KEY_STATEMENT_BANKING_TYPE = "key_statement_banking_type";
    public final static String KEY_STATEMENT_PRODUCT = "key_statement_product";
    public final static String KEY_STATEMENT_BET_INFO = "key_statement_bet_info";
    public final static String KEY_STATEMENT_DATAIL = "key_statement_detail";
    public final static String KEY_STATEMENT_DATE_RANGE_TYPE = "key_statement_date_range_type";

    /**
     * Null until onViewCreated parses the arguments; onStart switches on it, which works because
     * the fragment lifecycle calls onViewCreated before onStart.
     */
    private SimpleActivity.StatementType mType;

    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @BindView(R.id.statmentPager)
    ViewPager statmentPager;

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_statement;
    }

    /**
     * value is the StatementType number, action is the page opened in banking mode, and range is
     * the date range type handed on to every tab.
     */
    public static StatementFragment newInstance(int value, int action, int range) {
        StatementFragment fragments = new StatementFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STATEMENT_TYPE, value);
        bundle.putInt(KEY_STATEMENT_BANKING_TYPE, action);
        bundle.putInt(KEY_STATEMENT_DATE_RANGE_TYPE, range);
        fragments.setArguments(bundle);

        return fragments;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Types other than BETTING and BANKING log nothing.
        switch (mType) {
            case BETTING:
                FirebaseUtil.logEvent(getActivity(), "statementBettingHistory_view");
                break;
            case BANKING:
                FirebaseUtil.logEvent(getActivity(), "statementBankingHistory_view");
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This StatementType.valueOf takes the stored int, not an enum name.
        mType = SimpleActivity.StatementType.valueOf(getArguments().getInt(KEY_STATEMENT_TYPE));

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        String[] data = null;
        switch (mType) {
            case BETTING:
                ((BaseActivity) getActivity()).setStatementToolbarTitle(getString(R.string.left_menu_betting_history));
                data = getResources().getStringArray(R.array.statement_type);
                break;
            case BANKING:
                ((BaseActivity) getActivity()).setStatementToolbarTitle(getString(R.string.left_menu_banking_history));
                data = getResources().getStringArray(R.array.transaction_type);
                break;
            // Any other type gets the banking title and tab titles, but the loop below adds no
            // pages for it, so the pager ends up empty.
            default:
                ((BaseActivity) getActivity()).setStatementToolbarTitle(getString(R.string.left_menu_banking_history));
                data = getResources().getStringArray(R.array.transaction_type);
                break;
        }

        for (int i = 0; i < data.length; i++) {
            Bundle args = new Bundle();
            // Product numbers start at 1: the tab at index 0 gets product 1, index 1 gets product
            // 2, and so on.
            args.putInt(KEY_STATEMENT_PRODUCT, i + 1);
            args.putInt(KEY_STATEMENT_DATE_RANGE_TYPE, getArguments().getInt(KEY_STATEMENT_DATE_RANGE_TYPE));

            switch (mType) {
                case BETTING: {
                    // In betting mode, the one tab whose product number equals Sbk's value gets
                    // the web-based SbkContentFragment; every other tab gets a
                    // BettingContentFragment.
                    if ((i + 1) == BettingContentFragment.BettingInfoType.Sbk.getValue()) {
                        creator.add(FragmentPagerItem.of(data[i], SbkContentFragment.class, args));
                    } else {
                        creator.add(FragmentPagerItem.of(data[i], BettingContentFragment.class, args));
                    }
                }
                break;
                case BANKING: {
                    creator.add(FragmentPagerItem.of(data[i], TransactionContentFragment.class, args));
                }
                break;
                default: {

                }
                break;

            }
        }
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());

        statmentPager.setAdapter(adapter);

        // The tab strip is attached after the adapter is set because it reads the page titles from
        // the pager's adapter.
        viewpagertab.setViewPager(statmentPager);

        if (mType == SimpleActivity.StatementType.BANKING) {
            // The banking type is used directly as a zero-based page index, so 0 opens the first
            // transaction tab.
            statmentPager.setCurrentItem(getArguments().getInt(KEY_STATEMENT_BANKING_TYPE));
        }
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
