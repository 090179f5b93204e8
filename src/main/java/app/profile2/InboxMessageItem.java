/*
 * Shows the inbox message count in a profile row and forwards taps to onInboxClick. The count is
 * kept in a field so bind can redraw it. bindCount can change the count at any time, but it
 * touches views only after bind has stored a binding. Both the root view and the container get an
 * InboxClickListener, so a tap on either opens the same callback.
 */
package app.profile2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.databinding2.InboxNavBindingBase;
import kotlin.jvm.functions.Function0;
import app.profile.ProfileFragmentAction;
import kotlin.jvm.internal.Intrinsics;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class InboxMessageItem extends DataBindingItem {

    /**
     * Last value given to bindCount; it is 0 until then, so a first bind shows a zero count.
     */
    public int count = 0;
    public final Function0 onInboxClick;

    public InboxMessageItem(ProfileFragmentAction onInboxClick) {
        this.onInboxClick = onInboxClick;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_profile_inbox_message;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        InboxNavBindingBase inboxBinding = (InboxNavBindingBase) viewBinding;
        Intrinsics.checkNotNullParameter(inboxBinding, "viewBinding");
        this.binding = inboxBinding;
        this.bindCount(this.count);
        inboxBinding.getRoot().setOnClickListener(new InboxClickListener(this, 0));
        InboxClickListener clickListener = new InboxClickListener(this, 1);
        inboxBinding.container.setOnClickListener(clickListener);
    }

    public final void bindCount(int count) {
        this.count = count;
        InboxNavBindingBase binding = (InboxNavBindingBase) this.binding;
        if (binding != null) {
            String message = binding.getRoot().getContext().getString(R.string.msg_inbox_message_count, String.valueOf(count));
            binding.typeMessage.setText(message);
            String countText = String.valueOf(count);
            V9TextView countView = binding.tvCount;
            countView.setText(countText);
            Intrinsics.checkNotNullExpressionValue(countView, "tvCount");
            // The badge shows only for counts above zero, while the message text always includes
            // the number. For example, a count of 0 keeps "0" in the message and hides the badge.
            countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }

    }

}
