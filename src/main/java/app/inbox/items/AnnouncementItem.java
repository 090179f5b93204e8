/*
 * Binds one inbox row that is either an announcement or a notification. The constructor checks the
 * three string arguments through EnumHelper and keeps the message and date, but not the id. bind
 * first runs the optional onOpen callback, then sets the tag label and its colour from
 * isAnnouncement. Last, it sets the unread badge, the message colour from isRead, and the relative
 * date.
 */
package app.inbox.items;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import androidx.core.content.ContextCompat;

import app.databinding2.MessageBaseBinding;

import app.dialog.EnumHelper;

import kotlin.jvm.functions.Function0;

import app.misc.TaskWrapper;

import app.sbk.util.SbkUtils;

import com.xwray.groupie.databinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

import app.util.Views;

public final class AnnouncementItem extends BindableItem {
    /**
     * Chooses the announcement label and colour when true and the notification ones when false.
     */
    public final boolean isAnnouncement;
    public final String message;
    public final String date;
    public final boolean isRead;
    /**
     * Optional; it runs from bind, so it fires each time the row is bound, rebinds included, and
     * not on a tap.
     */
    public final Function0 onOpen;

    public AnnouncementItem(String str, boolean isAnnouncement, String str2, String str3, boolean z2, TaskWrapper function0) {
        // The id is passed only to this check and is not kept by the item.
        EnumHelper.assertPairsEqual(str, "announcementId", str2, "message", str3, "date");
        this.isAnnouncement = isAnnouncement;
        this.message = str2;
        this.date = str3;
        this.isRead = z2;
        this.onOpen = function0;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        MessageBaseBinding viewBinding2 = (MessageBaseBinding) viewBinding;
        Intrinsics.checkNotNullParameter(viewBinding2, "viewBinding");
        Function0 function0 = this.onOpen;
        if (function0 != null) {
            function0.invoke();
        }
        String string;
        int color;
        if (this.isAnnouncement) {
            string = viewBinding2.getRoot().getContext().getString(R.string.label_announcement);
            Intrinsics.checkNotNullExpressionValue(string, "this.root.context.getStr\u2026tring.label_announcement)");
            color = R.color.message_tag_announcement;
        } else {
            string = viewBinding2.getRoot().getContext().getString(R.string.label_notification);
            Intrinsics.checkNotNullExpressionValue(string, "this.root.context.getStr\u2026tring.label_notification)");
            color = R.color.message_tag_notification;
        }
        TextView tvMsgTag = viewBinding2.thirdText;
        tvMsgTag.setText(string);
        tvMsgTag.setTextColor(ContextCompat.getColor(viewBinding2.getRoot().getContext(), color));
        // A read row dims its message to white_FFF_70 and hides the unread badge, while an unread
        // row shows the badge and uses plain white.
        boolean z2 = this.isRead;
        int textColor = z2 ? R.color.white_FFF_70 : R.color.white;
        V9TextView tvUnreadCount = viewBinding2.tvUnreadCount;
        Intrinsics.checkNotNullExpressionValue(tvUnreadCount, "tvUnreadCount");
        Views.showIf(tvUnreadCount, !z2);
        TextView textView = viewBinding2.tvMessage;
        textView.setText(this.message);
        textView.setTextColor(ContextCompat.getColor(viewBinding2.getRoot().getContext(), textColor));
        // The stored date string is shown in relative form through SbkUtils.
        viewBinding2.tvDate.setText(SbkUtils.formatRelativeDate(this.date));
    }

    @Override
    public final int getLayout() {
        return R.layout.item_notification;
    }
}
