/*
 * Checks, under Robolectric, how a language row draws itself according to its place in a Groupie
 * Section. Three items are put into one Section, and each is bound to its own freshly inflated row
 * through the bind helper. The test then reads which drawable resource each row's background was
 * created from, and the last row's bottom margin. The bind helper also checks that each row's
 * label shows the item's title string.
 */
package language2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ConstraintTextBinding;
import com.selvenia.v9.R;
import com.xwray.groupie.Section;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language picker's rows: the section's first row is rounded on top, the last at the bottom with the gap below it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageListItemTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rowsTakeTheirPlaceInTheSection() {
        LanguageListItem first = new LanguageListItem(LanguageType.ENGLISH);
        LanguageListItem middle = new LanguageListItem(LanguageType.VIETNAM);
        LanguageListItem last = new LanguageListItem(LanguageType.THAILAND);
        // The Section is built only so the three items belong to one group before any of them is
        // bound; the object itself is not kept.
        new Section(Arrays.asList(first, middle, last));

        View firstRow = bind(first);
        View middleRow = bind(middle);
        View lastRow = bind(last);

        assertEquals(R.drawable.language_button_bg_top, shadowOf(firstRow.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.language_button_bg_middle, shadowOf(middleRow.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.language_button_bg_bottom, shadowOf(lastRow.getBackground()).getCreatedFromResId());
        // 15 dp in pixels: at density 1.0 that is 15, and at 1.5 the 22.5 rounds to 23. The cast
        // holds because bind inflates with a FrameLayout parent, which gives the root
        // FrameLayout.LayoutParams.
        assertEquals(Math.round(15 * app.getResources().getDisplayMetrics().density),
                ((FrameLayout.LayoutParams) lastRow.getLayoutParams()).bottomMargin);
    }

    private View bind(LanguageListItem item) {
        View root = LayoutInflater.from(app).inflate(R.layout.item_language_list, new FrameLayout(app), false);
        ConstraintTextBinding binding = DataBindingUtil.bind(root);
        // Every item is bound at position 0, so the test expects the different backgrounds to come
        // from the item's place in the Section and not from this argument.
        item.bind(binding, 0);
        // The label must match the string behind the item's languageType.titleRes.
        assertEquals(app.getString(item.languageType.titleRes), binding.label.getText().toString());
        return root;
    }
}
