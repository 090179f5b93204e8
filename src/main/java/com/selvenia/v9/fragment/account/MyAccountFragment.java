/*
 * Shows the account screen as a tab strip over a ViewPager. onViewCreated sets the toolbar and
 * builds one custom tab view per entry of a string array. Each index is mapped through Account to
 * a child fragment page. It then attaches the adapter, opens the page named in the arguments, and
 * asks the shared ProfileVM for the summary document whenever the verification tab is selected.
 * Tab views are stored in mTabView so that the callback from getUpdateCallback can show, swap or
 * hide the badge on the Profile tab. newInstance passes the starting page index through the
 * arguments.
 */
package com.selvenia.v9.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.ProfileVM;

import retrofit2.Call;

public class MyAccountFragment extends BaseFragment {

    public static final String KEY_PAGE_TYPE = "key_page_type";
    public static final String KEY_ACCOUNT_TYPE = "key_account_type";
    private static final int TAB_COUNT = 4;
    // 0 none, 1 yellow, 2 red
    public static final int HINT_TYPE_NONE = 0;
    public static final int HINT_TYPE_YELLOW = 1;
    public static final int HINT_TYPE_RED = 2;
    /**
     * Created lazily by getUpdateCallback and then reused for later calls.
     */
    private ProfileUpdateCallback mCallback;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @BindView(R.id.profilePager)
    ViewPager profilePager;
    private ProfileVM mProfileVM;

    public interface ProfileUpdateCallback {
        void isShowHint(int type);
    }

    /**
     * isShowHint reads the Profile tab view from mTabView, so it needs the tab views built in
     * onViewCreated before it is called.
     */
    public ProfileUpdateCallback getUpdateCallback() {
        if (mCallback == null) {
            mCallback = new ProfileUpdateCallback() {
                @Override
                public void isShowHint(int hintType) {
                    ImageView img = (ImageView) mTabView[Account.Profile.getValue()].findViewById(R.id.imgBadge);
                    // RED shows ic_hint, any other non-zero type (YELLOW included) shows ic_msg,
                    // and NONE makes the badge INVISIBLE, which keeps its layout space.
                    if (hintType != HINT_TYPE_NONE) {
                        img.setVisibility(View.VISIBLE);
                        if (hintType == HINT_TYPE_RED) {
                            img.setImageResource(R.mipmap.ic_hint);
                        } else {
                            img.setImageResource(R.mipmap.ic_msg);
                        }
                    } else {
                        img.setVisibility(View.INVISIBLE);
                    }
                }
            };
        }
        return mCallback;
    }

    /**
     * Sized from the highest enum value plus one (3 + 1 = 4 slots) and indexed by tab position.
     */
    private View[] mTabView = new View[Account.Profile_Verification.getValue() + 1];

    public enum Account {
        Profile(0),
        Add_Bank_Account(1),
        Setting(2),
        Profile_Verification(3);

        private int value = 0;

        Account(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Does a linear scan that falls back to Profile when no constant has that value, so
         * valueOf(7) returns Profile; it overloads the built-in valueOf(String).
         */
        public static Account valueOf(int value) {
            Account type = Profile;
            for (Account t : Account.values()) {
                if (t.getValue() == value) {
                    type = t;
                }
            }
            return type;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_my_account;
    }

    @Override
    public void onSuccess(Call call, JsonObject response) {

    }

    @Override
    public void onFailed(Call call, String message, String code) {

    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.profile_title));
        ((BaseActivity) getActivity()).showToolBar();
        // This array drives both the tab labels and how many times the page loop runs.
        String[] account = getResources().getStringArray(R.array.account_tap_type);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        // The provider is scoped to the activity, so this returns the same ProfileVM as any
        // fragment that requests it from that activity.
        mProfileVM = new ViewModelProvider(getActivity(), new BaseVM.Factory(getActivity()))
                .get(ProfileVM.class);
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // This is set before setViewPager below, which is when the tab strip builds its tabs
        // through this provider.
        viewpagertab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tabView = inflater.inflate(R.layout.view_item_profile_tab, container, false);
                ImageView img = (ImageView) tabView.findViewById(R.id.imgBadge);
                TextView textValue = tabView.findViewById(R.id.profile_tab_text);
                textValue.setText(account[position]);
                // Records each tab view by position so the hint callback can later find the
                // Profile tab's badge.
                mTabView[position] = tabView;
                // Only the Profile tab's badge starts visible; the others stay INVISIBLE until
                // changed elsewhere.
                if (position == Account.Profile.getValue()) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.INVISIBLE);
                }
                return tabView;
            }
        });
        for (int idx = 0; idx < account.length; idx++) {
            Bundle bundle = new Bundle();
            // The account type is stored one above the index, so index 0 gets 1.
            bundle.putInt(KEY_ACCOUNT_TYPE, idx + 1);
            Account accountType = Account.valueOf(idx);
            // Only indexes 0 to 2 add a page; any other index, including Profile_Verification's 3,
            // matches no case and adds nothing.
            switch (accountType) {
                case Profile:
                    creator.add(FragmentPagerItem.of(account[idx], ProfileFragment.class, bundle));
                    break;
                case Add_Bank_Account:
                    creator.add(FragmentPagerItem.of(account[idx], ProfileBindedAccountsFragment.class, bundle));
                    break;
                case Setting:
                    creator.add(FragmentPagerItem.of(account[idx], SettingFragment.class, bundle));
                    break;
            }
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), creator.create());
        profilePager.setAdapter(adapter);
        viewpagertab.setViewPager(profilePager);
        // newInstance always sets this key; the default of Profile (0) applies only when the
        // bundle lacks it.
        int openPage = getArguments().getInt(KEY_PAGE_TYPE, Account.Profile.getValue());
        // The page is selected before the listener below is added, so opening straight onto a page
        // does not trigger the summary fetch.
        profilePager.setCurrentItem(openPage);
        profilePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The fetch runs every time the user moves onto the verification position, not
                // only the first time.
                if (position == Account.Profile_Verification.getValue()) {
                    mProfileVM.fetchSummaryDoc();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Opens on the Profile tab.
     */
    public static MyAccountFragment newInstance() {
        return newInstance(0);
    }

    public static MyAccountFragment newInstance(int openPage) {
        MyAccountFragment profileFragment = new MyAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_TYPE, openPage);
        profileFragment.setArguments(bundle);
        return profileFragment;
    }
}
