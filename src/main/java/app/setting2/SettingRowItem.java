/*
 * Groupie row for one setting, showing a title, an optional description and either a radio icon or
 * a switch, chosen by the type of its SettingOption. bind fills the row, dims it and blocks clicks
 * when it is disabled, and picks a rounded background and a bottom margin from the row's position
 * in its parent Section. Diffing uses titleRes as identity and option plus enabled as content.
 */
package app.setting2;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.databinding.SwitchRowBinding;

import kotlin.jvm.internal.Intrinsics;

import com.n8.sbk.view.common.N8TextView;
import com.selvenia.v9.R;

import java.util.ArrayList;

import com.xwray.groupie.GroupDataObserver;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;

import com.xwray.groupie.databinding.BindableItem;

import app.util.Views;

import kotlin.jvm.functions.Function1;

public final class SettingRowItem extends BindableItem {
    /**
     * A null value hides the description line; otherwise it is the id of a string resource.
     */
    public final Integer descriptionRes;
    public final boolean enabled;
    public final SettingOption option;
    public final Function1 listener;
    public final int titleRes;

    /**
     * Shorter constructor that makes the row enabled.
     */
    public SettingRowItem(int i, Integer num, SettingOption baseBindingFragment, Function1 resultCallback) {
        this(i, num, baseBindingFragment, true, resultCallback);
    }

    /**
     * descriptionRes is not compared, so changing only the description does not trigger a rebind;
     * only option, through its equals, and enabled do.
     */
    @Override
    public final boolean hasSameContentAs(Item diffableItem) {
        Intrinsics.checkNotNullParameter(diffableItem, "other");
        if (diffableItem instanceof SettingRowItem) {
            SettingRowItem settingRowItem = (SettingRowItem) diffableItem;
            return Intrinsics.areEqual(settingRowItem.option, this.option) && settingRowItem.enabled == this.enabled;
        }
        return equals(diffableItem);
    }

    /**
     * Rows are matched by titleRes alone, so rows in one list need distinct title resources to be
     * told apart.
     */
    @Override
    public final boolean isSameAs(Item diffableItem) {
        Intrinsics.checkNotNullParameter(diffableItem, "other");
        if (!(diffableItem instanceof SettingRowItem)) {
            return super.isSameAs(diffableItem);
        }
        if (((SettingRowItem) diffableItem).titleRes == this.titleRes) {
            return true;
        }
        return false;
    }

    @Override
    public final int getLayout() {
        return R.layout.n8sbk_item_setting_row;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        SwitchRowBinding switchRowBinding = (SwitchRowBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(switchRowBinding, "viewBinding");
        // A disabled row is made unclickable and drawn at half opacity; an enabled row is set back
        // to full opacity, which matters because views are reused.
        switchRowBinding.getRoot().setClickable(this.enabled);
        switchRowBinding.getRoot().setAlpha(this.enabled ? 1.0f : 0.5f);
        String string = switchRowBinding.getRoot().getContext().getString(this.titleRes);
        switchRowBinding.titleText.setText(string);
        N8TextView n8TextView = switchRowBinding.descriptionText;
        Intrinsics.checkNotNullExpressionValue(n8TextView, "tvRowDescription");
        // With no description, the text view is hidden and cleared so that a reused view does not
        // keep an old description.
        boolean z = this.descriptionRes != null;
        n8TextView.setVisibility(z ? View.VISIBLE : View.GONE);
        n8TextView.setText(z ? switchRowBinding.getRoot().getContext().getString(this.descriptionRes.intValue()) : "");
        SwitchCompat switchCompat = switchRowBinding.switchView;
        // The switch never takes focus or touches and only shows state; the row root's
        // clickability governs input.
        switchCompat.setFocusable(false);
        switchCompat.setEnabled(false);
        switchCompat.setClickable(false);
        SettingOption baseBindingFragment = this.option;
        // RadioOption shows the radio icon with its selected state and hides the switch;
        // SwitchOption does the reverse and sets the switch's checked state.
        if (baseBindingFragment instanceof RadioOption) {
            ImageView imageView = switchRowBinding.iconView;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivRadio");
            imageView.setVisibility(View.VISIBLE);
            switchCompat.setVisibility(View.GONE);
            imageView.setSelected(((RadioOption) baseBindingFragment).selected);
        } else if (baseBindingFragment instanceof SwitchOption) {
            ImageView imageView2 = switchRowBinding.iconView;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivRadio");
            imageView2.setVisibility(View.GONE);
            switchCompat.setVisibility(View.VISIBLE);
            switchCompat.setChecked(((SwitchOption) baseBindingFragment).on);
        }
        // pick the rounded background from the row's position inside its section
        GroupDataObserver marketLine = this.parentDataObserver;
        Section marketLineStore = marketLine instanceof Section ? (Section) marketLine : null;
        int h = marketLineStore != null ? marketLineStore.getItemCount() : 0;
        // z2 is true when there is no parent Section, or when the section's item count differs
        // from its group count, for example because of an extra header item.
        boolean z2 = (marketLineStore != null && h == new ArrayList(marketLineStore.getGroups()).size()) ^ true;
        GroupDataObserver marketLine2 = this.parentDataObserver;
        Section rowPositionProvider = marketLine2 instanceof Section ? (Section) marketLine2 : null;
        int positionOf = rowPositionProvider != null ? rowPositionProvider.getPosition(this) : 0;
        // i2 is 1 only when the item count matches the group count, and it shifts both the
        // single-row limit and the position of the top row.
        int i2 = z2 ^ true ? 1 : 0;
        // With 3 items over 3 groups (i2=1), position 0 is top, 1 is middle and 2 is bottom. With
        // 4 items over 3 groups (i2=0), position 1 is top and position 3 is bottom. h up to 1 with
        // i2=1, h up to 2 with i2=0, or no parent at all (h=0, i2=0) gives the single style.
        switchRowBinding.getRoot().setBackgroundResource(h <= 2 - i2 ? R.drawable.n8sbk_bg_setting_row_single : positionOf == 0 + (1 - i2) ? R.drawable.n8sbk_bg_setting_row_top : positionOf == h + -1 ? R.drawable.n8sbk_bg_setting_row_bottom : R.drawable.n8sbk_bg_setting_row_middle);
        View root = switchRowBinding.getRoot();
        ViewGroup.LayoutParams layoutParams = switchRowBinding.getRoot().getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams2 != null) {
            // The last position gets Views.dpToPx(15) below it; the others get half a density unit
            // rounded to pixels, so density 3 gives 2px and density 1 gives 1px.
            marginLayoutParams2.bottomMargin = (positionOf == h - 1) ? Views.dpToPx(15) : Math.round(Resources.getSystem().getDisplayMetrics().density * 0.5f);
            marginLayoutParams = marginLayoutParams2;
        }
        root.setLayoutParams(marginLayoutParams);
    }

    public SettingRowItem(int i, Integer num, SettingOption baseBindingFragment, boolean z, Function1 resultCallback) {
        this.titleRes = i;
        this.descriptionRes = num;
        this.option = baseBindingFragment;
        this.enabled = z;
        this.listener = resultCallback;
    }
}
