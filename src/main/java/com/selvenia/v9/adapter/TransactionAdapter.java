/*
 * Lists statement rows for one TransactionType, held in mType: deposits, withdrawals, adjustments,
 * promotions, or a summary with a trailing total row. mType picks the layout in
 * onCreateViewHolder, the fields filled in onBindViewHolder, and the status text and colour from
 * getStatusStr and isSuccess; setContent switches it to NoData for an empty list. An empty list
 * still shows one placeholder row, and summary mode adds one extra row whose item is null, so
 * binding sums every item into totals. Expand state lives on each item, and cancel and promotion
 * detail taps leave through mCancelClick or the view model.
 */
package com.selvenia.v9.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.fragment.account.APIHelper;
import com.selvenia.v9.fragment.statement.IOnItemCancelClick;
import com.selvenia.v9.fragment.statement.IOnItemClick;
import com.selvenia.v9.fragment.statement.TransactionContentFragment;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.TransactionWithdrawalObject;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.view.TransactionHolder;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.PromotionVM;

import java.io.Serializable;
import java.util.Collection;

public class TransactionAdapter extends BaseAdapter<TransactionAdapter.ITransactionObject, TransactionHolder> {

    /**
     * Current row type; setContent replaces it, forcing NoData when given an empty list, so it can
     * differ from the type passed to the constructor.
     */
    private TransactionContentFragment.TransactionType mType;
    /**
     * Set only by the three-argument constructor. The new-promotion details tap casts it to
     * PromotionVM, so that path needs this constructor with a PromotionVM.
     */
    private BaseVM mViewModel;

    public TransactionAdapter(TransactionContentFragment.TransactionType type, BaseVM viewModel, IOnItemClick listener) {
        super(listener);
        mType = type;
        mViewModel = viewModel;
    }

    public TransactionAdapter(TransactionContentFragment.TransactionType type, IOnItemClick listener) {
        super(listener);
        mType = type;
    }

    /**
     * Optional; while null, taps on a withdrawal's cancel button do nothing.
     */
    private IOnItemCancelClick mCancelClick;

    public void setOnCancelClick(IOnItemCancelClick cancelClick) {
        mCancelClick = cancelClick;
    }

    /**
     * Summary with 3 items gives 4 rows, the last being the total row; an empty list gives 1
     * placeholder row in either mode. Other types otherwise use the base count.
     */
    @Override
    public int getItemCount() {
        if (mType != TransactionContentFragment.TransactionType.Summary) {
            if (getData().size() == 0) {
                return 1;
            }
            return super.getItemCount();
        } else {
            if (getData().size() == 0) {
                return 1;
            }
            return getData().size() + 1;
        }
    }

    /**
     * An empty list clears the data, forces NoData and refreshes directly instead of calling the
     * base setContent; a non-empty list restores mType to the given type first, so holders created
     * after the change use it.
     */
    public void setContent(Collection<ITransactionObject> contentList, TransactionContentFragment.TransactionType type) {
        if (contentList.size() == 0) {
            getData().clear();
            mType = TransactionContentFragment.TransactionType.NoData;
            notifyDataSetChanged();
        } else {
            mType = type;
            super.setContent(contentList);
        }
    }

    /**
     * Returns null for an empty list and, in Summary mode, for any position at or past the data
     * size; with 3 items, position 3 is the total row and yields null, which onBindViewHolder
     * relies on to draw totals.
     */
    @Override
    public ITransactionObject getItem(int clickPosition) {
        if (mType != TransactionContentFragment.TransactionType.Summary) {
            if (getData().size() == 0) {
                return null;
            }
            return super.getItem(clickPosition);
        } else {
            if (getData().size() == 0) {
                return null;
            }

            if (clickPosition >= getData().size()) {
                return null;
            }
            return super.getItem(clickPosition);
        }
    }

    /**
     * The layout follows mType rather than the viewType argument; getItemViewType returns mType's
     * value, so a type change gives a new view type and RecyclerView keeps holders of different
     * layouts apart.
     */
    @Override
    public TransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        switch (mType) {
            case NoData:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_statement_no_data, parent, false);
                break;
            case Deposit:
            // Deposit and Withdrawal share one layout; only Withdrawal binding drives btnaction.
            case Withdrawal:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_statement_deposit, parent, false);
                break;
            case Adjustment:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_statement_adjustment, parent, false);
                break;
            case Promotion:
                // The same flag is read again while binding and in getStatusStr; binding uses the
                // name and details views only when it is on.
                if (DataManager.getInstance().isNewPromotionOn()) {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_statement_new_promotion, parent, false);
                }else {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_statement_promotion, parent, false);
                }
                break;
            // Summary and any remaining type fall through to the summary layout.
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_statement_summary, parent, false);
                break;
        }
        return new TransactionHolder(itemView, getIOnItemClick());
    }


    @Override
    public void onBindViewHolder(final TransactionHolder holder, int position) {
        // The item view's context supplies strings, colours and activity starts; the new-promotion
        // details tap also casts it to LifecycleOwner.
        final Context ctx = holder.itemView.getContext();
        // Null for the empty placeholder and for the Summary total row.
        final ITransactionObject data = getItem(position);

        if (data != null) {
            switch (mType) {
                case Deposit:
                    // Parses the item date with the ISO-style pattern and reformats it in the
                    // user's time zone with the profile date-time format; Promotion rows use the
                    // UTC-source variant instead.
                    holder.date.setText(APIHelper.formatToUserTimeZone(ctx, "yyyy-MM-dd'T'HH:mm:ss", ctx.getString(R.string.profile_detail_datetime_format), data.getDate()));
                    holder.title.setText(data.getDesp());
                    // Deposit and Withdrawal amounts show the app-wide currency code; Adjustment
                    // rows use the item's own currency.
                    holder.amount.setText(DataManager.getInstance().getCurrencyCode(ctx) + " " + APIHelper.formatNumberWithFraction(data.getAmount()));
                    holder.type.setText(data.getDesp());
                    holder.desp2.setText(data.getTransactionNo());
                    holder.desp.setText(getStatusStr(ctx, data));
                    break;
                case Withdrawal:
                    holder.date.setText(APIHelper.formatToUserTimeZone(ctx, "yyyy-MM-dd'T'HH:mm:ss", ctx.getString(R.string.profile_detail_datetime_format), data.getDate()));
                    holder.title.setText(data.getDesp());
                    holder.amount.setText(DataManager.getInstance().getCurrencyCode(ctx) + " " + APIHelper.formatNumberWithFraction(data.getAmount()));
                    holder.type.setText(data.getDesp());
                    holder.desp2.setText(data.getTransactionNo());
                    holder.desp.setText(getStatusStr(ctx, data));
                    // Withdrawal mode requires each item to be a TransactionWithdrawalObject for
                    // this cast.
                    if (((TransactionWithdrawalObject) data).isCancelable()) {
                        // The button is shown here and hidden otherwise, so a recycled holder
                        // matches the row it binds.
                        holder.btnaction.setTag(position);
                        holder.btnaction.setVisibility(View.VISIBLE);
                    } else {
                        holder.btnaction.setVisibility(View.GONE);
                    }
                    // Set on every bind, visible or not; it reports the position captured at this
                    // bind to mCancelClick, and updateActionSuccess takes such a position to
                    // update that row.
                    holder.btnaction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCancelClick != null) {
                                mCancelClick.onItemClick(position);
                            }
                        }
                    });
                    break;
                case Adjustment:
                    // Adjustment rows put the transaction number in the title and the description
                    // in desp2, the reverse of the Deposit mapping.
                    holder.title.setText(data.getTransactionNo());
                    holder.desp.setText(getStatusStr(ctx, data));
                    holder.date.setText(APIHelper.formatToUserTimeZone(ctx, "yyyy-MM-dd'T'HH:mm:ss", ctx.getString(R.string.profile_detail_datetime_format), data.getDate()));
                    holder.desp2.setText(data.getDesp());
                    holder.amount.setText(data.getCurrency() + " " + APIHelper.formatNumberWithFraction(data.getAmount()));
                    break;

                case Promotion:
                    if (DataManager.getInstance().isNewPromotionOn()) {
                        holder.name.setText(data.getDesp());
                        // The observer is registered before getPromotionDetail is called so the
                        // reply reaches it; after any reply it removes every observer this context
                        // owns on that LiveData and dismisses the progress, and only status
                        // COMM0000 opens the detail screen with claiming hidden.
                        holder.details.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utility.showProgress(ctx);
                                ((PromotionVM) mViewModel).getPromotionDetailResponse().observe((LifecycleOwner) ctx, new Observer<ApiResponse<PromotionDetailBean>>() {
                                    @Override
                                    public void onChanged(ApiResponse<PromotionDetailBean> promotionDetailBeanApiResponse) {
                                        if ("COMM0000".equals(promotionDetailBeanApiResponse.statusCode)) {
                                            promotionDetailBeanApiResponse.body.setHideClaim(true);
                                            Intent intent = new Intent(ctx, SimpleActivity.class);
                                            intent.putExtra("activity_type", BaseActivity.ActivityType.PROMOTION_DETAIL.getValue());
                                            intent.putExtra("key_promotion_detail", promotionDetailBeanApiResponse.body);
                                            ctx.startActivity(intent);
                                        }
                                        ((PromotionVM) mViewModel).getPromotionDetailResponse().removeObservers((LifecycleOwner) ctx);
                                        Utility.dismissProgress();
                                    }
                                });
                                ((PromotionVM) mViewModel).getPromotionDetail(data.getDesp2());
                            }
                        });
                    }
                    holder.title.setText(data.getTransactionNo());
                    // A zero amount shows as a fixed 0.00; others print the raw double, so 12.5
                    // shows as 12.5 with no fixed decimals.
                    if (data.getAmount() == 0) {
                        holder.amount.setText(DataManager.getInstance().getCurrencyCode(ctx) + " 0.00");
                    }else {
                        holder.amount.setText(DataManager.getInstance().getCurrencyCode(ctx) + " " + data.getAmount());
                    }

                    if (data.isCashPromotion()) { //Cash Base
                        holder.type.setText(ctx.getString(R.string.transaction_promo_type_cash));
                    } else {   //Non-Cash base
                        holder.type.setText(ctx.getString(R.string.transaction_promo_type_noncash));
                    }
                    holder.date.setText(APIHelper.formatToUserTimeZoneFromUTC(ctx, "yyyy-MM-dd'T'HH:mm:ss", ctx.getString(R.string.profile_detail_datetime_format), data.getDate()));
                    holder.desp.setText(getStatusStr(ctx, data));
                    holder.detail.setTextSize(16); //reset
                    // The underline flag is ORed in here and masked out in the else branch, so a
                    // recycled holder does not keep the previous row's styling.
                    if (data.isShowPromotionDetail()) {
                        holder.detail.setText(ctx.getResources().getString(R.string.statement_promotion_view));
                        // getColor with a Theme argument exists from API 23 (M); older devices use
                        // the single-argument form. The same split recurs below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            holder.detail.setTextColor(ctx.getResources().getColor(R.color.statement_summary_count_2, null));
                        } else {
                            holder.detail.setTextColor(ctx.getResources().getColor(R.color.statement_summary_count_2));
                        }
                        holder.detail.setPaintFlags(holder.detail.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
                        holder.detail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ctx, SimpleActivity.class);
                                intent.putExtra("activity_type", BaseActivity.ActivityType.PROMOTION_STATEMENT_DETAIL.getValue());
                                intent.putExtra("KEY_STATEMENT_DETAIL", data);
                                intent.putExtra("key_statement_product", TransactionContentFragment.TransactionType.PromotionDetail.getValue());
                                ctx.startActivity(intent);
                            }
                        });
                    } else {
                        holder.detail.setText(ctx.getResources().getString(R.string.statement_promotion_view_na));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            holder.detail.setTextColor(ctx.getResources().getColor(R.color.statement_no_data_hint, null));
                        } else {
                            holder.detail.setTextColor(ctx.getResources().getColor(R.color.statement_no_data_hint));
                        }
                        holder.detail.setPaintFlags(holder.detail.getPaintFlags() &  ~Paint.UNDERLINE_TEXT_FLAG);
                    }
                    break;
                case Summary:
                    if (position == getItemCount() - 1) {
                        holder.lineTop.setVisibility(View.VISIBLE);
                    } else {
                        holder.lineTop.setVisibility(View.GONE);
                    }
                    // Summary columns: desp is debit, desp2 credit and amount the item's total,
                    // coloured by sign.
                    holder.title.setText(data.transactionTypeDisplay());
                    holder.desp.setText(Utility.getBalanceFormat(data.debit()));
                    holder.desp2.setText(Utility.getBalanceFormat(data.credit()));
                    holder.amount.setText(Utility.getBalanceFormat(data.total()));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Zero counts as non-negative and takes the first colour.
                        if (data.total() >= 0) {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_1, null));
                        } else {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_2, null));
                        }
                    } else {
                        if (data.total() >= 0) {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_1));
                        } else {
                            holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_2));
                        }
                    }
                    break;
            }

            // Summary rows stop here; status colour and expand handling apply to the other types
            // only.
            if (mType == TransactionContentFragment.TransactionType.Summary) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isSuccess(data.getStatus())) {
                    holder.desp.setTextColor(ctx.getResources().getColor(R.color.statement_summary_1, null));
                } else {
                    holder.desp.setTextColor(ctx.getResources().getColor(R.color.statement_summary_2, null));
                }
            } else {
                if (isSuccess(data.getStatus())) {
                    holder.desp.setTextColor(ctx.getResources().getColor(R.color.statement_summary_1));
                } else {
                    holder.desp.setTextColor(ctx.getResources().getColor(R.color.statement_summary_2));
                }
            }

            // Expand state is read from the item, so a recycled holder shows the state of the row
            // it now binds.
            if (data.isExpand()) {
                // layTitle is deselected in both states; its background is set to match the
                // state.
                holder.layTitle.setSelected(false);
                holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_expand);
                holder.layDetail.setVisibility(View.VISIBLE);
                holder.imgCotroller.setImageResource(R.mipmap.ic_collapse);
            } else {
                holder.layDetail.setVisibility(View.GONE);
                holder.layTitle.setSelected(false);
                holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_collapse);

                holder.imgCotroller.setImageResource(R.mipmap.ic_expand);
            }

            // The toggle reads layDetail's current visibility rather than the item flag, then
            // writes the new state back to the item so the next bind restores it.
            holder.imgCotroller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.layDetail.getVisibility() == View.VISIBLE) {
                        holder.layDetail.setVisibility(View.GONE);
                        holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_collapse);
                        holder.imgCotroller.setImageResource(R.mipmap.ic_expand);
                        data.setExpand(false);
                    } else {
                        data.setExpand(true);
                        holder.layTitle.setBackgroundResource(R.drawable.bg_pending_title_expand);
                        holder.layDetail.setVisibility(View.VISIBLE);
                        holder.imgCotroller.setImageResource(R.mipmap.ic_collapse);
                    }
                }
            });
        } else {
            // A null item is the total row only in Summary mode with data, at the last position;
            // the empty placeholder binds nothing.
            if (mType == TransactionContentFragment.TransactionType.Summary && getData().size() != 0 && position == getItemCount() - 1) {
                holder.title.setText(ctx.getString(R.string.statement_title_Total));
                holder.lineTop.setVisibility(View.VISIBLE);

                // Rows with debit 10, credit 25 and debit 5, credit 0 give desp 15 and desp2 25;
                // totalCredit then becomes the net 25 - 15 = 10, shown in the non-negative colour.
                double totalDebit = 0;
                double totalCredit = 0;

                for (int i = 0; i < getData().size(); i++) {
                    totalDebit += getData().get(i).debit();
                    totalCredit += getData().get(i).credit();
                }
                holder.desp.setText(Utility.getBalanceFormat(totalDebit));
                holder.desp2.setText(Utility.getBalanceFormat(totalCredit));

                totalCredit -= totalDebit;

                holder.amount.setText(Utility.getBalanceFormat(totalCredit));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (totalCredit >= 0) {
                        holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_1, null));
                    } else {
                        holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_2, null));
                    }
                } else {
                    if (totalCredit >= 0) {
                        holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_1));
                    } else {
                        holder.amount.setTextColor(ctx.getResources().getColor(R.color.statement_summary_2));
                    }
                }

            }
        }
    }

    /**
     * Returns NoData's value whenever the data is empty, else mType's value; onCreateViewHolder
     * itself switches on mType.
     */
    @Override
    public int getItemViewType(int position) {
        if (getData().size() == 0) {
            return TransactionContentFragment.TransactionType.NoData.getValue();
        } else {
            return mType.getValue();
        }
    }

    @Override
    public void onViewRecycled(TransactionHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Out-of-range positions and non-withdrawal items, including the null Summary total row, are
     * left unchanged; a withdrawal gets status 9, which getStatusStr maps to index 9 % 12 = 9 and
     * isSuccess treats as not successful. The row is then refreshed.
     */
    public void updateActionSuccess(int position) {
        if (position >= 0 && position < getItemCount()) {
            ITransactionObject object = getItem(position);
            if (object instanceof TransactionWithdrawalObject) {
                ((TransactionWithdrawalObject) object).setPaymentWithdrawalStatus(9);
            }
        }
        notifyItemChanged(position);
    }

    /**
     * Maps a status code to text by indexing the type's string array with the status modulo a
     * fixed size, e.g. Deposit status 14 gives index 4. The index stays in range only for
     * non-negative statuses, since Java's % keeps the sign of the dividend. Summary and other
     * types give null.
     */
    private String getStatusStr(Context ctx, ITransactionObject object) {
        switch (mType) {
            case Deposit:
                return ctx.getResources().getStringArray(R.array.statement_deposit_status)[object.getStatus() % 10];
            case Withdrawal:
                return ctx.getResources().getStringArray(R.array.statement_withdrawal_status)[object.getStatus() % 12];
            case Adjustment:
                return ctx.getResources().getStringArray(R.array.statement_adjustment_status)[object.getStatus() % 4];
            case Promotion:
                if (DataManager.getInstance().isNewPromotionOn()) {
                    // With new promotions on, status 3 gets " - " and the item's transactionType()
                    // appended.
                    return object.getStatus() == 3 ? ctx.getResources().getStringArray(R.array.statement_new_promotion_status)[object.getStatus() % 4]+" - "
                            + object.transactionType() :
                            ctx.getResources().getStringArray(R.array.statement_new_promotion_status)[object.getStatus() % 4];
                }else {
                    return ctx.getResources().getStringArray(R.array.statement_promotion_status)[object.getStatus() % 6];
                }
            default:
                return null;
        }
    }

    /**
     * Success means a fixed remainder per type; for example Withdrawal status 17 gives 17 % 12 =
     * 5, a success. Any other type is never a success.
     */
    private boolean isSuccess(int status) {
        switch (mType) {
            case Deposit:
                return status % 10 == 4;
            case Withdrawal:
                return status % 12 == 5;
            case Adjustment:
                return status % 4 == 2;
            case Promotion:
                return status % 6 == 2;
            default:
                return false;
        }
    }


    /**
     * Row data shared by all statement types; it is Serializable because binding puts an item into
     * an Intent extra for the promotion statement detail screen.
     */
    public interface ITransactionObject extends Serializable {
        String getDate();

        String getTransactionNo();

        int getStatus();

        String getDesp();

        double getAmount();

        String getCurrency();

        /**
         * Passed to the new-promotion detail request.
         */
        String getDesp2();
        String getReferenceNo();

        /**
         * Expand state kept on the item so it outlives recycled holders; binding reads it and the
         * controller tap writes it.
         */
        boolean isExpand();
        void setExpand(boolean expand);

        /**
         * debit, credit and total feed only Summary rows; the total row sums debit and credit
         * across items rather than total.
         */
        double debit();

        double credit();

        double total();

        String transactionType();

        String transactionTypeDisplay();

        /**
         * Decides whether a promotion row's detail link is active.
         */
        boolean isShowPromotionDetail();

        boolean isCashPromotion();

    }
}
