/*
 * Checks how SectionIndexAdapter records the vertical span of each bound letter in sectionRanges
 * and totalHeight. The first test binds positions 0 and 1 and compares the ranges with the first
 * row's measured height and the running total. The second binds position 0 once more and expects
 * neither the range list nor the total to change.
 */
package app.velderio.ui;

import static org.junit.Assert.assertEquals;

import android.util.Range;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The alphabet index: each bound letter adds the next pixel range, right after the previous one. */
@RunWith(RobolectricTestRunner.class)
public class SectionIndexAdapterTest {

    @Test
    public void bindsLettersIntoBackToBackRanges() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        SectionIndexAdapter adapter = new SectionIndexAdapter(new LinearLayoutManager(parent.getContext()));
        // sectionNames is filled directly, and getItemCount follows its size, 2 here.
        adapter.sectionNames.add("A");
        adapter.sectionNames.add("B");

        AlphabetViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        AlphabetViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);

        assertEquals(2, adapter.getItemCount());
        assertEquals("B", second.alphabetText.getText().toString());
        // sectionRanges is read as raw Range values, so each entry is cast.
        Range a = (Range) adapter.sectionRanges.get(0);
        Range b = (Range) adapter.sectionRanges.get(1);
        // If the first row measured 48 pixels, the ranges would be 0 to 48 and 48 to 48 plus the
        // second row's height, and totalHeight would equal that last bound.
        int height = first.itemView.getMeasuredHeight();
        assertEquals(0, a.getLower());
        assertEquals(height, a.getUpper());
        assertEquals(a.getUpper(), b.getLower());
        assertEquals(adapter.totalHeight, b.getUpper());
    }

    @Test
    public void aLetterBoundAgainKeepsTheRanges() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        SectionIndexAdapter adapter = new SectionIndexAdapter(new LinearLayoutManager(parent.getContext()));
        adapter.sectionNames.add("A");
        adapter.sectionNames.add("B");
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), 0);
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), 1);
        // The total after both letters, kept to compare against after the rebind.
        int total = adapter.totalHeight;

        // "A" scrolled off and back: a new holder binds it again
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), 0);

        // The rebind of position 0 adds no third range and leaves totalHeight as it was.
        assertEquals(2, adapter.sectionRanges.size());
        assertEquals(total, adapter.totalHeight);
    }
}
