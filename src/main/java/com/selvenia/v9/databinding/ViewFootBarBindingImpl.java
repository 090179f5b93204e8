/*
 * Implements the foot bar binding: it keeps eight variables, marks each change with a bit in a
 * dirty mask, and on rebind pushes visibility and the message count into views while routing six
 * button clicks to an EventHandlers. Setters store a value, set their bit under the object lock,
 * notify the property id and request a rebind. executeBindings takes and clears the mask and
 * updates only views whose input bits are set. Click listeners are made once in the constructor
 * and installed on the full pass that invalidateAll triggers, and each click reads the current
 * handler and variables when it happens.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;
import com.selvenia.v9.tool.BindingUtil;

/**
 * Implementing the callback Listener lets each click listener call back into
 * _internalCallbackOnClick with its own source id.
 */
public class ViewFootBarBindingImpl extends ViewFootBarBinding implements com.selvenia.v9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are located by id rather than by binding tag and fill slots 9 to 11 of the
        // bindings array, after the root at 0 and the tagged views at 1 to 8.
        sViewsWithIds.put(R.id.bg_footer, 9);
        sViewsWithIds.put(R.id.imgAccount, 10);
        sViewsWithIds.put(R.id.imgMsg, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public ViewFootBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, eight tagged views and the three id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewFootBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout: 1 deposit, 2 withdrawal, 3 account, 4 status image, 5
        // promote, 6 message, 7 message count text, 8 statement.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags on the tagged views once they are mapped; the id-mapped views at
        // 9 to 11 are left alone.
        this.btnAccount.setTag(null);
        this.btnDeposit.setTag(null);
        this.btnMessage.setTag(null);
        this.btnPromote.setTag(null);
        this.btnStatement.setTag(null);
        this.btnWithdrawal.setTag(null);
        this.imgStatus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtMsgCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.selvenia.v9.generated.callback.OnClickListener(this, 5);
        // The source id passed in selects a case in _internalCallbackOnClick: mCallback6 above
        // uses 5, this one 3, then 1, 6, 4 and 2, so each field's number is one above its id.
        mCallback4 = new com.selvenia.v9.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.selvenia.v9.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.selvenia.v9.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.selvenia.v9.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.selvenia.v9.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x100 so that the first executeBindings runs every branch, including the one
        // that installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask instead of ORing into it; 0x100 is part of every mask
                // that executeBindings tests, so all views refresh on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged, e.g. 34 reaches
        // setHeroSetting, which notifies 34; an unknown id returns false and changes nothing.
        if (34 == variableId) {
            setHeroSetting((com.selvenia.v9.model.HeroSettingObject) variable);
        }
        else if (56 == variableId) {
            setMessageCount((java.lang.Integer) variable);
        }
        else if (68 == variableId) {
            setPromotion((com.selvenia.v9.bean.ProductBean) variable);
        }
        else if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (58 == variableId) {
            setMessageUrl((java.lang.String) variable);
        }
        else if (43 == variableId) {
            // The boolean casts unbox, so passing null for id 43 or 45 throws NullPointerException
            // instead of storing false.
            setIsMessageShow((boolean) variable);
        }
        else if (53 == variableId) {
            setMemberLevel((java.lang.Integer) variable);
        }
        else if (45 == variableId) {
            setIsStatusShow((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeroSetting(@Nullable com.selvenia.v9.model.HeroSettingObject HeroSetting) {
        // Every setter keeps this order: store the field, OR its bit into the mask under the lock
        // so it is not lost against executeBindings clearing the mask, notify observers of the
        // property id, then request a rebind.
        this.mHeroSetting = HeroSetting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setMessageCount(@Nullable java.lang.Integer MessageCount) {
        this.mMessageCount = MessageCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setPromotion(@Nullable com.selvenia.v9.bean.ProductBean Promotion) {
        // Promotion's bit 0x4 is in no mask that executeBindings tests; the value is read only
        // when the promote button is clicked.
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        // Handler's bit 0x8 drives no view update either: the listeners read mHandler at click
        // time, so a new handler takes effect without reinstalling them.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setMessageUrl(@Nullable java.lang.String MessageUrl) {
        // Like promotion, messageUrl (0x10) and memberLevel (0x40) are used only by the click
        // callbacks and not by executeBindings.
        this.mMessageUrl = MessageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setIsMessageShow(boolean IsMessageShow) {
        this.mIsMessageShow = IsMessageShow;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setMemberLevel(@Nullable java.lang.Integer MemberLevel) {
        this.mMemberLevel = MemberLevel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setIsStatusShow(boolean IsStatusShow) {
        this.mIsStatusShow = IsStatusShow;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means that a setter running during this
        // pass sets a fresh bit and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once per pass, after the mask is taken.
        com.selvenia.v9.model.HeroSettingObject heroSetting = mHeroSetting;
        java.lang.Integer messageCount = mMessageCount;
        com.selvenia.v9.bean.ProductBean promotion = mPromotion;
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        java.lang.String messageUrl = mMessageUrl;
        boolean isMessageShow = mIsMessageShow;
        java.lang.Integer memberLevel = mMemberLevel;
        boolean isStatusShow = mIsStatusShow;
        boolean messageCountZero = false;
        int isMessageShowViewVISIBLEViewGONE = 0;
        int isMessageShowViewGONEViewVISIBLE = 0;
        int isStatusShowViewVISIBLEViewGONE = 0;
        int viewGONEViewVISIBLE = 0;
        int messageCountNumber = 0;

        // 0x102 is messageCount (0x2) or invalidateAll (0x100). A null count unboxes to 0, so null
        // or 0 gives GONE for the count text, while 5 gives VISIBLE and passes 5 to
        // BindingUtil.setMsgCount.
        if ((dirtyFlags & 0x102L) != 0) {


                // read messageCount.unboxed, null reads as 0
                messageCountNumber = safeUnbox(messageCount);


                // read messageCount == 0
                messageCountZero = (messageCountNumber) == (0);
            if((dirtyFlags & 0x102L) != 0) {
                if(messageCountZero) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read messageCount == 0 ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = (messageCountZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // 0x120 covers isMessageShow (0x20) and invalidateAll. The two results are opposites: true
        // gives VISIBLE for the message button and GONE for promote, and false gives the reverse.
        if ((dirtyFlags & 0x120L) != 0) {

            if((dirtyFlags & 0x120L) != 0) {
                if(isMessageShow) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read isMessageShow ? View.VISIBLE : View.GONE
                isMessageShowViewVISIBLEViewGONE = (isMessageShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read isMessageShow ? View.GONE : View.VISIBLE
                isMessageShowViewGONEViewVISIBLE = (isMessageShow) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // 0x180 covers isStatusShow (0x80) and invalidateAll; false, the default, hides the status
        // image with GONE.
        if ((dirtyFlags & 0x180L) != 0) {

            if((dirtyFlags & 0x180L) != 0) {
                if(isStatusShow) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read isStatusShow ? View.VISIBLE : View.GONE
                isStatusShowViewVISIBLEViewGONE = (isStatusShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Listeners are installed only on a full invalidate pass; nothing here removes them
        // afterwards.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnAccount.setOnClickListener(mCallback4);
            this.btnDeposit.setOnClickListener(mCallback2);
            this.btnMessage.setOnClickListener(mCallback6);
            this.btnPromote.setOnClickListener(mCallback5);
            this.btnStatement.setOnClickListener(mCallback7);
            this.btnWithdrawal.setOnClickListener(mCallback3);
        }
        // Applies the values computed above under the same masks, so a view is touched only when
        // one of its inputs changed.
        if ((dirtyFlags & 0x120L) != 0) {

            this.btnMessage.setVisibility(isMessageShowViewVISIBLEViewGONE);
            this.btnPromote.setVisibility(isMessageShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.imgStatus.setVisibility(isStatusShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.txtMsgCount.setVisibility(viewGONEViewVISIBLE);
            // Runs after the visibility change and receives the unboxed count, so a null count
            // arrives as 0.
            BindingUtil.setMsgCount(this.txtMsgCount, messageCountNumber);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor; an id outside 1 to 6
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.selvenia.v9.tool.EventHandlers handler = mHandler;



                // A null handler makes the click do nothing; the handler is read once into a
                // local, so the check and the call see the same object.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.vipDepositClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.selvenia.v9.tool.EventHandlers handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.withdrawlClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.selvenia.v9.tool.EventHandlers handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.accountClick(callbackArg_0);
                }
                break;
            }
            // Promote click: it needs both a handler and a promotion, otherwise nothing happens;
            // heroSetting and memberLevel are passed on even when null.
            case 4: {
                // localize variables for thread safety
                // memberLevel
                java.lang.Integer memberLevel = mMemberLevel;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.selvenia.v9.tool.EventHandlers handler = mHandler;
                // heroSetting
                com.selvenia.v9.model.HeroSettingObject heroSetting = mHeroSetting;
                // promotion != null
                boolean promotionJavaLangObjectNull = false;
                // promotion
                com.selvenia.v9.bean.ProductBean promotion = mPromotion;
                // promotion.content
                java.lang.String promotionContent = null;



                handlerJavaLangObjectNull = (handler) != (null);
                promotionJavaLangObjectNull = (promotion) != (null);
                if (handlerJavaLangObjectNull) {
                    if (promotionJavaLangObjectNull) {



                        // Only the promotion's content string is handed on, not the whole bean.
                        promotionContent = promotion.getContent();

                        handler.promoteClick(callbackArg_0, promotionContent, heroSetting, memberLevel);
                    }
                }
                break;
            }
            // Message click: messageUrl is passed on as stored, possibly null.
            case 5: {
                // localize variables for thread safety
                // messageUrl
                java.lang.String messageUrl = mMessageUrl;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.selvenia.v9.tool.EventHandlers handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.messageClick(callbackArg_0, messageUrl);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.selvenia.v9.tool.EventHandlers handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.statementClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heroSetting
        flag 1 (0x2L): messageCount
        flag 2 (0x4L): promotion
        flag 3 (0x8L): handler
        flag 4 (0x10L): messageUrl
        flag 5 (0x20L): isMessageShow
        flag 6 (0x40L): memberLevel
        flag 7 (0x80L): isStatusShow
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
