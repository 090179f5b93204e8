/*
 * Builds a promotion claim form as a custom layout, fills it from a form description received from
 * the server, and returns the user's entries through a callback. The five-argument constructor
 * stores its arguments and calls init. init inflates the main layout, adds one input row per
 * special form, and registers this view as the text watcher of the inputs. Each text change
 * re-runs checkAllInputData, which enables the apply button only when every required input holds
 * non-blank text. Tapping apply copies the current input texts into a reused ApplyFormBean and
 * passes it, with the promotion id, to the callback.
 */
package com.selvenia.v9.fragment.promotion;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.AddressFormBean;
import com.selvenia.v9.bean.ApplyFormBean;
import com.selvenia.v9.bean.ApplyFormFieldBean;
import com.selvenia.v9.databinding.ViewFragmentPromotionClaimBinding;

import java.util.ArrayList;

//申請活動畫面
public class ApplyPromotionDialog extends RelativeLayout implements TextWatcher {

    private String mPromotionID;
    private Context mContext;
    private ApplyCallback mApplyCallback;
    private View.OnClickListener mOnClickListener;
    private ViewFragmentPromotionClaimBinding mBinding;
    /**
     * Collects what the user entered; it is created once and refilled on each apply tap, so the
     * callback receives the same instance every time.
     */
    private ApplyFormBean mApplyBean = new ApplyFormBean();
    /**
     * The form as received; checkAllInputData reads its shipping flag on every text change.
     */
    private ApplyFormBean mApplyFormFromServer;

    /**
     * Only calls the superclass: no layout is inflated and the binding and other fields stay null.
     * The form is built only by the five-argument constructor.
     */
    public ApplyPromotionDialog(Context context) {
        super(context);
    }

    /**
     * Fields are assigned before init because init, and the checkAllInputData call it makes, read
     * mContext, mOnClickListener and mApplyFormFromServer.
     */
    public ApplyPromotionDialog(Context context, String promotionID, ApplyFormBean applyFormBean, View.OnClickListener onClickListener, ApplyCallback applyCallback) {
        super(context);
        mContext = context;
        mPromotionID = promotionID;
        mApplyCallback = applyCallback;
        mOnClickListener = onClickListener;
        mApplyFormFromServer = applyFormBean;
        init(applyFormBean);
    }

    //初始化畫面
    private void init(ApplyFormBean applyFormBean) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated layout is attached to this view, so the claim layout becomes this view's
        // content.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_fragment_promotion_claim, this, true);
        // Passes the server form, and its shipping address when one is present, to the layout's
        // binding variables so the layout can display them.
        mBinding.setVariable(8, applyFormBean);
        if (applyFormBean.getShippingAddressForms() != null) {
            mBinding.setVariable(7, applyFormBean.getShippingAddressForms());
        }
        // Fresh, empty containers; the click handler fills both and relies on neither being null.
        mApplyBean.setSpecialForms(new ArrayList<>());
        mApplyBean.setShippingAddressForms(new AddressFormBean());
        // One row per special form is inflated straight into laySpecialField. Its EditText carries
        // the form's attribute id as a tag, which the click handler later reads back as an
        // Integer. For example, three special forms give three rows, each one watched for text
        // changes.
        for (int i=0; i < applyFormBean.getSpecialForms().size(); i++) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_item_apply_form_field, mBinding.laySpecialField, true);
            viewDataBinding.setVariable(27, applyFormBean.getSpecialForms().get(i));
            EditText editText = (EditText)viewDataBinding.getRoot().findViewById(R.id.txtValue);
            editText.setTag(applyFormBean.getSpecialForms().get(i).getAttributeClaimFormID());
            editText.addTextChangedListener(this);
        }
        // Only direct EditText children of layAddress are watched; inputs nested deeper are
        // neither watched here nor checked by checkAllInputData.
        ViewGroup layAddress = mBinding.layAddress;
        for (int i=0; i < layAddress.getChildCount(); i++) {
            if (layAddress.getChildAt(i) instanceof EditText) {
                ((EditText) layAddress.getChildAt(i)).addTextChangedListener(this);
            }
        }
        mBinding.btnClose.setOnClickListener(mOnClickListener);
        // The button is disabled first, then recomputed from the current texts, so a form whose
        // required inputs are already filled, or that has none, starts out enabled.
        mBinding.txtApply.setEnabled(false);
        checkAllInputData();
        mBinding.txtApply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared before it is rebuilt, so repeated taps don't pile up
                // duplicate entries.
                mApplyBean.getSpecialForms().clear();
                for (int i=0; i < mBinding.laySpecialField.getChildCount(); i++) {
                    // One item per row, filled from that row's children.
                    ApplyFormFieldBean item = new ApplyFormFieldBean();
                    if (mBinding.laySpecialField.getChildAt(i) instanceof LinearLayout) {
                        LinearLayout innerLayout = (LinearLayout) mBinding.laySpecialField.getChildAt(i);
                        for (int j=0; j < innerLayout.getChildCount(); j++) {
                            // EditText is tested before TextView because EditText is itself a
                            // TextView; in the other order, inputs would be read as labels and
                            // their values lost.
                            if (innerLayout.getChildAt(j) instanceof EditText) {
                                EditText editText = (EditText) innerLayout.getChildAt(j);
                                item.setAttributeClaimFormID((Integer) editText.getTag());
                                item.setValue(editText.getText().toString());
                                // The item is added when its EditText is reached. A label found
                                // later in the same row still reaches it, because the list holds
                                // the same object.
                                mApplyBean.getSpecialForms().add(item);
                            } else if (innerLayout.getChildAt(j) instanceof TextView) {
                                TextView textView = (TextView) innerLayout.getChildAt(j);
                                item.setAttributeClaimFormDisplayName(textView.getText().toString());
                            }
                        }
                    }
                }
                ViewGroup layAddress = mBinding.layAddress;
                for (int i=0; i < layAddress.getChildCount(); i++) {
                    if (layAddress.getChildAt(i) instanceof EditText) {
                        // Each address input is mapped to its field by view id; EditTexts with any
                        // other id are ignored.
                        switch (layAddress.getChildAt(i).getId()) {
                            case R.id.inputAddress:
                                mApplyBean.getShippingAddressForms().setAddress(((EditText) layAddress.getChildAt(i)).getText().toString());
                                break;
                            case R.id.inputCity:
                                mApplyBean.getShippingAddressForms().setCity(((EditText) layAddress.getChildAt(i)).getText().toString());
                                break;
                            case R.id.inputContactNo:
                                mApplyBean.getShippingAddressForms().setReceiverContactNo(((EditText) layAddress.getChildAt(i)).getText().toString());
                                break;
                            case R.id.inputName:
                                mApplyBean.getShippingAddressForms().setReceiverName(((EditText) layAddress.getChildAt(i)).getText().toString());
                                break;
                            case R.id.inputPostalCode:
                                mApplyBean.getShippingAddressForms().setPostalCode(((EditText) layAddress.getChildAt(i)).getText().toString());
                                break;
                            case R.id.inputProvince:
                                mApplyBean.getShippingAddressForms().setProvince(((EditText) layAddress.getChildAt(i)).getText().toString());
                                break;
                        }
                    }
                }
                // With no callback, the collected data is simply discarded.
                if (mApplyCallback != null) {
                    mApplyCallback.applyPromotionStatua(mPromotionID, mApplyBean);
                }
            }
        });
    }

    /**
     * Disables txtApply at the first blank input it finds and otherwise enables it. Text is
     * trimmed, so spaces alone count as blank. When the server form requires shipping, address
     * inputs are checked before special fields; otherwise only special fields are checked.
     * Example: shipping is required, every address input is filled and one special field holds "
     * ", so the button is disabled. With no special fields and no shipping form, it is enabled.
     */
    private void checkAllInputData() {
        ViewGroup layAddress = mBinding.layAddress;
        ViewGroup laySpecialField = mBinding.laySpecialField;
        if (mApplyFormFromServer.isNeedToFillShippingForm()) {
            for (int i=0; i < layAddress.getChildCount(); i++) {
                if (layAddress.getChildAt(i) instanceof EditText) {
                    if (((EditText) layAddress.getChildAt(i)).getText().toString().trim().isEmpty()) {
                        mBinding.txtApply.setEnabled(false);
                        return;
                    }
                }
            }
            for (int i=0; i<laySpecialField.getChildCount(); i++) {
                if (laySpecialField.getChildAt(i) instanceof LinearLayout) {
                    LinearLayout innerLayout = (LinearLayout) laySpecialField.getChildAt(i);
                    for (int j=0; j < innerLayout.getChildCount(); j++) {
                        if (innerLayout.getChildAt(j) instanceof EditText) {
                            if (((EditText) innerLayout.getChildAt(j)).getText().toString().trim().isEmpty()) {
                                mBinding.txtApply.setEnabled(false);
                                return;
                            }
                        }
                    }
                }
            }
            mBinding.txtApply.setEnabled(true);
        } else {
            for (int i=0; i<laySpecialField.getChildCount(); i++) {
                if (laySpecialField.getChildAt(i) instanceof LinearLayout) {
                    LinearLayout innerLayout = (LinearLayout) laySpecialField.getChildAt(i);
                    for (int j=0; j < innerLayout.getChildCount(); j++) {
                        if (innerLayout.getChildAt(j) instanceof EditText) {
                            if (((EditText) innerLayout.getChildAt(j)).getText().toString().trim().isEmpty()) {
                                mBinding.txtApply.setEnabled(false);
                                return;
                            }
                        }
                    }
                }
            }
            mBinding.txtApply.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each keystroke in any watched input, so the button follows the current contents.
        checkAllInputData();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Receives the promotion id and the filled form when apply is tapped.
     */
    public interface ApplyCallback {
        void applyPromotionStatua(String promotionID, ApplyFormBean applyFormBean); //點擊申請後的動作，傳回該活動ID
    }

}
