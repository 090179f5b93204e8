/*
 * Holds a transaction detail view's references: amount, date, reference id, remark, status, extra
 * and processing text, a copy icon and a cancel-withdrawal control. The types are written fully
 * qualified instead of imported, which has no effect on behaviour.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding TransactionDetailBinding: the views it hands up, named by their ids. */
public abstract class TransactionDetailBase extends ViewDataBinding {
    /**
     * btnCancelWithdrawal is a V9TextView, not a button class, so clicks are handled on a text
     * view.
     */
    public final com.v9.app.common.view.V9TextView btnCancelWithdrawal;
    /**
     * ivCopy is the only non-text view. The other eight fields are V9TextView.
     */
    public final android.widget.ImageView ivCopy;
    public final com.v9.app.common.view.V9TextView tvAmount;
    public final com.v9.app.common.view.V9TextView tvDate;
    public final com.v9.app.common.view.V9TextView tvExtra;
    public final com.v9.app.common.view.V9TextView tvProcessing;
    public final com.v9.app.common.view.V9TextView tvRefId;
    public final com.v9.app.common.view.V9TextView tvRemark;
    public final com.v9.app.common.view.V9TextView tvTransactionStatus;

    /**
     * Eight V9TextView parameters share one type, so the subclass's argument order alone ties each
     * text to its field.
     */
    protected TransactionDetailBase(Object bindingComponent, View root, com.v9.app.common.view.V9TextView btnCancelWithdrawal, android.widget.ImageView ivCopy, com.v9.app.common.view.V9TextView tvAmount, com.v9.app.common.view.V9TextView tvDate, com.v9.app.common.view.V9TextView tvExtra, com.v9.app.common.view.V9TextView tvProcessing, com.v9.app.common.view.V9TextView tvRefId, com.v9.app.common.view.V9TextView tvRemark, com.v9.app.common.view.V9TextView tvTransactionStatus) {
        // The 0 means no observable variables are registered by this base.
        super(bindingComponent, root, 0);
        this.btnCancelWithdrawal = btnCancelWithdrawal;
        this.ivCopy = ivCopy;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvExtra = tvExtra;
        this.tvProcessing = tvProcessing;
        this.tvRefId = tvRefId;
        this.tvRemark = tvRemark;
        this.tvTransactionStatus = tvTransactionStatus;
    }
}
