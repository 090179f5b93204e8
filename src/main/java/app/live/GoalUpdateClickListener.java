/*
 * Routes a click on a goal update item to one of the item view's optional callbacks, chosen by the
 * action code fixed at construction; a missing callback makes the click do nothing.
 */
package app.live;

import android.view.View;

import com.n8.sbk.model.sbkmodel.GoalUpdate;
import com.n8.sbk.view.soundtoast.GoalUpdateItemView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click listener for the remove, setting and toast click actions of a goal update item.
 */
public final class GoalUpdateClickListener implements View.OnClickListener {
    public final GoalUpdateItemView itemView;
    public final int action;

    @Override
    public final void onClick(View it) {
        // Action 0 runs onRemove, action 1 runs onSetting, and any other value runs onToastClick
        // with the current goal update's event id.
        switch (this.action) {
            case 0: {
                GoalUpdateItemView view = this.itemView;
                Function0 onRemove = view.onRemove;
                if (onRemove != null) {
                    onRemove.invoke();
                }

                return;
            }
            case 1: {
                GoalUpdateItemView view = this.itemView;
                Function0 onSetting = view.onSetting;
                if (onSetting != null) {
                    onSetting.invoke();
                }

                return;
            }
            // Callbacks are read from the view at click time, so ones set after this listener was
            // attached still apply; both the goal update and the toast callback must be non-null.
            default: {
                GoalUpdateItemView view = this.itemView;
                GoalUpdate goalUpdate = view.goalUpdate;
                if (goalUpdate != null) {
                    Function1 toastClickAction = view.onToastClick;
                    if (toastClickAction != null) {
                        toastClickAction.invoke(goalUpdate.getEventId());
                    }
                }
            }
        }
    }

    /**
     * The action code cannot change for the listener's lifetime.
     */
    public GoalUpdateClickListener(GoalUpdateItemView itemView, int action) {
        this.action = action;
        this.itemView = itemView;
    }
}
