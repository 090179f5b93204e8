/*
 * Binds a VipInfoBean and an EventHandlers onto a level card, filling in the level name, the
 * formatted level number, the member name, a balance whose color depends on the balance, the gem
 * animation and the member hint. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the object lock,
 * then updates only the views whose inputs changed. Two click wrappers with source ids 1 and 2
 * send taps on the gem and on the deposit text back into _internalCallbackOnClick, which reads the
 * current handler and bean at the moment of the tap.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;

/**
 * Implements the click Listener so both wrapped click listeners can call back into this object
 * with a source id that tells the taps apart.
 */
public class ViewItemLevelCardCurrentBindingImpl extends ViewItemLevelCardCurrentBinding implements com.selvenia.v9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get array slots 8 to 12, after the
        // expression-bound views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layUp, 8);
        sViewsWithIds.put(R.id.bgUp, 9);
        sViewsWithIds.put(R.id.layDown, 10);
        sViewsWithIds.put(R.id.bgDown, 11);
        sViewsWithIds.put(R.id.txtBalance, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewItemLevelCardCurrentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: the 8 tagged views plus the 5 entries in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewItemLevelCardCurrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not the slot order. For example, bindings[1]
        // is animGem, bindings[2] is txtUserName and bindings[12] is txtBalance.
        super(bindingComponent, root, 0
            , (com.selvenia.v9.widget.GemAnimation) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tag that mapBindings used to locate each expression-bound view, so
        // these views no longer carry it.
        this.animGem.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtDeposit.setTag(null);
        this.txtLevel.setTag(null);
        this.txtMemberHint.setTag(null);
        this.txtUserName.setTag(null);
        // Records this binding on the root view, so a later lookup on that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback11 = new com.selvenia.v9.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.selvenia.v9.generated.callback.OnClickListener(this, 1);
        // Has to run after both callbacks exist, because the first executeBindings pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x4 is the setup flag that attaches the listeners,
                // and it is also part of the 0x6 mask, so the first pass binds the bean views as
                // well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits 0x8 and 0x10 are only ever set on the local copy inside executeBindings, so a
            // non-zero field here always means a setter or invalidateAll has run since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 and 6 are the variable ids for handler and vipInfoBean. Any other id returns false so
        // the caller knows this layout lacks that variable. A value of the wrong type fails the
        // cast with ClassCastException.
        if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (6 == variableId) {
            setVipInfoBean((com.selvenia.v9.bean.VipInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        // Bit 0x1 matches neither the 0x6 mask nor the 0x4 mask in executeBindings, so a new
        // handler redraws nothing. The click path reads mHandler directly, so the new handler
        // takes effect on the next tap.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of this binding with id 31 before the rebind is
        // scheduled.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setVipInfoBean(@Nullable com.selvenia.v9.bean.VipInfoBean VipInfoBean) {
        this.mVipInfoBean = VipInfoBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the bits under the lock means a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        com.selvenia.v9.bean.VipInfoBean vipInfoBean = mVipInfoBean;
        java.lang.String balanceStr = null;
        java.lang.String vIPlevelName = null;
        int vIPLevelID = 0;
        boolean vipInfoBeanMemberInfoAccountBalanceDouble0 = false;
        java.lang.String vipInfoBeanMemberInfoMemberName = null;
        int balanceTextColor = 0;
        double vipInfoBeanMemberInfoAccountBalance = 0.0;
        com.selvenia.v9.bean.MemberInfoBean vipInfoBeanMemberInfo = null;
        java.lang.String java_lang_String_format_android_R_string_home_level_vipInfoBeanMemberInfoVIPLevelID = null;

        // 0x6 is the vipInfoBean bit 0x2 plus the setup bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {


            // If the bean or its memberInfo is null, the defaults stay: level id 0, null strings
            // and balance 0.0. txtLevel then still shows the level format with 0, and the balance
            // takes the no-balance color.
            if (vipInfoBean != null) {
                // read vipInfoBean.memberInfo
                vipInfoBeanMemberInfo = vipInfoBean.getMemberInfo();
            }


            if (vipInfoBeanMemberInfo != null) {
                // read vipInfoBean.memberInfo.VIPLevelID
                vIPLevelID = vipInfoBeanMemberInfo.getVIPLevelID();
                // read vipInfoBean.memberInfo.memberName
                vipInfoBeanMemberInfoMemberName = vipInfoBeanMemberInfo.getMemberName();
                // read vipInfoBean.memberInfo.accountBalance
                vipInfoBeanMemberInfoAccountBalance = vipInfoBeanMemberInfo.getAccountBalance();
                // read vipInfoBean.memberInfo.mainBalance
                balanceStr = vipInfoBeanMemberInfo.getMainBalance();
                // read vipInfoBean.memberInfo.VIPlevelName
                vIPlevelName = vipInfoBeanMemberInfo.getVIPlevelName();
            }


            // read String.format(@string/home_level, vipInfoBean.memberInfo.VIPLevelID)
            java.lang.Object[] javaLangObjectArrayVipInfoBeanMemberInfoVIPLevelID = new java.lang.Object[1];
            javaLangObjectArrayVipInfoBeanMemberInfoVIPLevelID[0] = java.lang.Integer.valueOf(vIPLevelID);
            // Formats the home_level string resource with the level id as its single argument,
            // using the default locale. Level 3, for example, fills the resource's placeholder
            // with 3.
            java_lang_String_format_android_R_string_home_level_vipInfoBeanMemberInfoVIPLevelID = java.lang.String.format(this.txtLevel.getResources().getString(R.string.home_level), javaLangObjectArrayVipInfoBeanMemberInfoVIPLevelID);


                // read (vipInfoBean.memberInfo.accountBalance) > (0.0)
                vipInfoBeanMemberInfoAccountBalanceDouble0 = (vipInfoBeanMemberInfoAccountBalance > 0.0);
            // Records the chosen branch as 0x10 (balance above zero) or 0x8 on the local copy
            // only. Nothing later in this method reads those bits.
            if((dirtyFlags & 0x6L) != 0) {
                if(vipInfoBeanMemberInfoAccountBalanceDouble0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read getColorFromResource(vipInfoBeanMemberInfoAccountBalanceDouble0 ? @color/lobby_vip_card_balance : @color/lobby_vip_card_no_balance)
                balanceTextColor = getColorFromResource(this.mboundView5, vipInfoBeanMemberInfoAccountBalanceDouble0 ? R.color.lobby_vip_card_balance : R.color.lobby_vip_card_no_balance);
        }
        // Listeners are attached only on a pass that carries the setup bit, which is set by
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.animGem.setOnClickListener(mCallback10);
            this.txtDeposit.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The BindingUtil helpers receive the whole bean, which may be null.
            com.selvenia.v9.tool.BindingUtil.setVipLevelInfo(this.animGem, vipInfoBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vIPlevelName);
            com.selvenia.v9.tool.BindingUtil.setMemberBalance(this.mboundView5, balanceStr);
            this.mboundView5.setTextColor(balanceTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLevel, java_lang_String_format_android_R_string_home_level_vipInfoBeanMemberInfoVIPLevelID);
            com.selvenia.v9.tool.BindingUtil.setMemberHint(this.txtMemberHint, vipInfoBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, vipInfoBeanMemberInfoMemberName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vipInfoBean
        com.selvenia.v9.bean.VipInfoBean vipInfoBean = mVipInfoBean;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        // vipInfoBean != null
        boolean vipInfoBeanJavaLangObjectNull = false;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;

        // Case 1 is the gem tap, and it needs a handler, a bean and a non-null memberInfo before
        // calling gotoVipOrPrpfile with the level id and true. Case 2 is the deposit tap, and it
        // needs only a handler. With anything missing, the tap is silently ignored.
        switch(sourceId) {
            case 1: {
                // vipInfoBean
                vipInfoBean = mVipInfoBean;
                handlerJavaLangObjectNull = (handler) != (null);
                // vipInfoBean != null
                vipInfoBeanJavaLangObjectNull = (vipInfoBean) != (null);
                if (handlerJavaLangObjectNull) {
                    if (vipInfoBeanJavaLangObjectNull) {

                        // vipInfoBean.memberInfo
                        com.selvenia.v9.bean.MemberInfoBean vipInfoBeanMemberInfo = vipInfoBean.getMemberInfo();
                        // vipInfoBean.memberInfo != null
                        boolean vipInfoBeanMemberInfoJavaLangObjectNull = false;
                        int vipInfoBeanMemberInfoVIPLevelID = 0;

                        vipInfoBeanMemberInfoJavaLangObjectNull = (vipInfoBeanMemberInfo) != (null);
                        if (vipInfoBeanMemberInfoJavaLangObjectNull) {
                            vipInfoBeanMemberInfoVIPLevelID = vipInfoBeanMemberInfo.getVIPLevelID();
                            handler.gotoVipOrPrpfile(callbackArg_0, vipInfoBeanMemberInfoVIPLevelID, true);
                        }
                    }
                }
            }
            break;
            case 2: {
                // handler != null
                handlerJavaLangObjectNull1 = (handler) != (null);
                if (handlerJavaLangObjectNull1) {

                    handler.vipDepositClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): vipInfoBean
        flag 2 (0x4L): null
        flag 3 (0x8L): accountBalance > 0.0 is false
        flag 4 (0x10L): accountBalance > 0.0 is true
    flag mapping end*/
}
