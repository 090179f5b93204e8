/*
 * Groupie list item for a settings section header, bound to a TextPairBinding. The title goes into
 * secondaryText, and the optional description goes into primaryText, which is hidden when the
 * description is null or empty. When diffing, two headers count as the same item, with the same
 * content, whenever their titles match.
 */
package settings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.TextPairBinding;
import kotlin.jvm.internal.Intrinsics;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import com.xwray.groupie.Item;

import com.xwray.groupie.databinding.BindableItem;

public final class SectionHeaderRow extends BindableItem {
    public final String description;
    public final String title;

    public SectionHeaderRow(String title, String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean hasSameContentAs(Item diffableItem) {
        Intrinsics.checkNotNullParameter(diffableItem, "other");
        SectionHeaderRow sectionHeaderRow = diffableItem instanceof SectionHeaderRow ? (SectionHeaderRow) diffableItem : null;
        // Only the title is compared, so an update that changes just the description may not lead
        // to a rebind.
        return sectionHeaderRow != null ? Intrinsics.areEqual(sectionHeaderRow.title, this.title) : equals(diffableItem);
    }

    @Override
    public final boolean isSameAs(Item diffableItem) {
        Intrinsics.checkNotNullParameter(diffableItem, "other");
        SectionHeaderRow sectionHeaderRow = diffableItem instanceof SectionHeaderRow ? (SectionHeaderRow) diffableItem : null;
        // An item that is not a header falls back to the base identity check.
        return sectionHeaderRow != null ? Intrinsics.areEqual(sectionHeaderRow.title, this.title) : super.isSameAs(diffableItem);
    }

    @Override
    public final void bind(ViewDataBinding binding, int position) {
        TextPairBinding viewBinding = (TextPairBinding) binding;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.secondaryText.setText(this.title);
        // The primaryText view serves as the description line, even though the title goes into the
        // other text view.
        V9TextView tvSectionDescription = viewBinding.primaryText;
        Intrinsics.checkNotNullExpressionValue(tvSectionDescription, "tvSectionDescription");
        String str = this.description;
        // The view is GONE when the description is null or has length 0, and VISIBLE otherwise.
        // For example, "" hides it and "x" shows it.
        tvSectionDescription.setVisibility((str == null || (((str.length() > 0) ? 1 : 0) != 1)) ? View.GONE : View.VISIBLE);
        tvSectionDescription.setText(str);
    }

    @Override
    public final int getLayout() {
        return R.layout.item_setting_section_header;
    }
}
