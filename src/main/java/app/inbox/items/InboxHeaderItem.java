/*
 * Inbox header row whose bind only casts the binding to LottieBinding2 and null-checks it; it sets
 * no view state, so item_inbox_header provides everything shown.
 */
package app.inbox.items;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

import app.databinding2.LottieBinding2;

import com.xwray.groupie.databinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class InboxHeaderItem extends BindableItem {
    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter((LottieBinding2) viewBinding, "viewBinding");
    }

    @Override
    public final int getLayout() {
        return R.layout.item_inbox_header;
    }
}
