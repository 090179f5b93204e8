/*
 * Tests MenuListAdapter, whose setData takes parallel arrays of icon names, per-group ints and
 * group titles, plus a map from group title to child menus. The language row is expected to show a
 * flag chosen from the language code stored through DataManager and to hide its divider. A group
 * titled with a dash is expected to show its divider, and children are looked up by their group's
 * title. The second test reuses a language row for another group to check that the flag is hidden
 * again.
 */
package com.selvenia.v9.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvenia.v9.R;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.SubMenuObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuListAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void drawerShowsTheStoredLanguageFlagOnTheLanguageRowAndOnlyADividerForASeparator() {
        // The language code is stored before the row is drawn; th-th is expected to select the
        // flag_thai mipmap checked below.
        DataManager.getInstance().setLangCode(context, "th-th");
        String language = context.getString(R.string.menu_language);
        Map<String, List<SubMenuObject>> children = new HashMap<>();
        children.put("Account", Collections.singletonList(new SubMenuObject("Profile", "floating_setting_account", 0)));
        MenuListAdapter adapter = new MenuListAdapter(context);
        // The arrays line up by group position: the separator entry has an empty icon name and -1,
        // while the other groups have 0.
        adapter.setData(new String[]{"floating_setting_account", "", "floating_setting_cs"}, new int[]{0, -1, 0},
                Arrays.asList("Account", "-", language), children);
        FrameLayout parent = new FrameLayout(context);

        View languageRow = adapter.getGroupView(2, false, null, parent);
        assertEquals(language, ((TextView) languageRow.findViewById(R.id.txtItemTitle)).getText().toString());
        ImageView flag = languageRow.findViewById(R.id.imgItemRightIcon);
        // getCreatedFromResId reports which resource the drawable was loaded from, so the flag is
        // checked by its id.
        assertEquals(R.mipmap.flag_thai, shadowOf(flag.getDrawable()).getCreatedFromResId());
        // The language row hides its divider, while the separator at position 1 shows it.
        assertEquals(View.GONE, languageRow.findViewById(R.id.divider).getVisibility());

        View separator = adapter.getGroupView(1, false, null, parent);
        assertEquals(View.VISIBLE, separator.findViewById(R.id.divider).getVisibility());
        // Children are found through the group title Account in the map, which gives the single
        // Profile entry.
        assertEquals(1, adapter.getChildrenCount(0));
        assertEquals("Profile", ((TextView) adapter.getChildView(0, 0, true, null, parent)
                .findViewById(R.id.txtItemTitle)).getText().toString());
    }

    @Test
    public void aRecycledLanguageRowShowsNoFlagOnAnotherGroup() {
        String language = context.getString(R.string.menu_language);
        MenuListAdapter adapter = new MenuListAdapter(context);
        adapter.setData(new String[]{"floating_setting_cs", "floating_setting_account"}, new int[]{0, 0},
                Arrays.asList(language, "Account"), new HashMap<>());
        FrameLayout parent = new FrameLayout(context);

        View row = adapter.getGroupView(0, false, null, parent);
        // Passing the first row as convertView is expected to return the same view, so the check
        // that follows sees what the second bind left on it.
        assertEquals(row, adapter.getGroupView(1, false, row, parent));
        assertEquals(View.GONE, row.findViewById(R.id.imgItemRightIcon).getVisibility());
    }
}
