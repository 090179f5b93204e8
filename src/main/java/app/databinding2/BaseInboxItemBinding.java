/*
 * Gives callers seven public final views, one LinearLayoutCompat and six V9TextView fields, filled
 * once by the protected constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding InboxItemBinding: the views it hands up, named by their ids. */
public abstract class BaseInboxItemBinding extends ViewDataBinding {
    /**
     * llDelete is declared as a LinearLayoutCompat, the one view in this class that is not a text
     * view.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat llDelete;
    public final com.v9.app.common.view.V9TextView tvDate;
    public final com.v9.app.common.view.V9TextView tvMessage;
    public final com.v9.app.common.view.V9TextView tvSubject;
    public final com.v9.app.common.view.V9TextView tvTitle;
    public final com.v9.app.common.view.V9TextView tvUnreadCount;
    public final com.v9.app.common.view.V9TextView tvUnreadDot;

    /**
     * Six parameters share the V9TextView type and are assigned by position, so the subclass must
     * pass them in exactly this order, tvDate first through tvUnreadDot last.
     */
    protected BaseInboxItemBinding(Object bindingComponent, View root, androidx.appcompat.widget.LinearLayoutCompat llDelete, com.v9.app.common.view.V9TextView tvDate, com.v9.app.common.view.V9TextView tvMessage, com.v9.app.common.view.V9TextView tvSubject, com.v9.app.common.view.V9TextView tvTitle, com.v9.app.common.view.V9TextView tvUnreadCount, com.v9.app.common.view.V9TextView tvUnreadDot) {
        super(bindingComponent, root, 0);
        this.llDelete = llDelete;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvSubject = tvSubject;
        this.tvTitle = tvTitle;
        this.tvUnreadCount = tvUnreadCount;
        this.tvUnreadDot = tvUnreadDot;
    }
}
