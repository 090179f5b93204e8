/*
 * Each check builds a holder with onCreateViewHolder on the shared parent, binds it at one
 * position, and reads the score text, whether the typeface is bold, and the text colour. One
 * adapter gets -1 as its second argument and four sets, the last unplayed. The other gets 1 and
 * two sets. The expected emphasis differs between the two.
 */
package app.velderio.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.n8.sbk.model.sbkmodel.im.RelatedScores;
import com.selvenia.v9.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tennis event's set scores: which cell is emphasised (bold, in the emphasis colour). */
@RunWith(RobolectricTestRunner.class)
public class SetScoresAdapterTest {
    /**
     * Parent for every holder the tests create; its context also resolves the expected colours in
     * the assertions.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    private SetScoreViewHolder bind(SetScoresAdapter adapter, int position) {
        SetScoreViewHolder holder = (SetScoreViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static boolean bold(SetScoreViewHolder holder) {
        Typeface typeface = holder.scoreView.getTypeface();
        // A null typeface counts as plain; otherwise only the BOLD bit of the style is tested, so
        // BOLD_ITALIC also counts as bold.
        return typeface != null && (typeface.getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void withoutASelectionOnlyAnInnerSetBetweenPlayedSetsIsEmphasised() {
        // The last two numbers of each RelatedScores become the cell text, e.g. (2, 5, 7) reads
        // "5-7"; the fourth set, 0-0, is unplayed.
        List<RelatedScores> scores = Arrays.asList(new RelatedScores(1, 6, 4), new RelatedScores(2, 5, 7),
                new RelatedScores(3, 6, 3), new RelatedScores(4, 0, 0));
        SetScoresAdapter adapter = new SetScoresAdapter(scores, -1);

        SetScoreViewHolder inner = bind(adapter, 1);
        assertEquals("5-7", inner.scoreView.getText().toString());
        assertEquals(true, bold(inner));
        assertEquals(ContextCompat.getColor(parent.getContext(), R.color.n8sbk_green_00DA87),
                inner.scoreView.getCurrentTextColor());
        assertEquals(false, bold(bind(adapter, 0)));
        // the third set sits before an unplayed one (0-0), so it stays plain; the unplayed one reads "---"
        assertEquals(false, bold(bind(adapter, 2)));
        assertEquals("---", bind(adapter, 3).scoreView.getText().toString());
    }

    @Test
    public void theSelectedSetIsEmphasised() {
        List<RelatedScores> scores = Arrays.asList(new RelatedScores(1, 6, 4), new RelatedScores(2, 5, 7));
        // With 1 as the second argument, position 0 (the 6-4 set) is the emphasised one, so this
        // argument is not the zero-based adapter position.
        SetScoresAdapter adapter = new SetScoresAdapter(scores, 1);

        assertEquals(true, bold(bind(adapter, 0)));
        SetScoreViewHolder other = bind(adapter, 1);
        assertEquals(false, bold(other));
        // A cell that is not emphasised uses the grey text colour instead of the green one.
        assertEquals(ContextCompat.getColor(parent.getContext(), R.color.n8sbk_text_grey_2),
                other.scoreView.getCurrentTextColor());
    }
}
