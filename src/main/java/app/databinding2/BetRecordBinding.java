/*
 * Holds an ImageView and five V9TextView fields as public final references, assigned by the
 * protected constructor from views a subclass has found.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding BetRecordBindingImpl: the views it hands up, named by their ids. */
public abstract class BetRecordBinding extends ViewDataBinding {
    public final ImageView ivCopy;
    public final V9TextView tvBetID;
    public final V9TextView tvBetType;
    public final V9TextView tvStakeAmount;
    public final V9TextView tvWinLossAmount;
    public final V9TextView tvWinLossStatus;

    protected BetRecordBinding(Object bindingComponent, View root, ImageView ivCopy, V9TextView tvBetID, V9TextView tvBetType, V9TextView tvStakeAmount, V9TextView tvWinLossAmount, V9TextView tvWinLossStatus) {
        // The 0 is ViewDataBinding's local field count, so the base tracks no observable variables
        // for this binding.
        super(bindingComponent, root, 0);
        this.ivCopy = ivCopy;
        this.tvBetID = tvBetID;
        this.tvBetType = tvBetType;
        this.tvStakeAmount = tvStakeAmount;
        this.tvWinLossAmount = tvWinLossAmount;
        this.tvWinLossStatus = tvWinLossStatus;
    }
}
