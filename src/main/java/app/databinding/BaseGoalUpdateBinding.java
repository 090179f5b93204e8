/*
 * Gives subclasses three public final GoalUpdateItemView fields, set once here from views the
 * subclass has already located in its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseGoalUpdateBinding extends ViewDataBinding {
    public final com.n8.sbk.view.soundtoast.GoalUpdateItemView goalView1;
    public final com.n8.sbk.view.soundtoast.GoalUpdateItemView goalView2;
    public final com.n8.sbk.view.soundtoast.GoalUpdateItemView goalView3;

    public BaseGoalUpdateBinding(Object _bindingComponent, View _root,
                         com.n8.sbk.view.soundtoast.GoalUpdateItemView goalView1,
                         com.n8.sbk.view.soundtoast.GoalUpdateItemView goalView2,
                         com.n8.sbk.view.soundtoast.GoalUpdateItemView goalView3
        ) {
        // Zero observable local fields, so the superclass registers no field listeners for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.goalView1 = goalView1;
        this.goalView2 = goalView2;
        this.goalView3 = goalView3;
    }
}
