/*
 * Holds nine views, two ImageView fields and seven V9TextView fields, as public final references
 * filled by the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding BetStatusBinding: the views it hands up, named by their ids. */
public abstract class BetStatusBindingBase extends ViewDataBinding {
    public final ImageView ivCopyBetId;
    public final ImageView ivCopyDrewId;
    public final V9TextView tvBetID;
    public final V9TextView tvDrewID;
    public final V9TextView tvNext;
    public final V9TextView tvOdds;
    public final V9TextView tvStakeAmount;
    public final V9TextView tvWinLossAmount;
    public final V9TextView tvWinLossStatus;

    /**
     * ivCopyBetId and ivCopyDrewId, both ImageView, come first, and seven V9TextView arguments
     * follow. All are assigned by position with no null check, so the subclass must keep this
     * exact order.
     */
    protected BetStatusBindingBase(Object bindingComponent, View root, ImageView ivCopyBetId, ImageView ivCopyDrewId, V9TextView tvBetID, V9TextView tvDrewID, V9TextView tvNext, V9TextView tvOdds, V9TextView tvStakeAmount, V9TextView tvWinLossAmount, V9TextView tvWinLossStatus) {
        super(bindingComponent, root, 0);
        this.ivCopyBetId = ivCopyBetId;
        this.ivCopyDrewId = ivCopyDrewId;
        this.tvBetID = tvBetID;
        this.tvDrewID = tvDrewID;
        this.tvNext = tvNext;
        this.tvOdds = tvOdds;
        this.tvStakeAmount = tvStakeAmount;
        this.tvWinLossAmount = tvWinLossAmount;
        this.tvWinLossStatus = tvWinLossStatus;
    }
}
