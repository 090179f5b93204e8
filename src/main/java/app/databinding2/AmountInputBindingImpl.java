/*
 * Binds the amount-input layout: a header text, a RecyclerView and an input view are found once by
 * their ids and handed to the superclass. A single dirty flag tracks whether a rebind is pending.
 * The public constructor maps the views and the private one finishes setup; after that,
 * invalidateAll sets the flag, executeBindings clears it and hasPendingBindings reads it. No
 * variables or observed fields feed the views, so executing the bindings only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class AmountInputBindingImpl extends InputRecyclerBaseBinding {

    /* 变量声明__start */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 marks everything as pending until the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;
    /* 变量声明__end */

    static {
        viewIds.put(R.id.tvAmountHeader, 1);
        viewIds.put(R.id.rvAmount, 2);
        viewIds.put(R.id.etAmount, 3);
    }

    /* 初始化__start */
    public AmountInputBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Array size 4 is the three ids in viewIds plus slot 0 for the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    /* 视图只映射一次, 再交给父类 */
    private AmountInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (V9InputView) bindings[3], (RecyclerView) bindings[2], (V9TextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /* 初始化__end */


    /**
     * 变量设置回调: BR ID变量设置方法,setter设置变量的时候回调
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
