package app.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding.BaseGoalUpdateBinding;
import app.databinding.GoalUpdateBinding;
import app.misc.TaskWrapper;

import com.n8.sbk.model.sbkmodel.GoalUpdate;
import com.n8.sbk.view.soundtoast.GoalUpdateItemView;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * The goal-update overlay shown above the sport book pages: three goal cards
 * (n8sbk_goal_update_list_view). Updates are queued in pendingUpdates and shown one per tick of
 * the refresh loop, each on a card that is not showing.
 */
public final class GoalState extends FrameLayout {
    /** Read by TaskWrapper only to load the class. */
    public static final int REQUEST_CODE = 0;

    public BaseGoalUpdateBinding binding;
    public final List<GoalUpdate> pendingUpdates = new ArrayList<>();
    public Job refreshJob;
    private Function1 onSoundToastPushToggled;

    public GoalState(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.n8sbk_goal_update_list_view, this, false);
        addView(root);
        binding = new GoalUpdateBinding(root, null);
        for (GoalUpdateItemView card : cards()) {
            card.setVisibility(View.GONE);
            card.setOnRemove(new Function0() {
                @Override
                public Object invoke() {
                    card.fadeOut();
                    return Unit.INSTANCE;
                }
            });
            // The setting button opens the sound/toast setting sheet (TaskWrapper kind 4).
            card.setOnSetting(new TaskWrapper(context, 4, this));
        }
    }

    private GoalUpdateItemView[] cards() {
        return new GoalUpdateItemView[] {binding.goalView1, binding.goalView2, binding.goalView3};
    }

    /**
     * One tick of the refresh loop: the oldest pending update goes onto the first card that is
     * not showing. With every card showing, the update waits for a later tick.
     */
    public static void onDelayElapsed(GoalState state) {
        if (state.binding == null || state.pendingUpdates.isEmpty()) {
            return;
        }
        for (GoalUpdateItemView card : state.cards()) {
            if (card.getVisibility() != View.VISIBLE) {
                GoalUpdate update = state.pendingUpdates.remove(0);
                card.reset();
                card.setAlpha(1f);
                card.setupContent(update);
                card.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /** Stops the refresh loop, drops queued updates and hides every card. */
    public void release() {
        Job job = refreshJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        refreshJob = null;
        pendingUpdates.clear();
        if (binding != null) {
            for (GoalUpdateItemView card : cards()) {
                card.reset();
            }
        }
    }

    public Function1 getOnSoundToastPushToggled() {
        return onSoundToastPushToggled;
    }

    public void setOnSoundToastPushToggled(Function1 onSoundToastPushToggled) {
        this.onSoundToastPushToggled = onSoundToastPushToggled;
    }
}
