/*
 * Binds one product tile. The six tile views are looked up by id into slots 1 to 6 and passed to
 * the base binding, a click listener on the root forwards taps to the handler, and executeBindings
 * redraws the tile from the product. Only setProductBean marks the tile dirty and schedules a
 * pass. The handler, the home view model and the floating flag are only stored, and are read when
 * the tile is tapped. So changing those three never redraws the tile, and a tap always sends the
 * values they hold at that moment.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.ProductBean;
import com.selvenia.v9.tool.BindingUtil;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.viewmodel.HomeInfoVM;

/**
 * Binding of one product tile of the game lobby (view_item_product_dialog): as the lobby's product tile, the product's
 * image and name, the maintenance layer while the product is in maintenance, and a tap launching the product through
 * the handler.
 */
public class ViewItemProductDialogBindingImpl extends ViewItemProductDialogBinding {

    /**
     * Each number is the id's slot in the array mapBindings returns and must match the
     * constructor's cast order; imgBG in slot 1 is cast to a plain View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgBG, 1);
        sViewsWithIds.put(R.id.imgMaintenance, 2);
        sViewsWithIds.put(R.id.imgProduct, 3);
        sViewsWithIds.put(R.id.layIcon, 4);
        sViewsWithIds.put(R.id.layMaintenance, 5);
        sViewsWithIds.put(R.id.txtProduct, 6);
    }

    private boolean mDirty = true;

    public ViewItemProductDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, because the six ids take slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ViewItemProductDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6]);
        setRootTag(root);
        // The listener is on the root, so a tap anywhere on the tile launches; the product and
        // view model are passed even when either is null, and only the handler is checked.
        root.setOnClickListener(v -> {
            // Read at tap time, so a handler set after binding still gets the click.
            if (mHandler != null) {
                mHandler.launchProduct(mHomeInfoVM, v, mProductBean, mIsFloating);
            }
        });
        // The first pass draws the tile with no product: the maintenance layer is hidden and both
        // helpers get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (31 == variableId) {
            setHandler((EventHandlers) variable);
        } else if (39 == variableId) {
            // Casting to the primitive boolean unboxes the object, so a null here throws a
            // NullPointerException instead of setting false.
            setIsFloating((boolean) variable);
        } else if (36 == variableId) {
            setHomeInfoVM((HomeInfoVM) variable);
        } else if (67 == variableId) {
            setProductBean((ProductBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(@Nullable EventHandlers handler) {
        mHandler = handler;
        notifyPropertyChanged(31);
    }

    @Override
    public void setProductBean(@Nullable ProductBean productBean) {
        // This is the only variable the tile draws from, so it alone sets the dirty flag and
        // requests a pass.
        mProductBean = productBean;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setHomeInfoVM(@Nullable HomeInfoVM homeInfoVM) {
        // The view model and the floating flag are only read on tap, so setting them notifies
        // observers without scheduling a rebind.
        mHomeInfoVM = homeInfoVM;
        notifyPropertyChanged(36);
    }

    @Override
    public void setIsFloating(boolean isFloating) {
        mIsFloating = isFloating;
        notifyPropertyChanged(39);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Check and clear happen under the lock, so a product set during a pass raises the
            // flag again and is drawn on the next pass.
            if (!mDirty) {
                return;
            }
            mDirty = false;
        }
        ProductBean productBean = mProductBean;
        // No product counts as not in maintenance.
        layMaintenance.setVisibility(productBean != null && productBean.isMaintenance() ? View.VISIBLE : View.GONE);
        // Both helpers get the product even when it is null, so they decide how an empty tile
        // looks.
        BindingUtil.setImgProduct(imgProduct, productBean);
        BindingUtil.setGameName(txtProduct, productBean);
    }
}
