/*
 * Lists a member's bound bank accounts in two sections: active accounts (status 1) first, then the
 * rest, with an optional text filter. setContent splits incoming data into the unfiltered master
 * list mOriSource. doFilter copies the matching entries into the base class's display list and
 * counts the active ones in mActiveCount. getItemCount, getItemViewType and getItem then share one
 * row plan: the first row of each section uses the header layout, and a section with no entries is
 * shown as a single placeholder row with no account. A pending account chosen by setPendingPos
 * survives reloads by matching bankAccountId, and updateStatusView flips its status.
 */
package com.selvenia.v9.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.selvenia.v9.R;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.fragment.account.BaseHolder;
import com.selvenia.v9.fragment.account.IOnTypeClick;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.model.BindedAccountObject;
import com.selvenia.v9.tool.SelveniaLog;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class BindedAccountAdapter extends BaseAdapter<BindedAccountObject, BindedAccountAdapter.BindedAcccountHolder> {
    public final static int VIEWTYPE_CONTENT = 1;
    public final static int VIEWTYPE_EMPTY = 2;
    public final static int VIEWTYPE_HEADER = 3;
    /**
     * Active count in the unfiltered list. mActiveCount holds the same count for the displayed,
     * filtered list.
     */
    private int mOriActiveCount = 0;
    private int mActiveCount = 0;
    /**
     * setContent and updateStatusView keep active accounts ahead of the others here, and the row
     * plan depends on that order.
     */
    private final LinkedList<BindedAccountObject> mOriSource = new LinkedList<>();
    private String mFilter;
    private BindedAccountObject mPendingObj;

    public static final int DEFAULT_TYPE_DEPOSIT = 1;
    public static final int DEFAULT_TYPE_WITHDRAWAL = 2;

    /**
     * Returns the unfiltered total, so the value does not change with the filter.
     */
    public int getActiveCount() {
        return mOriActiveCount;
    }

    public BindedAccountAdapter(IOnItemClick onItemClick, IOnTypeClick iOnTypeClick) {
        super(onItemClick, iOnTypeClick);
    }

    @Override
    public void clear() {
        mOriSource.clear();
        mOriActiveCount = 0;
        mActiveCount = 0;
        // The pending account is dropped too, which is why setContent saves it before calling
        // clear.
        mPendingObj = null;
        super.clear();
    }

    @Override
    public int getItemCount() {
        // With nothing to display, two EMPTY placeholder rows are reported.
        if (super.getItemCount() == 0) {
            return 2;
        } else if (mActiveCount == 0 || mActiveCount == super.getItemCount()) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public void setContent(Collection<BindedAccountObject> data) {
        // Captured before clear, which nulls mPendingObj. The loop then points it at the fresh
        // object with the same bankAccountId, or leaves it null if none matches.
        BindedAccountObject obj = mPendingObj;
        clear();
        if (data != null) {
            List<BindedAccountObject> activeList = new LinkedList<>();
            for (BindedAccountObject tmpObj : data) {
                if (obj != null && tmpObj.getBankAccountId() == obj.getBankAccountId()) {
                    mPendingObj = tmpObj;
                }
                if (tmpObj.getAccountStatus() == 1) {
                    activeList.add(tmpObj);
                }
            }

            // Removes the active entries from the caller's collection, which afterwards holds only
            // the remaining accounts. The collection passed in must therefore be modifiable.
            data.removeAll(activeList);

            // Active accounts first, then the rest in their incoming order.
            mOriSource.addAll(activeList);
            mOriSource.addAll(data);

            mOriActiveCount = activeList.size();
        } else {
            mOriActiveCount = 0;
        }
        doFilter();
    }

    /**
     * Maps a row to its account and returns null for placeholder rows. With 2 active and 0
     * inactive, rows 0 and 1 return items 0 and 1 and row 2 returns null. With 0 active and 2
     * inactive, row 0 returns null and rows 1 and 2 return items 0 and 1.
     */
    @Override
    public BindedAccountObject getItem(int position) {
        if (super.getItemCount() > 0) {
            if (mActiveCount > 0) {
                if (position == mActiveCount && mActiveCount == super.getItemCount()) {
                    return null;
                } else {
                    return super.getItem(position);
                }
            } else {
                if (position == 0) {
                    return null;
                } else {
                    return super.getItem(position - 1);
                }
            }
        } else {
            return null;
        }

    }

    public void setFilter(String filter) {
        mFilter = filter;
        doFilter();
    }

    /**
     * A placeholder position yields null, which leaves no pending account.
     */
    public void setPendingPos(int pos) {
        mPendingObj = getItem(pos);
    }

    public BindedAccountObject getPendingItem() {
        return mPendingObj;
    }

    /**
     * Moves the pending account between the sections of the master list. An account with status 1
     * gets member status 2 and goes to the end; one with status 2 gets member status 1 and goes to
     * the front. The pending reference is cleared in every case, and the display is refiltered
     * after a change.
     */
    public void updateStatusView() {
        BindedAccountObject obj = mPendingObj;
        mPendingObj = null;
        if (obj != null) {
            mOriSource.remove(obj);
            if (obj.getAccountStatus() == 1) {
                obj.setBankAccountMemberStatus(2);
                mOriActiveCount--;
                mOriSource.add(obj);
            } else if (obj.getAccountStatus() == 2) {
                obj.setBankAccountMemberStatus(1);
                mOriActiveCount++;
                mOriSource.add(0, obj);
            }
            doFilter();
        }
    }

    @NonNull
    @Override
    public BindedAccountAdapter.BindedAcccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Any type other than CONTENT or EMPTY, including HEADER, gets the header layout.
        if (viewType == VIEWTYPE_CONTENT) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_profile_bindedaccount, parent, false);
        } else if (viewType == VIEWTYPE_EMPTY) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_profile_bindedempty, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_profile_bindedaccountheader, parent, false);
        }
        return new BindedAccountAdapter.BindedAcccountHolder(v, getIOnItemClick(), getIOnTypeClick());
    }


    @Override
    public void onBindViewHolder(@NonNull BindedAccountAdapter.BindedAcccountHolder holder, int position) {
        BindedAccountObject obj = getItem(position);

        // Content and header rows hold an account; placeholder rows only show the no-account
        // message.
        if (obj != null) {
            holder.bindData(position);
            holder.bindObject(obj);
            holder.bankname.setText(obj.getBankName());
            holder.name.setText(obj.getHolder());
            holder.cardno.setText(obj.getCardNo());
            holder.bankprovince.setText(obj.getBankProvince());
            holder.bankcity.setText(obj.getBankCity());
            holder.bankbranch.setText(obj.getBankBranch());
            // Status 2 shows the switch as off; any other status shows it as on.
            if (obj.getAccountStatus() == 2) {
                holder.btnaction.setImageResource(R.mipmap.sw_off);
            } else {
                holder.btnaction.setImageResource(R.mipmap.sw_on);
            }

            if (obj.getIsDefaultDeposit() == 1) {
                holder.imgDeposit.setSelected(true);
            } else {
                holder.imgDeposit.setSelected(false);
            }

            if (obj.getIsDefaultWithdrawal() == 1) {
                holder.imgWithdrawal.setSelected(true);
            } else {
                holder.imgWithdrawal.setSelected(false);
            }

        } else {
            holder.name.setText(R.string.profile_bank_no_account);
        }
        // Only layouts that have a label view reach this code. Row 0 gets the active-section
        // title, and every other labelled row gets the inactive title.
        if (holder.label != null) {
            holder.label.setSelected(position == 0);
            if (holder.lineLeft != null) {
                holder.lineLeft.setSelected(position == 0);
                holder.lineRight.setSelected(position == 0);
            }
            holder.label.setText(position == 0 ? R.string.profile_bankbinding_activie : R.string.profile_bankbinding_inactive);
        }
    }

    /**
     * For example, with 3 active and 2 inactive accounts displayed, rows 0 to 4 are HEADER,
     * CONTENT, CONTENT, HEADER, CONTENT. With 0 active, row 0 is the EMPTY placeholder and row 1
     * is the header of the inactive accounts.
     */
    @Override
    public int getItemViewType(int position) {
        if (super.getItemCount() <= 0) {
            return VIEWTYPE_EMPTY;
        } else if (mActiveCount > 0) {
            if (position == 0) {
                return VIEWTYPE_HEADER;
            } else if (position == mActiveCount) {
                // Position mActiveCount is the first inactive row, or the placeholder after the
                // last active row when no inactive rows are displayed.
                return (mActiveCount == super.getItemCount() ? VIEWTYPE_EMPTY : VIEWTYPE_HEADER);
            } else {
                return VIEWTYPE_CONTENT;
            }
        } else {
            if (position == 0) {
                return VIEWTYPE_EMPTY;
            } else if (position == 1) {
                return VIEWTYPE_HEADER;
            } else {
                return VIEWTYPE_CONTENT;
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull BindedAccountAdapter.BindedAcccountHolder holder) {
        // Recycled rows start collapsed, and setting mPosition to -1 blocks the click callbacks
        // until the holder is bound again.
        holder.closeCollapse();
        holder.mPosition = -1;
        super.onViewRecycled(holder);
    }

    /**
     * One holder class serves all three row layouts. The matching ViewBinding class fills its
     * fields, and views missing from a layout stay null.
     */
    static class BindedAcccountHolder extends BaseHolder {
        private final IOnItemClick mIOnItemClick;
        private final IOnTypeClick mIOnTypeClick;
        /**
         * bindData sets this when a row with an account is bound, and recycling resets it to -1;
         * the click handlers act only when it is 0 or more.
         */
        private int mPosition;

        @BindView(R.id.btnaction)
        ImageView btnaction;

        @BindView(R.id.bankname)
        TextView bankname;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.cardno)
        TextView cardno;
        @BindView(R.id.bankprovince)
        TextView bankprovince;
        @BindView(R.id.bankcity)
        TextView bankcity;
        @BindView(R.id.bankbranch)
        TextView bankbranch;

        @BindView(R.id.btncollapse)
        ImageView btncollapse;

        @BindView(R.id.provincegroup)
        View provincegroup;
        @BindView(R.id.citygroup)
        View citygroup;
        @BindView(R.id.branchgroup)
        View branchgroup;

        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.lineLeft)
        View lineLeft;
        @BindView(R.id.lineRight)
        View lineRight;

        @BindView(R.id.layTitle)
        RelativeLayout layTitle;

        @BindView(R.id.imgDeposit)
        ImageView imgDeposit;

        @BindView(R.id.imgWithdrawal)
        ImageView imgWithdrawal;

        private BindedAccountObject mObject;

        @OnClick(R.id.imgDeposit)
        @Optional
        void onDefaultDepositClick() {
            // Inactive accounts cannot be made a default, so the tap is ignored.
            if (mObject.getAccountStatus() == 2) {
                return; // 停用中銀行保持不變
            }
            if (mIOnTypeClick != null && mPosition >= 0) {
                // Tapping an already selected default does nothing. Otherwise the callback
                // receives the default type and the row's current adapter position, and updating
                // the data is left to the listener.
                if (!imgDeposit.isSelected()) {
                    mIOnTypeClick.onItemClick(DEFAULT_TYPE_DEPOSIT, getAdapterPosition());
                }
            }
        }

        @OnClick(R.id.imgWithdrawal)
        @Optional
        void onDefaultWithdrawalClick() {
            if (mObject.getAccountStatus() == 2) {
                return; // 停用中銀行保持不變
            }
            if (mIOnTypeClick != null && mPosition >= 0) {
                if (!imgWithdrawal.isSelected()) {
                    mIOnTypeClick.onItemClick(DEFAULT_TYPE_WITHDRAWAL, getAdapterPosition());
                }
            }
        }

        @OnClick(R.id.btnaction)
        @Optional
        void onActionClick() {
            if (mIOnItemClick != null && mPosition >= 0) {
                // Passes getAdapterPosition, the row's live position in the adapter, rather than
                // the position stored at bind time.
                mIOnItemClick.onItemClick(getAdapterPosition());
            }
        }

        @OnClick(R.id.btncollapse)
        @Optional
        void onCollapseClick() {
            // The province group's visibility stands for all three detail groups, because expand
            // and close always change them together.
            if (provincegroup.getVisibility() == View.VISIBLE) {
                closeCollapse();
            } else {
                expandCollapse();
            }
        }

        private BindedAcccountHolder(View itemView, IOnItemClick onItemClick, IOnTypeClick iOnTypeClick) {
            super(itemView);
            mIOnItemClick = onItemClick;
            mIOnTypeClick = iOnTypeClick;

            mPosition = -1;
        }

        private void bindData(int pos) {
            mPosition = pos;
        }

        private void bindObject(BindedAccountObject object) {
            mObject = object;
        }

        private void expandCollapse() {
            APIHelper.setDrawable(btncollapse, R.mipmap.ic_collapse);

            provincegroup.setVisibility(View.VISIBLE);
            branchgroup.setVisibility(View.VISIBLE);
            citygroup.setVisibility(View.VISIBLE);
        }

        private void closeCollapse() {
            // Guarded for layouts without the collapse button, since this runs for every recycled
            // holder.
            if (btncollapse != null) {
                APIHelper.setDrawable(btncollapse, R.mipmap.ic_expand);

                provincegroup.setVisibility(View.GONE);
                branchgroup.setVisibility(View.GONE);
                citygroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the displayed list from mOriSource and recomputes mActiveCount. The master list's
     * order is kept, so filtered active accounts still come first.
     */
    private void doFilter() {
        getData().clear();
        if (mFilter != null && mFilter.length() > 0) {
            List<BindedAccountObject> filteredOne = new LinkedList<>();
            // The quoted filter is matched as literal text, and find searches anywhere in a field.
            // A row therefore matches when any of the six text fields contains the filter text,
            // with case significant; for example, the filter "12" matches the card number "6212
            // 3456".
            Pattern pattern = Pattern.compile(Pattern.quote(mFilter) + "+");
            int nActiveCount = 0;
            for (BindedAccountObject obj : mOriSource) {
                if (pattern.matcher(obj.getBankBranch()).find() ||
                        pattern.matcher(obj.getBankCity()).find() ||
                        pattern.matcher(obj.getBankProvince()).find() ||
                        pattern.matcher(obj.getBankName()).find() ||
                        pattern.matcher(obj.getCardNo()).find() ||
                        pattern.matcher(obj.getHolder()).find()) {
                    filteredOne.add(obj);
                    if (obj.getAccountStatus() == 1) {
                        nActiveCount++;
                    }
                }
            }
            addContent(filteredOne);
            mActiveCount = nActiveCount;
        } else {
            // A null or empty filter shows every account, with the unfiltered active count.
            addContent(mOriSource);
            mActiveCount = mOriActiveCount;
        }
        SelveniaLog.d("dofilter:" + getData().size());

        // A full refresh is used because both the row count and the placeholder rows can change.
        notifyDataSetChanged();
    }

}
