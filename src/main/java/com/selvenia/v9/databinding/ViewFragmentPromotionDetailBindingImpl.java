/*
 * Maps the promotion detail layout's views into an array by id, passes them to the base binding's
 * fields, and redraws them from four variables. Each of the three data setters marks the binding
 * dirty and asks for a rebind. executeBindings then clears the flag under the lock and writes
 * three things through BindingUtil: the category name, the gem for the VIP level and, when a
 * detail is set, every detail-driven view. The handler setter only stores and notifies, so a new
 * handler never redraws anything by itself. One dirty flag covers all variables, so any change
 * redraws every bound view.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.tool.BindingUtil;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.widget.OvalImageView;

/**
 * Binding of the promotion detail page (view_fragment_promotion_detail): the promotion's image, name, maximum bonus,
 * bonus, rollover, end and count-down badge from its detail, the category's name, and the member's VIP gem. The claim
 * button and the "more like this" list are driven by PromotionDetailFragment itself.
 */
public class ViewFragmentPromotionDetailBindingImpl extends ViewFragmentPromotionDetailBinding {

    /**
     * Order matters here. Each id's index plus one is its slot in the array mapBindings fills, and
     * the constructor's casts read the slots in the same order, so btnClaim lands in slot 1 and
     * viewLine2 in slot 22. Inserting or reordering an id without changing the casts would give
     * views to the wrong fields.
     */
    private static final int[] IDS = {R.id.btnClaim, R.id.icClock, R.id.imgGem, R.id.imgUp, R.id.layDetail, R.id.layDown,
            R.id.layMore, R.id.layMoreLikeThis, R.id.layTNC, R.id.layTitle, R.id.layUp, R.id.txtBonus, R.id.txtBonusTitle,
            R.id.txtCategory, R.id.txtCountDown, R.id.txtEnd, R.id.txtMax, R.id.txtMoney, R.id.txtPromotionName,
            R.id.txtRollover, R.id.viewLine1, R.id.viewLine2};
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        for (int i = 0; i < IDS.length; i++) {
            // The ids are stored from slot 1, which is why i + 1 is used; the casts never read
            // slot 0.
            sViewsWithIds.put(IDS[i], i + 1);
        }
    }

    private boolean mDirty = true;

    public ViewFragmentPromotionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // IDS.length + 1 sizes the array at 23 entries, enough for the 22 ids stored from slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, null, sViewsWithIds));
    }

    private ViewFragmentPromotionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (TextView) b[1], (ImageView) b[2], (ImageView) b[3], (OvalImageView) b[4],
                (RelativeLayout) b[5], (RelativeLayout) b[6], (LinearLayout) b[7], (LinearLayout) b[8],
                (LinearLayout) b[9], (RelativeLayout) b[10], (RelativeLayout) b[11], (TextView) b[12], (TextView) b[13],
                (TextView) b[14], (TextView) b[15], (TextView) b[16], (TextView) b[17], (TextView) b[18],
                (TextView) b[19], (TextView) b[20], (View) b[21], (View) b[22]);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs before any variable is set; with no
        // detail yet, only the category text is written (as null, so empty) and the detail views
        // keep their layout values.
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
        // The ids 31, 70, 14 and 89 are the same ones the setters below notify with; any other id
        // returns false and changes nothing.
        if (31 == variableId) {
            setHandler((EventHandlers) variable);
        } else if (70 == variableId) {
            setPromotionDetail((PromotionDetailBean) variable);
        } else if (14 == variableId) {
            setCategoryName((String) variable);
        } else if (89 == variableId) {
            // The cast is to Integer, so a null passes through without unboxing; executeBindings
            // then skips the gem.
            setVipLevel((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(@Nullable EventHandlers handler) {
        // Only stores and notifies, because executeBindings never reads the handler, so no rebind
        // is requested.
        mHandler = handler;
        notifyPropertyChanged(31);
    }

    @Override
    public void setPromotionDetail(@Nullable PromotionDetailBean promotionDetail) {
        mPromotionDetail = promotionDetail;
        rebind(70);
    }

    @Override
    public void setCategoryName(@Nullable String categoryName) {
        mCategoryName = categoryName;
        rebind(14);
    }

    @Override
    public void setVipLevel(@Nullable Integer vipLevel) {
        mVipLevel = vipLevel;
        rebind(89);
    }

    /**
     * Shared by the three drawn variables. It sets the flag under the same lock that
     * executeBindings reads it with, notifies observers of that one field id, and schedules a
     * pass.
     */
    private void rebind(int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local fields, so no observable field is tracked and no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Checking and clearing under the lock stops two passes from both drawing for one
            // change; a setter that runs after the clear sets the flag again and gets its own
            // pass.
            if (!mDirty) {
                return;
            }
            mDirty = false;
        }
        txtCategory.setText(mCategoryName);
        // A null level leaves the gem as it was rather than clearing it.
        if (mVipLevel != null) {
            BindingUtil.setImgGemBg(imgGem, mVipLevel);
        }
        PromotionDetailBean detail = mPromotionDetail;
        // Without a detail, the remaining views keep whatever they showed last, so setting the
        // detail back to null does not blank them.
        if (detail == null) {
            return;
        }
        BindingUtil.loadPromotionImage(imgUp, detail);
        txtPromotionName.setText(detail.getEachPromotionName());
        BindingUtil.setBonusTitle(txtBonusTitle, detail);
        BindingUtil.setMaxBonus(txtMax, detail);
        // Unlike its neighbours, this helper gets only the bonus value, not the whole detail.
        BindingUtil.setHighLightBonus(txtBonus, detail.getBonus());
        BindingUtil.setRolloverTime(txtRollover, detail);
        BindingUtil.setEndIn(txtEnd, detail);
        BindingUtil.setEndInTime(layUp, detail);
    }
}
