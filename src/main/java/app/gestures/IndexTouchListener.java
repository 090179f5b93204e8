package app.gestures;

import android.util.Range;
import android.view.MotionEvent;
import android.view.View;

import app.velderio.ui.LeagueFilterDialog;
import app.velderio.ui.SectionIndexAdapter;

/**
 * Touch on the league filter's alphabet index: the letter under the finger (by the pixel ranges
 * SectionIndexAdapter recorded) scrolls the league list to that letter's first league. The
 * callers pass kind 2 (the league filter dialog).
 */
public final class IndexTouchListener implements View.OnTouchListener {
    private final LeagueFilterDialog dialog;

    public IndexTouchListener(int kind, LeagueFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        SectionIndexAdapter index = dialog.alphabetIndexAdapter;
        if (index == null) {
            return false;
        }
        int y = (int) event.getY();
        for (int i = 0; i < index.sectionRanges.size() && i < index.entries.size(); i++) {
            Range range = (Range) index.sectionRanges.get(i);
            if (range.contains(y)) {
                index.layoutManager.scrollToPositionWithOffset((Integer) index.entries.get(i), 0);
                break;
            }
        }
        return true;
    }
}
