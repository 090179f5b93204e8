/*
 * Backs an expandable profile list whose groups are integer codes kept in mGroups: the account
 * header (PROFILE), the wallet title (WALLET), one row per wallet coded 2, 3 and up, and the
 * negative-coded management, settings and password entries. Only MANAGER has children, read from a
 * string array. getGroupView maps each code to one of three header layouts and reuses a recycled
 * view only when its HeaderHolder fits that layout. It then sets content, background, padding,
 * colour and the expand arrow in that order. setWalletObject rebuilds the groups and mCount, which
 * getGroupCount reports instead of the list size.
 */
package com.selvenia.v9.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.bean.WalletInfoBean;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.MemberProfileObject;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.widget.GemProfileView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileAdapter extends BaseExpandableListAdapter {
    /**
     * Negative codes are header rows placed after the wallets. 0 and 1 are the account header and
     * the wallet title, and codes above WALLET are wallet rows.
     */
    public static final int MANAGER = -1;
    public static final int SETTINGS = -2;
    public static final int PROFILE = 0;
    public static final int CHANGEPWD = -3;
    public static final int WALLET = 1;
    public static final int MANAGER_DEAIL = 0;
    public static final int MANAGER_DELIVERY = 1;
    public static final int MANAGER_BANKING = 2;
    /**
     * The number of groups initData adds, and the value it resets mCount to.
     */
    public static final int DEFAULT_COUNT = 5;
    private final MemberProfileObject mProfileObject;
    private final Map<Integer, String[]> mChildMap;
    private final List<Integer> mGroups;

    private Context mContext;
    private int mCount;
    private List<WalletInfoBean> mWallets;
    public ProfileAdapter(Context context, MemberProfileObject profileObject) {

        mProfileObject = profileObject;
        mChildMap = new HashMap<Integer, String[]>();
        mGroups = new ArrayList<Integer>();

        initData(context);
        // mContext is cast to BaseActivity by the close button, so the close handler needs the
        // constructor's context to be that activity.
        this.mContext = context;
    }

    public void setWalletObject(Context context, List<WalletInfoBean> wallets) {
        mWallets = wallets;
        // Clearing before initData keeps the five default groups from being added twice; mChildMap
        // entries are simply overwritten.
        mGroups.clear();
        if (wallets != null) {
            initData(context);
            // Each wallet code is inserted at the index equal to itself, starting after WALLET.
            // With two wallets the list becomes 0, 1, 2, 3, -1, -2, -3 and mCount becomes 5 + 2 =
            // 7.
            for (int i = 0, j = WALLET + 1, size = wallets.size(); i < size; i++, j++) {
                mGroups.add(j, j); // index, value
            }

            mCount = mCount + mWallets.size();
        } else {

            // A null list keeps only the default groups and resets the count to DEFAULT_COUNT.
            initData(context);
        }

        notifyDataSetChanged();
    }

    public void clear() {

        // With the count at zero the list shows no groups until setWalletObject runs; mGroups is
        // left as it is.
        mCount = 0;
        mWallets = null;
        mChildMap.clear();
    }

    public MemberProfileObject getData() {
        return mProfileObject;
    }

    @Override
    public int getGroupCount() {
        return mCount;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int groupValue = mGroups.get(groupPosition);
        String[] childs = mChildMap.get(groupValue);
        // Groups absent from mChildMap or mapped to null report no children, so only MANAGER can
        // expand.
        return childs == null ? 0 : childs.length;
    }

    @Override
    public Integer getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        int groupValue = mGroups.get(groupPosition);
        String[] childs = mChildMap.get(groupValue);
        // childPosition must be below getChildrenCount for the same group.
        return childs == null ? null : childs[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every id is 0 and hasStableIds is false, so the list cannot tell rows apart by id.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        Integer groupType = getGroup(groupPosition);

        // A recycled view's tag is its HeaderHolder; the switch decides whether it fits the layout
        // this group needs.
        HeaderHolder holder = (convertView == null) ? null : (HeaderHolder) convertView.getTag();
        boolean needRecreate = false;
        final String label;
        WalletInfoBean walletInfo = null;
        int layoutId = 0;

        switch (groupType) {
            case MANAGER:

                label = context.getString(R.string.profile_account_management);
                // needRecreate rejects holders that have an icon or a label, so a recycled account
                // or wallet row is never reused for a plain header.
                needRecreate = needRecreate(holder);
                layoutId = R.layout.listitem_profile_header;
                break;

            case SETTINGS:

                label = context.getString(R.string.profile_account_settings);
                needRecreate = needRecreate(holder);
                layoutId = R.layout.listitem_profile_header;
                break;

            case CHANGEPWD:
                label = context.getString(R.string.profile_account_changepwd);
                needRecreate = needRecreate(holder);
                layoutId = R.layout.listitem_profile_header;
                break;

            case PROFILE:
                label = null;
                // The account layout is told apart by its icon, so a recycled holder without one
                // is replaced.
                needRecreate = (holder == null) ? true : holder.icon == null ? true : false;
                layoutId = R.layout.listitem_profile_header_account;
                break;

            case WALLET:
                label = context.getString(R.string.record_tab_title_wallet);
                needRecreate = needRecreate(holder);
                layoutId = R.layout.listitem_profile_header;
                break;
            default:

                label = null;
                // Wallet rows need the label view, so a holder without it is replaced.
                needRecreate = (holder == null) ? true : holder.label == null ? true : false;
                layoutId = R.layout.listitem_profile_header_wallet;
                // Wallet codes start at WALLET + 1, so group position 2 maps to wallet 0 and
                // position 3 to wallet 1.
                int index = groupPosition - WALLET - 1;
                walletInfo = mWallets.get(index);
                break;
        }

        View view = null;
        if (needRecreate) {

            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new HeaderHolder(view);
            view.setTag(holder);
        } else {

            view = convertView;
        }

        // One content path runs: a title for labelled headers, profile details for the account
        // layout, or name and balance for a wallet row.
        if (label != null) {
            if (groupType == WALLET) {
                // Adds bold on top of the current typeface; other groups reset it to normal below.
                holder.text.setTypeface(holder.text.getTypeface(), Typeface.BOLD);
            } else {
                // A recycled view may still be bold from the wallet title, so other titled headers
                // are reset to normal weight.
                holder.text.setTypeface(Typeface.create(holder.text.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            }

            holder.text.setText(label);
        } else if (holder.icon != null) {

            setProfileDetail(holder, mProfileObject);
        } else if (holder.label != null && walletInfo != null) {

            holder.label.setText(walletInfo.getName());
            holder.text.setText(Utility.getBalanceFormat(walletInfo.getBalance(), DataManager.getInstance().getCurrencyCode(mContext)));
        }

        // The wallet title and wallet rows get the wallet background, MANAGER, SETTINGS and
        // CHANGEPWD get the profile background, and the account header keeps its own.
        if (groupType == WALLET) {

            APIHelper.setBackground(holder.text, R.color.profile_wallet_bg);
        } else if (groupType == PROFILE) {

            if (holder.close != null) {
                // The click casts mContext, so this works only when the adapter was built with a
                // BaseActivity.
                holder.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((BaseActivity) mContext).finish();
                    }
                });
            }
        } else if (groupType > WALLET) {

            APIHelper.setBackground(holder.text, R.color.profile_wallet_bg);
        } else {

            APIHelper.setBackground(holder.text, R.color.profile_bg);
        }

        int padding = 0;
        // Bottom padding goes only on a wallet row followed by a negative code. With two wallets,
        // position 3 is followed by MANAGER and gets it, and position 2 gets 0. Padding is always
        // set, so recycled rows lose any old value.
        if (holder.label != null) {
            if (groupType > WALLET && groupPosition < getGroupCount() - 1) {
                if (getGroup(groupPosition + 1) < 0)
                    padding = context.getResources().getDimensionPixelSize(R.dimen.profile_margin_medium);
            }

            holder.label.setPadding(0, 0, 0, padding);
        }

        // The branches are ordered so WALLET is caught before the wider groupType > PROFILE test
        // that covers wallet rows; SETTINGS and CHANGEPWD fall to the last branch.
        if (groupType == MANAGER) {

            APIHelper.setColor(holder.text, R.color.profile_detail_text);
            if (holder.divider != null) {

                holder.divider.setVisibility(View.VISIBLE);
            }
        } else if (groupType == WALLET) {

            APIHelper.setColor(holder.text, R.color.profile_info_textlabel);
            if (holder.divider != null) {

                holder.divider.setVisibility(View.GONE);
            }
        } else if (groupType > PROFILE) {

            APIHelper.setColor(holder.text, R.color.profile_detail_text);
        } else if (groupType == PROFILE) {

            APIHelper.setColor(holder.text, R.color.profile_info_name);
        } else {

            APIHelper.setColor(holder.text, R.color.profile_detail_text);
        }

        if (holder.icon != null) {
            final HeaderHolder finalHolder = holder;
            // Posting lets the view be measured before its height is read. The target height is
            // 75% of the icon: with a 100 px icon and a 200×400 gem bitmap, height is 75, scale is
            // 400/75 ≈ 5.33 and width is 37, which keeps the aspect ratio.
            holder.icon.post(new Runnable() {
                @Override
                public void run() {
                    int height = (int) (finalHolder.icon.getHeight() * 0.75f);
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), DataManager.getInstance().getMemberProfile(mContext).getVipGem());
                    float scale = (float) bitmap.getHeight() / height;
                    int width = (int) (bitmap.getWidth() / scale);
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    finalHolder.icon.setBitmap(scaled);
                    finalHolder.icon.setPercentage(DataManager.getInstance().getMemberProfile(mContext).getVIPPercentage());
                    finalHolder.icon.invalidate();
                }
            });
        }

        // MANAGER is the only group that shows an arrow, up when expanded and down when collapsed;
        // expanding also replaces the text colour set above.
        if (isExpanded) {

            if (groupType == MANAGER) {

                APIHelper.setColor(holder.text, R.color.profile_group_title);
                if (holder.arrow != null) {

                    holder.arrow.setVisibility(View.VISIBLE);
                    APIHelper.setDrawable(holder.arrow, R.mipmap.arr_up);
                }
            } else if (holder.arrow != null) {

                holder.arrow.setVisibility(View.GONE);
            }
        } else {

            if (holder.arrow != null) {
                if (groupType == MANAGER) {

                    holder.arrow.setVisibility(View.VISIBLE);
                    APIHelper.setDrawable(holder.arrow, R.mipmap.arr_down);
                } else {

                    holder.arrow.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_profile_child, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (ChildHolder) convertView.getTag();
        }

        // Only MANAGER has children, so these are entries from its string array.
        String child = getChild(groupPosition, childPosition);
        holder.text.setText(child);
        if (holder.divider != null) {

            // The divider shows only under the last child of a group.
            if (isLastChild) {

                holder.divider.setVisibility(View.VISIBLE);
            } else {

                holder.divider.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class ChildHolder {

        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.divider)
        View divider;

        private final Unbinder mUnbinder;

        private ChildHolder(View convertView) {

            // ButterKnife.bind fills the annotated fields through
            // ProfileAdapter$ChildHolder_ViewBinding and returns it as the Unbinder.
            mUnbinder = ButterKnife.bind(this, convertView);
        }

        public void destroy() {

            mUnbinder.unbind();
        }
    }

    static class HeaderHolder {

        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.subject)
        TextView subject;
        @BindView(R.id.vip)
        TextView vip;
        @BindView(R.id.totalbet)
        TextView totalbet;
        @BindView(R.id.upgrade)
        TextView upgrade;
        @BindView(R.id.icon)
        GemProfileView icon;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.close)
        ImageView close;

        private final Unbinder mUnbinder;

        private HeaderHolder(View convertView) {

            // Optional fields stay null when the inflated layout lacks those views, and
            // getGroupView relies on that.
            mUnbinder = ButterKnife.bind(this, convertView);
        }

        public void destroy() {

            mUnbinder.unbind();
        }
    }

    /**
     * Appends the five default groups in display order and resets mCount; callers clear mGroups
     * first so they are not appended twice. MANAGER is the only group given children.
     */
    private void initData(Context context) {

        mGroups.add(PROFILE);
        mGroups.add(WALLET);
        mGroups.add(MANAGER);
        mGroups.add(SETTINGS);
        mGroups.add(CHANGEPWD);

        mChildMap.put(MANAGER, context.getResources().getStringArray(R.array.profile_manager));
        mChildMap.put(SETTINGS, null);
        mChildMap.put(CHANGEPWD, null);
        mChildMap.put(PROFILE, null);
        mChildMap.put(WALLET, null);
        mCount = DEFAULT_COUNT;
    }

    /**
     * True when no holder exists or it came from the account or wallet layout.
     */
    private boolean needRecreate(HeaderHolder holder) {

        if (holder == null ||
                holder.icon != null ||
                holder.label != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Used only for the account layout, whose holder has subject, vip, upgrade and totalbet; these
     * are read without null checks.
     */
    private void setProfileDetail(HeaderHolder holder, MemberProfileObject profile) {

        holder.text.setText(profile.getMemberName());
        // The level line uses the home_level format with the level id and name, and both amount
        // lines share one currency code.
        String levelInfo = mContext.getString(R.string.home_level, profile.getVIPLevelID(), profile.getVIPlevelName());
        holder.subject.setText(levelInfo);
        holder.vip.setText(profile.getNextVIPLevelName());

        Context context = holder.text.getContext();
        String currencyCode = DataManager.getInstance().getCurrencyCode(holder.upgrade.getContext());
        holder.upgrade.setText(context.getString(R.string.profile_detail_currencyvalue,
                APIHelper.formatNumberWithFraction(profile.getRequiredNextLevelAmount()),
                currencyCode));

        holder.totalbet.setText(context.getString(R.string.profile_detail_currencyvalue,
                APIHelper.formatNumberWithFraction(profile.getAccumulatedEligibleStake()),
                currencyCode));
    }
}
