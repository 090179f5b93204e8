/*
 * Holds eight views as CS and user pairs, two CardView, two RecyclerView and four V9TextView
 * fields, each set once by the protected constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding ChatMessageBindingImpl: the views it hands up, named by their ids. */
public abstract class ChatMessageBinding extends ViewDataBinding {
    public final CardView cvCSMsg;
    public final CardView cvUserMsg;
    public final RecyclerView rvCSAttachment;
    public final RecyclerView rvUserAttachment;
    public final V9TextView tvCSMsg;
    public final V9TextView tvCSMsgDateTime;
    public final V9TextView tvUserMsg;
    public final V9TextView tvUserMsgDateTime;

    /**
     * Each type arrives as a CS and user pair, cvCSMsg then cvUserMsg and so on, and assignment is
     * positional. Swapping a pair in the call would put user content in the CS views.
     */
    protected ChatMessageBinding(Object bindingComponent, View root, CardView cvCSMsg, CardView cvUserMsg, RecyclerView rvCSAttachment, RecyclerView rvUserAttachment, V9TextView tvCSMsg, V9TextView tvCSMsgDateTime, V9TextView tvUserMsg, V9TextView tvUserMsgDateTime) {
        super(bindingComponent, root, 0);
        this.cvCSMsg = cvCSMsg;
        this.cvUserMsg = cvUserMsg;
        this.rvCSAttachment = rvCSAttachment;
        this.rvUserAttachment = rvUserAttachment;
        this.tvCSMsg = tvCSMsg;
        this.tvCSMsgDateTime = tvCSMsgDateTime;
        this.tvUserMsg = tvUserMsg;
        this.tvUserMsgDateTime = tvUserMsgDateTime;
    }
}
