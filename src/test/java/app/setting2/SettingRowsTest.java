/*
 * Puts a header and three SettingRowItem rows into one groupie Section inside a GroupAdapter, then
 * creates and binds each row's view holder by hand, without a RecyclerView. From the resulting
 * SwitchRowBinding it checks the radio or switch state, the description's visibility, the alpha,
 * and which background drawable each row gets from its place in the section.
 */
package app.setting2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding.SwitchRowBinding;
import com.selvenia.v9.R;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;
import com.xwray.groupie.databinding.GroupieViewHolder;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sportsbook settings list: a titled section of radio and switch rows, each row shaped by its place. */
@RunWith(RobolectricTestRunner.class)
public class SettingRowsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @SuppressWarnings({"rawtypes", "unchecked"})
    private View bindRow(GroupAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(app);
        GroupieViewHolder holder = (GroupieViewHolder) adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position, Collections.emptyList());
        return holder.binding.getRoot();
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void rowsShowTheirControlAndTheirPlaceInTheSection() {
        Section section = new Section(new SectionHeaderItem("Odds"));
        section.addAll(Arrays.asList(
                new SettingRowItem(android.R.string.ok, null, new RadioOption(true), null),
                new SettingRowItem(android.R.string.cancel, android.R.string.copy, new RadioOption(false), null),
                new SettingRowItem(android.R.string.paste, null, new SwitchOption(true), false, null)));
        GroupAdapter adapter = new GroupAdapter();
        adapter.add(section);
        // The header counts as position 0, which puts the three rows at positions 1 to 3.
        assertEquals(4, adapter.getItemCount());

        View top = bindRow(adapter, 1);
        SwitchRowBinding first = androidx.databinding.DataBindingUtil.getBinding(top);
        // A RadioOption built with true shows as the icon's selected state.
        assertTrue(first.iconView.isSelected());
        // With a null description the text is hidden; the second row, which has one, shows it.
        assertEquals(View.GONE, first.descriptionText.getVisibility());
        // getCreatedFromResId reports which drawable resource built the background: the first row
        // gets the top shape, the next the middle one and the last the bottom one.
        assertEquals(R.drawable.n8sbk_bg_setting_row_top, shadowOf(top.getBackground()).getCreatedFromResId());

        View middle = bindRow(adapter, 2);
        SwitchRowBinding second = androidx.databinding.DataBindingUtil.getBinding(middle);
        assertFalse(second.iconView.isSelected());
        assertEquals(View.VISIBLE, second.descriptionText.getVisibility());
        assertEquals(R.drawable.n8sbk_bg_setting_row_middle, shadowOf(middle.getBackground()).getCreatedFromResId());

        View bottom = bindRow(adapter, 3);
        SwitchRowBinding third = androidx.databinding.DataBindingUtil.getBinding(bottom);
        assertTrue(third.switchView.isChecked());
        assertEquals(View.VISIBLE, third.switchView.getVisibility());
        // The switch row, whose fourth argument is false, is drawn at alpha 0.5.
        assertEquals(0.5f, bottom.getAlpha(), 0f);
        assertEquals(R.drawable.n8sbk_bg_setting_row_bottom, shadowOf(bottom.getBackground()).getCreatedFromResId());
    }
}
