/*
 * Checks when SnapOnScrollListener reports a change of snapped item. It uses a horizontal
 * RecyclerView of five pages, each 1000 pixels wide, laid out by hand at 1000 by 100. The record
 * lambda appends each change as lastPosition->position to a list, which the tests compare with the
 * expected sequence. With NOTIFY_ON_SCROLL the onScrolled calls report changes. With
 * NOTIFY_ON_SCROLL_STATE_IDLE nothing is reported until the scroll state becomes idle.
 */
package com.dramenia.sbk.mg.eventcard;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnapOnScrollListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> changes = new ArrayList<>();
    /**
     * Each change is stored as a string such as -1->0, so a whole sequence can be compared with
     * one assertEquals.
     */
    private final PositionChangeListener record = (position, lastPosition) -> changes.add(lastPosition + "->" + position);

    @Test
    public void notifiesOnlyWhenTheSnappedItemChanges() {
        RecyclerView list = pages();
        SnapOnScrollListener listener = new SnapOnScrollListener(new LinearSnapHelper(), SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, record);

        // The first call finds page 0 snapped against a starting last position of -1, giving
        // -1->0. The second call is still on page 0 and reports nothing.
        listener.onScrolled(list, 0, 0);
        listener.onScrolled(list, 5, 0);
        // scrollToPosition only requests the move. Laying out again puts page 2 in view before the
        // next onScrolled call.
        list.scrollToPosition(2);
        layout(list);
        // Calling onScrolled directly does not scroll the list. After the layout above, page 2 is
        // the snapped page, so the change recorded is 0->2.
        listener.onScrolled(list, 2000, 0);

        assertEquals(List.of("-1->0", "0->2"), changes);
    }

    @Test
    public void idleBehaviourWaitsForTheScrollToStop() {
        RecyclerView list = pages();
        SnapOnScrollListener listener = new SnapOnScrollListener(new LinearSnapHelper(), SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, record);

        // Under the idle behaviour neither this scroll call nor the dragging state reports
        // anything. The first change is recorded only once the state becomes idle.
        listener.onScrolled(list, 5, 0);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);

        assertEquals(List.of("-1->0"), changes);
    }

    private RecyclerView pages() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                // Each page is exactly as wide as the list, so one page fills the view at a time.
                page.setLayoutParams(new RecyclerView.LayoutParams(1000, 100));
                return new RecyclerView.ViewHolder(page) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // A RecyclerView created in code has no child views until it is measured and laid out.
        // Without this step there would be nothing for the snap helper to inspect.
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // EXACTLY specs fix the size at 1000 by 100 whatever the parent, and this view has no
        // parent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
    }
}
