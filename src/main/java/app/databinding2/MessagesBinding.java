/*
 * Exposes the views of a message thread screen: a SmartRefreshLayout, a message RecyclerView, a
 * second RecyclerView for attachments, an AppCompatEditText input with attach and send images, a
 * subject row and a ProgressBar. All eleven views arrive through the single constructor. It sets
 * up ViewDataBinding with zero observable local fields and stores each view in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding MessagesBindingImpl: the views it hands up, named by their ids. */
public abstract class MessagesBinding extends ViewDataBinding {
    /**
     * Two separate ConstraintLayout containers; this class keeps no state about which is shown.
     */
    public final ConstraintLayout clBlockMsgContainer;
    public final ConstraintLayout clMsgContainer;
    public final AppCompatEditText etMsgInput;
    public final AppCompatImageView ivAttachment;
    public final AppCompatImageView ivSend;
    public final LinearLayoutCompat llSubject;
    public final ProgressBar progressBar;
    /**
     * Both RecyclerView fields share a type, so their constructor positions must not be swapped.
     */
    public final RecyclerView rvAttachment;
    public final RecyclerView rvMessages;
    public final SmartRefreshLayout srlMessages;
    public final V9TextView tvSubject;

    protected MessagesBinding(Object bindingComponent, View root, ConstraintLayout clBlockMsgContainer, ConstraintLayout clMsgContainer, AppCompatEditText etMsgInput, AppCompatImageView ivAttachment, AppCompatImageView ivSend, LinearLayoutCompat llSubject, ProgressBar progressBar, RecyclerView rvAttachment, RecyclerView rvMessages, SmartRefreshLayout srlMessages, V9TextView tvSubject) {
        super(bindingComponent, root, 0);
        this.clBlockMsgContainer = clBlockMsgContainer;
        this.clMsgContainer = clMsgContainer;
        this.etMsgInput = etMsgInput;
        this.ivAttachment = ivAttachment;
        this.ivSend = ivSend;
        this.llSubject = llSubject;
        this.progressBar = progressBar;
        this.rvAttachment = rvAttachment;
        this.rvMessages = rvMessages;
        this.srlMessages = srlMessages;
        this.tvSubject = tvSubject;
    }
}
