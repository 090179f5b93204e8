/*
 * Binds a chat message row that holds both a user bubble and a customer-service bubble, each with
 * a name, text, attachment list, barrier and timestamp. Views are mapped once by id into a 13-slot
 * array, and the card, list and text views are passed to the superclass as fields. A single dirty
 * flag is the only binding state, since there are no variables or observed fields: invalidateAll
 * sets it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ChatMessageBindingImpl extends ChatMessageBinding {

    /* 变量声明__start */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /* 变量声明__end */

    static {
        viewIds.put(R.id.cvUserMsg, 1);
        viewIds.put(R.id.tvUserName, 2);
        viewIds.put(R.id.tvUserMsg, 3);
        viewIds.put(R.id.rvUserAttachment, 4);
        viewIds.put(R.id.barrier, 5);
        viewIds.put(R.id.tvUserMsgDateTime, 6);
        viewIds.put(R.id.cvCSMsg, 7);
        viewIds.put(R.id.tvCSName, 8);
        viewIds.put(R.id.tvCSMsg, 9);
        viewIds.put(R.id.rvCSAttachment, 10);
        viewIds.put(R.id.barrier1, 11);
        viewIds.put(R.id.tvCSMsgDateTime, 12);
    }

    /* 初始化__start */
    public ChatMessageBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 13 slots are the 12 ids above plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    /* 视图只映射一次, 再交给父类 */
    private ChatMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // User and customer-service views are interleaved in the argument list; for example,
        // cvCSMsg (7) precedes cvUserMsg (1). Each cast must name the index that viewIds gave that
        // view.
        super(bindingComponent, root, (CardView) bindings[7], (CardView) bindings[1], (RecyclerView) bindings[10], (RecyclerView) bindings[4], (V9TextView) bindings[9], (V9TextView) bindings[12], (V9TextView) bindings[3], (V9TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /* 初始化__end */


    /**
     * 变量设置回调: BR ID变量设置方法,setter设置变量的时候回调
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {

        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
