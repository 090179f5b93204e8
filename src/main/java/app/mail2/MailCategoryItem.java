/*
 * List row that shows a mail category's name. bind casts the binding to TitleTextBinding and runs
 * the SelectableItem bind first, then resolves the category's string resource through the root
 * view's context and puts it into the text view.
 */
package app.mail2;

import androidx.databinding.ViewDataBinding;

import app.databinding2.TitleTextBinding;
import app.ui.selection.SelectableItem;
import kotlin.jvm.internal.Intrinsics;
import com.v9.app.domain.type.MailCategoryType;
import com.selvenia.v9.R;

public final class MailCategoryItem extends SelectableItem {
    public final MailCategoryType mailCategoryType;

    public MailCategoryItem(MailCategoryType mailCategoryType) {
        Intrinsics.checkNotNullParameter(mailCategoryType, "mailCategoryType");
        this.mailCategoryType = mailCategoryType;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int position) {
        // The cast throws ClassCastException if the layout's binding is not a TitleTextBinding.
        TitleTextBinding titleTextBinding = (TitleTextBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(titleTextBinding, "viewBinding");
        super.bind(titleTextBinding, position);
        String string = titleTextBinding.getRoot().getContext().getString(this.mailCategoryType.getNameRes());
        titleTextBinding.textView.setText(string);
    }

    @Override
    public final int getLayout() {
        return R.layout.item_category;
    }
}
