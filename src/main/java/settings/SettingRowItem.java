/*
 * Groupie list row for one setting, rendered through SettingRowBindingBase. bind shows the title
 * from a string resource and an optional description. It then picks which trailing widgets are
 * visible from the SettingState subtype: arrow and value text for navigation states, a switch for
 * SwitchState, a radio image for RadioState. Last, it reads the row's position in its parent
 * Section to pick a single, top, middle or bottom background and sets the bottom margin. For
 * diffing, rows are identified by title resource and their content is compared by state and
 * enabled flag.
 */
package settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.databinding2.SettingRowBindingBase;
import kotlin.jvm.internal.Intrinsics;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import java.util.ArrayList;

import app.util.Views;

import com.xwray.groupie.GroupDataObserver;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;

import kotlin.jvm.functions.Function1;

public final class SettingRowItem extends DataBindingItem {
    public final String description;
    public final boolean enabled;
    /**
     * Chooses which trailing widgets bind shows; a state of any other subtype leaves those views
     * as an earlier bind set them.
     */
    public final SettingState state;
    public final int titleRes;
    public final Function1 clickCallback;

    /**
     * Convenience constructor that builds an enabled row.
     */
    public SettingRowItem(int titleRes, String description, SettingState settingState, Function1 resultCallback) {
        this(titleRes, description, settingState, true, resultCallback);
    }

    public SettingRowItem(int titleRes, String description, SettingState state, boolean enabled, Function1 resultCallback) {
        this.titleRes = titleRes;
        this.description = description;
        this.state = state;
        this.enabled = enabled;
        this.clickCallback = resultCallback;
    }

    @Override
    public final boolean hasSameContentAs(Item diffableItem) {
        Intrinsics.checkNotNullParameter(diffableItem, "other");
        SettingRowItem settingRowItem = diffableItem instanceof SettingRowItem ? (SettingRowItem) diffableItem : null;
        // Content matches when the states are equal and the enabled flags agree. A change to the
        // description alone does not count as changed content.
        return settingRowItem != null ? (Intrinsics.areEqual(settingRowItem.state, this.state) && settingRowItem.enabled == this.enabled) : equals(diffableItem);
    }

    @Override
    public final boolean isSameAs(Item diffableItem) {
        Intrinsics.checkNotNullParameter(diffableItem, "other");
        SettingRowItem settingRowItem = diffableItem instanceof SettingRowItem ? (SettingRowItem) diffableItem : null;
        // Rows are identified by title resource, so two rows with the same titleRes in one list
        // look like the same item to the diff.
        return settingRowItem != null ? settingRowItem.titleRes == this.titleRes : super.isSameAs(diffableItem);
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int position) {
        SettingRowBindingBase viewBinding = (SettingRowBindingBase) viewDataBinding;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        this.binding = viewBinding;

        View root = viewBinding.getRoot();
        boolean enabled = this.enabled;
        // A disabled row is not clickable and shows the mask overlay, which is hidden again when
        // the row is enabled.
        root.setClickable(enabled);

        View ivDisableMask = viewBinding.ivDisableMask;
        Intrinsics.checkNotNullExpressionValue(ivDisableMask, "ivDisableMask");
        ivDisableMask.setVisibility(enabled ? View.GONE : View.VISIBLE);

        // The title is resolved through the root view's context, so it follows that context's
        // resources.
        String string = viewBinding.getRoot().getContext().getString(this.titleRes);
        viewBinding.tvRowTitle.setText(string);

        V9TextView tvRowDescription = viewBinding.tvRowDescription;
        Intrinsics.checkNotNullExpressionValue(tvRowDescription, "tvRowDescription");
        String str = this.description;
        // The description line is hidden when the description is null or empty.
        tvRowDescription.setVisibility((str == null || (str.length() <= 0)) ? View.GONE : View.VISIBLE);
        tvRowDescription.setText(str);

        SwitchCompat switchView = viewBinding.scSwitch;
        // The switch never handles input itself, since focus, enabled state and clicks are all
        // turned off. It only displays SwitchState.isOn.
        switchView.setFocusable(false);
        switchView.setEnabled(false);
        switchView.setClickable(false);

        SettingState state = this.state;
        // Each branch sets the visibility of all five views (arrow, value text, switch, radio and
        // status), since a reused binding may still show widgets from another state.
        if (state instanceof NavigateState) {
            View ivArrow = viewBinding.ivArrow;
            Intrinsics.checkNotNullExpressionValue(ivArrow, "ivArrow");
            ivArrow.setVisibility(View.VISIBLE);
            V9TextView tvRowValue = viewBinding.tvRowValue;
            Intrinsics.checkNotNullExpressionValue(tvRowValue, "tvRowValue");
            tvRowValue.setVisibility(View.VISIBLE);
            tvRowValue.setText(((NavigateState) state).status);

            switchView.setVisibility(View.GONE);

            ImageView ivRadio = viewBinding.ivRadio;
            Intrinsics.checkNotNullExpressionValue(ivRadio, "ivRadio");
            ivRadio.setVisibility(View.GONE);

            View tvRowStatus = viewBinding.tvRowStatus;
            Intrinsics.checkNotNullExpressionValue(tvRowStatus, "tvRowStatus");
            tvRowStatus.setVisibility(View.GONE);
        } else if (state instanceof SwitchState) {
            View ivArrow = viewBinding.ivArrow;
            Intrinsics.checkNotNullExpressionValue(ivArrow, "ivArrow");
            ivArrow.setVisibility(View.GONE);

            V9TextView tvRowValue = viewBinding.tvRowValue;
            Intrinsics.checkNotNullExpressionValue(tvRowValue, "tvRowValue");
            tvRowValue.setVisibility(View.GONE);

            switchView.setVisibility(View.VISIBLE);

            ImageView ivRadio = viewBinding.ivRadio;
            Intrinsics.checkNotNullExpressionValue(ivRadio, "ivRadio");
            ivRadio.setVisibility(View.GONE);

            switchView.setChecked(((SwitchState) state).isOn);

            View tvRowStatus = viewBinding.tvRowStatus;
            Intrinsics.checkNotNullExpressionValue(tvRowStatus, "tvRowStatus");
            tvRowStatus.setVisibility(View.GONE);
        } else if (state instanceof NavigateWithStatusState) {
            View ivArrow = viewBinding.ivArrow;
            Intrinsics.checkNotNullExpressionValue(ivArrow, "ivArrow");
            ivArrow.setVisibility(View.VISIBLE);
            V9TextView tvRowValue = viewBinding.tvRowValue;
            Intrinsics.checkNotNullExpressionValue(tvRowValue, "tvRowValue");
            tvRowValue.setVisibility(View.VISIBLE);
            tvRowValue.setText(((NavigateWithStatusState) state).value);

            switchView.setVisibility(View.GONE);

            ImageView ivRadio = viewBinding.ivRadio;
            Intrinsics.checkNotNullExpressionValue(ivRadio, "ivRadio");
            ivRadio.setVisibility(View.GONE);

            View tvRowStatus = viewBinding.tvRowStatus;
            Intrinsics.checkNotNullExpressionValue(tvRowStatus, "tvRowStatus");
            // In this state the status view is shown only when status is true.
            tvRowStatus.setVisibility(((NavigateWithStatusState) state).status ? View.VISIBLE : View.GONE);
        } else if (state instanceof RadioState) {
            ImageView ivRadio = viewBinding.ivRadio;
            Intrinsics.checkNotNullExpressionValue(ivRadio, "ivRadio");
            ivRadio.setVisibility(View.VISIBLE);
            // Radio selection is shown through the ImageView's selected state.
            ivRadio.setSelected(((RadioState) state).isSelected);

            switchView.setVisibility(View.GONE);

            View ivArrow = viewBinding.ivArrow;
            Intrinsics.checkNotNullExpressionValue(ivArrow, "ivArrow");
            ivArrow.setVisibility(View.GONE);

            V9TextView tvRowValue = viewBinding.tvRowValue;
            Intrinsics.checkNotNullExpressionValue(tvRowValue, "tvRowValue");
            tvRowValue.setVisibility(View.GONE);

            View tvRowStatus = viewBinding.tvRowStatus;
            Intrinsics.checkNotNullExpressionValue(tvRowStatus, "tvRowStatus");
            tvRowStatus.setVisibility(View.GONE);
        }

        // The parent observer is used only when it is a Section; with no Section, count and index
        // stay 0 and headerOffset becomes 1.
        GroupDataObserver store = this.parentDataObserver;
        Section section = store instanceof Section ? (Section) store : null;
        int count = section != null ? section.getItemCount() : 0;
        // Index of the first row: 0 when the section's count equals its item list, else 1
        int headerOffset = (section != null && count == new ArrayList<>(section.getGroups()).size()) ? 0 : 1;
        GroupDataObserver parent = this.parentDataObserver;
        Section itemGroup = parent instanceof Section ? (Section) parent : null;
        int index = 0;
        if (itemGroup != null) {
            // getPosition gives this row's place among all the items of the section, header
            // included. That is why it is compared with headerOffset and count - 1.
            index = itemGroup.getPosition(this);
        }
        // Worked case: a section with a header and three rows has count 4 and offset 1, so the
        // rows at 1, 2 and 3 get top, middle and bottom. Without a header the count is 3, the
        // offset is 0, and the rows at 0, 1 and 2 get top, middle and bottom.
        int backgroundRes;
        // A count of at most 1 + headerOffset means one row at most. A header plus one row gives
        // count 2 and offset 1, and with no Section the count is 0; both get the single
        // background.
        if (count <= 1 + headerOffset) {
            backgroundRes = R.drawable.bg_setting_row_single;
        } else if (index == headerOffset) {
            backgroundRes = R.drawable.bg_setting_row_top;
        } else if (index == count - 1) {
            backgroundRes = R.drawable.bg_setting_row_bottom;
        } else {
            backgroundRes = R.drawable.bg_setting_row_middle;
        }
        viewBinding.getRoot().setBackgroundResource(backgroundRes);
        if (!enabled) {
            // The mask takes the single-row shape only for single rows; top, middle and bottom
            // rows all get the middle mask.
            ivDisableMask.setBackgroundResource(backgroundRes == R.drawable.bg_setting_row_single
                    ? R.drawable.bg_setting_row_single_disable_mask : R.drawable.bg_setting_row_middle_disable_mask);
        }
        View root2 = viewBinding.getRoot();
        ViewGroup.LayoutParams layoutParams = viewBinding.getRoot().getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            // The last row gets a 15dp bottom margin, and every other row gets 0.5dp.
            marginLayoutParams.bottomMargin = index == count - 1 ? Views.dpToPx(15) : Views.dpToPx(0.5f);
        }
        root2.setLayoutParams(marginLayoutParams);
    }

    @Override
    public final int getLayout() {
        return R.layout.item_setting_row;
    }
}
