package language2;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

import java.util.ArrayList;

import app.databinding2.ConstraintTextBinding;

import app.util.Views;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.content.res.AppCompatResources;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;
import com.xwray.groupie.databinding.BindableItem;

/**
 * Groupie row for one language. It shows the language title with its flag as a start drawable. It
 * then picks a single, top, middle or bottom background and a bottom margin from its position in
 * the parent Section. equals and hashCode depend only on the language type, so two items for the
 * same language compare equal.
 */
public final class LanguageListItem extends BindableItem {
    public final LanguageType languageType;

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        ConstraintTextBinding binding = (ConstraintTextBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        binding.label.setText(languageType.titleRes);
        binding.label.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(
                binding.label.getContext(), languageType.flagRes), null, null, null);

        // With no Section as parent, the count falls back to 0 and the index to 0, which gives the
        // single-item background.
        Section group = (parentDataObserver instanceof Section) ? (Section) parentDataObserver : null;
        int groupItemCount = group != null ? group.getItemCount() : 0;
        // the first item sits at index 0 only when the section holds nothing besides its children
        boolean hasHeader = !(group != null
                && groupItemCount == new ArrayList<>(group.getGroups()).size());

        Group index = (parentDataObserver instanceof Section) ? (Section) parentDataObserver : null;
        // Position of this item within the whole Section, including any item that is not one of
        // its child groups.
        int indexInGroup = index != null ? index.getPosition(this) : 0;

        // For example, a Section holding one header and three languages has count 4 and hasHeader
        // true. The language at index 1 gets top, index 2 gets middle and index 3 gets bottom. A
        // count of 2 or less with a header, or 1 or less without one, gets the single background.
        var resId = groupItemCount <= (2 - (hasHeader ? 0 : 1)) ? R.drawable.language_button_bg :
                indexInGroup == (1 - (hasHeader ? 0 : 1)) ? R.drawable.language_button_bg_top :
                        indexInGroup == (groupItemCount - 1) ? R.drawable.language_button_bg_bottom :
                                R.drawable.language_button_bg_middle;
        binding.getRoot().setBackgroundResource(resId);
        // If the root's layout params are not margin params, null is set here.
        binding.getRoot().setLayoutParams(getMarginParams(binding, indexInGroup, groupItemCount));
    }

    private ViewGroup.MarginLayoutParams getMarginParams(ConstraintTextBinding binding, int indexInGroup, int groupItemCount) {
        var params = (binding.getRoot().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams() : null;
        if (params != null) {
            // The last item in the group gets a 15 dp bottom margin. Every other item gets a 0.5
            // dp gap.
            params.bottomMargin = (indexInGroup == groupItemCount - 1) ? Views.dpToPx(15) : Views.dpToPx(.5f);
        }
        return params;
    }

    public LanguageListItem(LanguageType languageType) {
        super();
        Intrinsics.checkNotNullParameter(languageType, "languageType");
        this.languageType = languageType;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_language_list;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageListItem)) return false;
        var that = (LanguageListItem) other;
        return this.languageType == that.languageType;
    }

    public int hashCode() {
        return languageType.hashCode();
    }

    public String toString() {
        return "ItemLanguageList(languageType=" + languageType + ")";
    }
}
