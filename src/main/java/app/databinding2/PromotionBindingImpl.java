/*
 * Binds a promotion card: the image, title, read-all container and more icon are mapped once by
 * id. The read-all container and the more icon are passed to the superclass as fields. A single
 * dirty flag is the only state: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class PromotionBindingImpl extends LayoutImageBaseBinding {

    /* 变量声明__start */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /* 变量声明__end */

    static {
        viewIds.put(R.id.ivPromotion, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.clReadAll, 3);
        viewIds.put(R.id.ivMore, 4);
    }

    /* 初始化__start */
    public PromotionBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root ConstraintLayout at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    /* 视图只映射一次, 再交给父类 */
    private PromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // clReadAll is id 3 and ivMore is id 4, so those two slots are cast here.
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (ImageView) bindings[4]);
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
            // 1 replaces the initial -1, so a pending state always reads as non-zero.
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
