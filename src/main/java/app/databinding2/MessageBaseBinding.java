/*
 * Base for bindings exposing four V9TextView fields. The constructor assigns its text views in
 * order to tvDate, tvMessage, thirdText, then tvUnreadCount, which differs from the field
 * declaration order, so callers must pass them in that order.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;

public abstract class MessageBaseBinding extends ViewDataBinding {
    public final V9TextView tvDate;
    public final V9TextView tvUnreadCount;
    public final V9TextView tvMessage;
    public final V9TextView thirdText;

    public MessageBaseBinding(Object obj, View view, V9TextView v9TextView, V9TextView v9TextView2, V9TextView v9TextView3, V9TextView v9TextView4) {
        super(obj, view, 0);
        this.tvDate = v9TextView;
        this.tvMessage = v9TextView2;
        this.thirdText = v9TextView3;
        this.tvUnreadCount = v9TextView4;
    }
}
