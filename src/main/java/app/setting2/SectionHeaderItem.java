/*
 * Groupie list item that shows one section title in the settings list; bind writes the title into
 * the header layout, and both diff checks key on the title text.
 */
package app.setting2;

import androidx.databinding.ViewDataBinding;

import app.databinding.SectionTitleBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import com.selvenia.v9.R;

import com.xwray.groupie.Item;

import com.xwray.groupie.databinding.BindableItem;

public final class SectionHeaderItem extends BindableItem {
    public final String title;

    public SectionHeaderItem(String str) {
        this.title = str;
    }

    /**
     * Two headers have the same content only when their titles are equal, with null handled; other
     * item types fall back to equals.
     */
    @Override
    public final boolean hasSameContentAs(Item diffableItem) {
        Intrinsics.checkNotNullParameter(diffableItem, "other");
        if (diffableItem instanceof SectionHeaderItem) {
            return Intrinsics.areEqual(((SectionHeaderItem) diffableItem).title, this.title);
        }
        return equals(diffableItem);
    }

    /**
     * The title also acts as identity, so renaming a header makes the differ treat it as one
     * removed item plus one new item rather than an update.
     */
    @Override
    public final boolean isSameAs(Item diffableItem) {
        Intrinsics.checkNotNullParameter(diffableItem, "other");
        if (diffableItem instanceof SectionHeaderItem) {
            return Intrinsics.areEqual(((SectionHeaderItem) diffableItem).title, this.title);
        }
        return super.isSameAs(diffableItem);
    }

    @Override
    public final int getLayout() {
        return R.layout.n8sbk_item_setting_section_header;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        // The cast relies on the layout from getLayout producing a SectionTitleBaseBinding; any
        // other binding would throw ClassCastException here.
        SectionTitleBaseBinding sectionTitleBaseBinding = (SectionTitleBaseBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(sectionTitleBaseBinding, "viewBinding");
        sectionTitleBaseBinding.sectionTitle.setText(this.title);
    }
}
