/*
 * One Groupie item class stands in for six different list rows. Each constructor fixes type and
 * stores a payload in data, plus a callback or second value in extra. getLayout picks the layout
 * for that type, and bind casts the binding, data and extra to the matching classes before filling
 * the views. Type 0 shows a calendar day cell, 1 a horizontal banner strip, 2 a game icon card, 3
 * a banking transaction card, 4 a header with a date, and any other type a section header with
 * styled text. Because the casts in bind follow type, each type works only with its own layout's
 * binding and the constructor that set it.
 */
package app.ui.items;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.ui.support.SingleClickKt;
import formatting.AmountFormatKt;

import com.bumptech.glide.Glide;
import com.v9.app.common.view.V9TextView;
import com.v9.app.data.services.model.response.BankingTransaction;
import com.v9.app.domain.entity.CalenderModel;
import com.v9.app.domain.entity.ParticipateGame;
import com.v9.app.domain.type.TransactionStatusType;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.CardIconBinding;
import app.databinding2.ImageTextBinding3;
import app.databinding2.RecyclerBinding2;
import app.databinding2.TransactionDetailBase;
import app.databinding2.TwoTextBinding2;
import app.databinding2.TwoTextBinding3;

import app.util.Views;

import app.lobby2.FragmentAction;

import kotlin.collections.CollectionsKt;


import app.product.item.BannerItem;

import com.xwray.groupie.GroupieAdapter;

import statement.BankingTransactionCallback;

import app.dispatch3.SwitchDispatcher;

import app.sbk.util.SbkUtils;


import com.xwray.groupie.databinding.BindableItem;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import kotlin.jvm.functions.Function2;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

public final class MultiItem extends BindableItem implements KoinComponent {
    /**
     * Row payload whose class depends on type, ranging from CalenderModel to a plain String.
     */
    public final Object data;
    /**
     * Second value: a click target for types 0 to 3, the date string for type 4, the styled left
     * text for type 5, or null.
     */
    public final Object extra;
    public int type;

    // Constructor for CalenderModel with SwitchDispatcher
    public MultiItem(CalenderModel item, SwitchDispatcher listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        type = 0;
        this.data = item;
        this.extra = listener;
    }

    // Constructor for String with String
    public MultiItem(String data, String date) {
        Intrinsics.checkNotNullParameter(date, "dateTime");
        type = 4;
        this.data = data;
        this.extra = date;
    }

    // Constructor for String (defaulting extra to null)
    public MultiItem(String data) {
        // Delegates with a null left text, producing a type-5 header whose primary text bind sets
        // from that null.
        this((SpannableString) null, data);
    }

    // Constructor for List with FragmentAction
    public MultiItem(List<String> banners, FragmentAction action) {
        type = 1;
        this.data = banners;
        this.extra = action;
    }

    // Constructor for ParticipateGame with Function2
    public MultiItem(ParticipateGame item, Function2 listener) {
        Intrinsics.checkNotNullParameter(item, "games");
        type = 2;
        this.data = item;
        this.extra = listener;
    }

    // Constructor for BankingTransaction with BankingTransactionCallback
    public MultiItem(BankingTransaction transaction, BankingTransactionCallback callback) {
        Intrinsics.checkNotNullParameter(transaction, "bankingTransaction");
        type = 3;
        this.data = transaction;
        this.extra = callback;
    }

    // Constructor for SpannableString and String
    public MultiItem(SpannableString left, String right) {
        type = 5;
        // The right string goes into data and the left styled text into extra, which is the order
        // the default branch of bind reads them in.
        this.data = right;
        this.extra = left;
    }


    @Override
    public final int getLayout() {
        // Must stay in step with bind, because each type's layout yields the binding class bind
        // casts to; any type outside 0 to 4 falls to the section header layout.
        switch (type) {
            case 0:
                return R.layout.item_day_calender;
            case 1:
                return R.layout.layout_sport_promo_banner;
            case 2:
                return R.layout.item_promotion_participating_games;
            case 3:
                return R.layout.item_statement_detail_banking_content;
            case 4:
                return R.layout.item_sd_casino_header;
            default:
                return R.layout.item_statement_section_header;
        }
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        switch (type) {
            case 0:
                ImageTextBinding3 calenderBinding = (ImageTextBinding3) viewBinding;
                Intrinsics.checkNotNullParameter(calenderBinding, "viewBinding");
                CalenderModel model = (CalenderModel) data;
                calenderBinding.title.setText(model.get_day());
                // A colour of 0 falls back to white; CalendarItem gives in-range days white and
                // other days the dimmed white.
                calenderBinding.title.setTextColor(ContextCompat.getColor(calenderBinding.title.getContext(),model.get_color() != 0 ? model.get_color() : R.color.white));
                ImageView imageView = calenderBinding.icon;
                Intrinsics.checkNotNullExpressionValue(imageView, "dayIcon");
                // The icon shows only for days with an event icon; the fallback image is still set
                // but stays hidden.
                Views.showIf(imageView, model.get_icon() != 0);
                calenderBinding.icon.setImageResource(model.get_icon() != 0 ? model.get_icon() : R.drawable.ic_calendar_data);
                View layoutView = calenderBinding.root;
                Intrinsics.checkNotNullExpressionValue(layoutView, "layoutView");
                // Clicks go through the single-click helper, passed 500 and a SwitchDispatcher
                // holding this item with code 11.
                SingleClickKt.setOnSingleClickListener(layoutView, 500, null, (kotlin.jvm.functions.Function1) new SwitchDispatcher(11, this));
                // Today's unselected cell gets the grey stroke; every other cell uses its own
                // background, or the ripple when none is set. Example: a blank filler cell (bg 0)
                // gets the ripple, and today, once selected, gets the selection background set by
                // CalendarItem.
                layoutView.setBackgroundResource(!(model.isToday()&&!model.isSelected()) ? model.get_bg() != 0 ? model.get_bg() :R.drawable.bg_rounded_ripple:R.drawable.bg_rounded_stroke_grey  );
                break;
            case 1:
                RecyclerBinding2 adapterDataBinding = (RecyclerBinding2) viewBinding;
                Intrinsics.checkNotNullParameter(adapterDataBinding, "viewBinding");
                Context context = adapterDataBinding.getRoot().getContext();
                // Banners scroll horizontally in a nested list whose adapter is rebuilt on every
                // bind.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView recyclerView = adapterDataBinding.recyclerView;
                recyclerView.setLayoutManager(layoutManager);
                GroupieAdapter adapter = new GroupieAdapter();
                List<String> banners = (List<String>) data;
                // A null list leaves the nested adapter empty.
                if (banners != null) {
                    ArrayList list = new ArrayList( CollectionsKt.count(banners));
                    for (String url : banners) {
                        list.add(new BannerItem(url, 1));
                    }
                    adapter.update(list);
                }
                // Any banner click invokes extra as a no-argument function, regardless of which
                // banner was tapped.
                adapter.setOnItemClickListener((item, view) -> ((Function0) extra).invoke());
                recyclerView.setAdapter(adapter);
                break;
            case 2:
                CardIconBinding iconBinding = (CardIconBinding) viewBinding;
                Intrinsics.checkNotNullParameter(iconBinding, "viewBinding");

                AppCompatImageView gameIcon = iconBinding.iconImage;
                // The icon address is a fixed base prefix followed by the game's icon path.
                Glide.with(gameIcon).load("https://images.example/" + ((ParticipateGame) data).getGameIconURL()).into(gameIcon);
                // The card's click dispatcher receives this item, the adapter position and code
                // 28.
                app.ui.click.ClickDispatcher dispatcher = new app.ui.click.ClickDispatcher( this, position,28);
                iconBinding.cardView.setOnClickListener( dispatcher);
                break;
            case 3:
                TransactionDetailBase detailBase = (TransactionDetailBase) viewBinding;
                Intrinsics.checkNotNullParameter(detailBase, "viewBinding");
                Context context2 = detailBase.getRoot().getContext();
                BankingTransaction bankingTransaction = (BankingTransaction) data;
                String string = context2.getString(bankingTransaction.getStatus().getTitleRes());

                                TextView statusView = detailBase.tvTransactionStatus;
                                statusView.setText(string);
                                TransactionStatusType status = bankingTransaction.getStatus();
                                int statusColor;
                                // Pending, Failed and the two approved states each map to a
                                // colour; other statuses leave 0.
                                switch (status) {
                                    case Pending:
                                        statusColor = R.color.purple_C799FF;
                                        break;
                                    case Failed:
                                        statusColor = R.color.yellow_FFC214;
                                        break;
                                    case Approved:
                                    case Success:
                                        statusColor = R.color.green_00DA87;
                                        break;
                                    default:
                                        statusColor = 0;
                                        break;
                                }
                                statusView.setTextColor(ContextCompat.getColor( detailBase.getRoot().getContext(),statusColor));
                                String refId = bankingTransaction.getRefId();
                detailBase.tvRefId.setText( refId);
                String date = SbkUtils.formatDisplayDate(bankingTransaction.getDate(), true);
                detailBase.tvDate.setText( date);
                String amount = AmountFormatKt.formatAmount(bankingTransaction.getAmount());
                detailBase.tvAmount.setText( amount);
                detailBase.tvExtra.setText( bankingTransaction.getExtra());
                String remark = bankingTransaction.getRemark();
                // A null remark becomes empty text before HTML parsing; API 24 and later use the
                // legacy mode flag, while older versions use the single-argument overload.
                if (remark == null)
                    remark="";
                    Spanned fromHtml = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N  ? Html.fromHtml( remark,Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml( remark);
                                V9TextView remarkView = detailBase.tvRemark;
                remarkView.setText(fromHtml);
                String remark2 = bankingTransaction.getRemark();
                // Visibility reads the raw remark again, so a null or empty remark hides the view
                // even though empty text was set above.
                remarkView.setVisibility(remark2 != null && remark2.length() > 0 ? View.VISIBLE : View.GONE);
                View view = detailBase.tvProcessing;
                Intrinsics.checkNotNullExpressionValue(view, "tvProcessing");
                // The processing label and the cancel button follow the transaction's flags; the
                // cancel listener is attached even while the button is hidden.
                view.setVisibility( bankingTransaction.isProcessing() ? View.VISIBLE : View.GONE);
                View button = detailBase.btnCancelWithdrawal;
                Intrinsics.checkNotNullExpressionValue(button, "btnCancelWithdrawal");
                button.setVisibility( !bankingTransaction.isAbleToCancel() ? View.GONE : View.VISIBLE);
                button.setOnClickListener(new ClickDispatcher(this, 23, bankingTransaction));
                // The copy icon's dispatcher receives the binding rather than this item, with code
                // 24, alongside the transaction.
                ClickDispatcher dispatcher2  = new ClickDispatcher( detailBase, 24,bankingTransaction);
                detailBase.ivCopy.setOnClickListener( dispatcher2);
                break;
            case 4:
                TwoTextBinding2 binding = (TwoTextBinding2) viewBinding;
                Intrinsics.checkNotNullParameter(binding, "viewBinding");
                binding.secondText.setText((String) data);
                // The date string in extra is formatted with false as the second argument, whereas
                // the transaction card passes true.
                String value = SbkUtils.formatDisplayDate( (String) extra, false);
                binding.firstText.setText(value);
                break;
            default:
                TwoTextBinding3 binding3 = (TwoTextBinding3) viewBinding;
                Intrinsics.checkNotNullParameter(binding3, "viewBinding");
                binding3.secondaryText.setText( (String) data);
                // Extra is null here when the item came from the single-String constructor.
                binding3.primaryText.setText( (SpannableString) extra);
                break;
        }
    }

    @Override
    public final Koin getKoin() {
        // Every branch, including the fallthrough, returns the same global Koin instance.
        switch (type){
            case 0:
                return GlobalContext.INSTANCE.get();
            case 1:
                return GlobalContext.INSTANCE.get();
            case 2:
                return GlobalContext.INSTANCE.get();
                case 3:
                return GlobalContext.INSTANCE.get();
        }
       return GlobalContext.INSTANCE.get();
    }

    /**
     * Matches the type set by the calendar-day constructor and the first case of getLayout and
     * bind.
     */
    public static final int TYPE_CALENDAR_DAY = 0;
}
