/*
 * Binds one inbox mail row. bind fills the title, message and relative date, and maps tagType to a
 * subject label and colour. The unread flag then sets the title font and colour and the count
 * badge and dot. Last, bind scrolls the row by 40 dp when its position is in selectedPositions and
 * wires the delete area and row taps to their listeners with this item and the position.
 */
package app.inbox.items;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import java.util.List;

import androidx.core.content.ContextCompat;

import app.databinding2.BaseInboxItemBinding;

import app.dialog.EnumHelper;

import kotlin.jvm.functions.Function1;

import app.mail.MailItemLambda;

import app.sbk.util.SbkUtils;

import app.ui.click.ClickDispatcher;


import com.xwray.groupie.databinding.BindableItem;

import app.ui.lambda.LambdaDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners2.ParticipatingGamesToolbarClickListener;

import app.util.Views;

public final class MailMessageItem extends BindableItem {

    public final Function1 onItemClick;
    public final Function1 onSelect;
    public final boolean unread;
    public final Integer unreadCount;
    public final boolean isSelected;
    /**
     * Positions whose row is drawn scrolled open; it is checked against the bound position with
     * contains.
     */
    public final List selectedPositions;
    public final String key;
    public final String message;
    public final String date;
    public final String title;
    public final String sender;
    public final String subject;
    public final int tagType;

    public MailMessageItem(String str, String str2, String str3, int tagType, String str4, String str5, String str6, boolean unread, Integer unreadCount, boolean z1, List list, MailItemLambda lambda, LambdaDispatcher lambda2) {
        // Only title, message and date are checked; key, sender and subject are stored unchecked.
        EnumHelper.assertPairsEqual(str4, "title", str5, "message", str6, "date");
        this.key = str;
        this.sender = str2;
        this.subject = str3;
        this.tagType = tagType;
        this.title = str4;
        this.message = str5;
        this.date = str6;
        this.unread = unread;
        this.unreadCount = unreadCount;
        this.isSelected = z1;
        this.selectedPositions = list;
        this.onSelect = lambda;
        this.onItemClick = lambda2;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        BaseInboxItemBinding viewBinding2 = (BaseInboxItemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(viewBinding2, "viewBinding");
        V9TextView tvTitle = viewBinding2.tvTitle;
        tvTitle.setText(this.title);
        viewBinding2.tvMessage.setText(this.message);
        viewBinding2.tvDate.setText(SbkUtils.formatRelativeDate(this.date));
        String tagTitle;
        // Types 1 to 6 map to account, deposit, withdraw, bet issue, promotion and other; any
        // other value gives an empty label.
        switch (this.tagType) {
            case 1:
                tagTitle = viewBinding2.getRoot().getContext().getString(R.string.mail_account);
                break;
            case 2:
                tagTitle = viewBinding2.getRoot().getContext().getString(R.string.deposit);
                break;
            case 3:
                tagTitle = viewBinding2.getRoot().getContext().getString(R.string.withdraw);
                break;
            case 4:
                tagTitle = viewBinding2.getRoot().getContext().getString(R.string.mail_bet_issue);
                break;
            case 5:
                tagTitle = viewBinding2.getRoot().getContext().getString(R.string.text_promotion);
                break;
            case 6:
                tagTitle = viewBinding2.getRoot().getContext().getString(R.string.mail_other);
                break;
            default:
                tagTitle = "";
                break;
        }
        TextView tvTag = viewBinding2.tvSubject;
        tvTag.setText(tagTitle);
        int tagColor;
        // For example, tagType 3 gets the withdrawal colour, and unknown types share the "others"
        // colour with type 6.
        switch (this.tagType) {
            case 1:
                tagColor = R.color.message_tag_account;
                break;
            case 2:
                tagColor = R.color.message_tag_deposit;
                break;
            case 3:
                tagColor = R.color.message_tag_withdrawal;
                break;
            case 4:
                tagColor = R.color.message_tag_betIssue;
                break;
            case 5:
                tagColor = R.color.message_tag_promotion;
                break;
            case 6:
                tagColor = R.color.message_tag_others;
                break;
            default:
                tagColor = R.color.message_tag_others;
                break;
        }
        tvTag.setTextColor(ContextCompat.getColor(viewBinding2.getRoot().getContext(), tagColor));
        TextView tvUnreadCount = viewBinding2.tvUnreadCount;
        int textColor;
        // When unread is true, the title takes the medium font and the dimmer colour, and the
        // count badge and dot are hidden. Otherwise the count text is set, both are shown and the
        // title is white.
        if (this.unread) {
            tvTitle.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(tvTitle.getContext(), R.font.sf_pro_text_medium));
            textColor = R.color.white_FFF_70;
        } else {
            tvUnreadCount.setText(String.valueOf(this.unreadCount));
            textColor = R.color.white;
        }
        Intrinsics.checkNotNullExpressionValue(tvUnreadCount, "tvUnreadCount");
        Views.showIf(tvUnreadCount, !this.unread);
        V9TextView tvUnreadDot = viewBinding2.tvUnreadDot;
        Intrinsics.checkNotNullExpressionValue(tvUnreadDot, "tvUnreadDot");
        Views.showIf(tvUnreadDot, !this.unread);
        tvTitle.setTextColor(ContextCompat.getColor(viewBinding2.getRoot().getContext(), textColor));
        viewBinding2.llDelete.setOnClickListener(new ParticipatingGamesToolbarClickListener(7, this));
        // Shifts the row content by 40 dp, converted to pixels, for selected positions and resets
        // it to 0 otherwise, so a reused view never keeps another row's offset.
        if (this.selectedPositions.contains(position)) {
            viewBinding2.getRoot().scrollTo(Views.dpToPx(40), 0);
        } else {
            viewBinding2.getRoot().scrollTo(0, 0);
        }
        viewBinding2.getRoot().setOnClickListener(new ClickDispatcher(this, position, 27));
    }

    @Override
    public final int getLayout() {
        return R.layout.item_mail;
    }
}
