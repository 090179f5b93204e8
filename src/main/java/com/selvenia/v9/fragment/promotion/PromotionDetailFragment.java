/*
 * Shows one promotion's details and drives its claim button. onCreateView reads the promotion and
 * detail beans from the arguments, binds them, fills the category title and up to two sibling
 * promotions, and wires the claim click. onActivityCreated then obtains the activity-scoped
 * PromotionVM, observes eligibility to restyle the button, and requests eligibility. A claim takes
 * one of three routes: a normal apply, a special apply with an empty form, or a special apply
 * after fetching a form and, when it has special forms, collecting it in a blurred dialog. Each
 * request registers an observer that removes itself after its first callback, and a successful
 * claim triggers a fresh eligibility check.
 */
package com.selvenia.v9.fragment.promotion;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.bean.ApplyFormBean;
import com.selvenia.v9.bean.PromotionBean;
import com.selvenia.v9.bean.PromotionDetailBean;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.databinding.ViewFragmentPromotionDetailBinding;
import com.selvenia.v9.fragment.dialog.BaseDialogWithBlur;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.tool.Utility;
import com.selvenia.v9.viewmodel.BaseVM;
import com.selvenia.v9.viewmodel.PromotionVM;

import java.io.Serializable;
import java.util.List;

public class PromotionDetailFragment extends Fragment {

    /**
     * Argument and Intent extra keys, shared by newInstance, onCreateView and the "more like this"
     * click, which relaunches this screen with the same keys.
     */
    public static final String KEY_PROMOTION = "key_promotion";
    public static final String KEY_PROMOTION_DETAIL = "key_promotion_detail";

    private ViewFragmentPromotionDetailBinding mBinding;
    private PromotionBean mPromotion;
    private PromotionDetailBean mPromotionDetail;

    private PromotionVM mPromotionVM;

    /**
     * Both values are stored as Serializable, but onCreateView casts them to PromotionBean and
     * PromotionDetailBean. The promotion may be null, in which case the category is looked up in
     * DataManager. The detail must be non-null because it is dereferenced without a check.
     */
    public static PromotionDetailFragment newInstance(Serializable promotion, Serializable promotionDetail) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PROMOTION, promotion);
        args.putSerializable(KEY_PROMOTION_DETAIL, promotionDetail);

        PromotionDetailFragment fragment = new PromotionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //抓資料
        mPromotion = (PromotionBean) getArguments().getSerializable(KEY_PROMOTION);
        mPromotionDetail = (PromotionDetailBean) getArguments().getSerializable(KEY_PROMOTION_DETAIL);

        //title規劃，bonus規劃
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_fragment_promotion_detail, container, false);
        EventHandlers eventHandlers = new EventHandlers();
        // Binding variables are set by slot number. Slot 70 receives the detail bean here, and the
        // same slot receives each inflated sibling item in showDetailAndMore.
        mBinding.setVariable(31, eventHandlers);
        mBinding.setVariable(70, mPromotionDetail);
        // Reset before showDetailAndMore runs, so a value kept from an earlier view of this same
        // fragment instance cannot use up the two-item limit.
        mMoreCount = 0;

        //第一次初始化 promotion的資料
        if(mPromotion == null) {
            // Fallback title taken from the detail bean. If a matching category is found below,
            // showDetailAndMore overwrites slot 14 with that category's title; otherwise this
            // title stays and no sibling list is built.
            mBinding.setVariable(14, mPromotionDetail.getCategoryTitle());

            List<PromotionBean> promotions = DataManager.getInstance().getPromotion();
            for(int i = 0; i < promotions.size(); i++) {
                // Only the first category with a matching ID is shown, because of the break.
                if(promotions.get(i).getPromotionCategoryID() == mPromotionDetail.getPromotionCategoryID()){
                    showDetailAndMore(promotions.get(i), mPromotionDetail);
                    break;
                }
            }
        } else {
            showDetailAndMore(mPromotion, mPromotionDetail);
        }

        // VIP level of the current profile
        mBinding.setVariable(89, DataManager.getInstance().getMuneProfile(getContext()).getVIPLevelID());

        //設定各個view的狀態
        if(mPromotionDetail.isHideClaim()){
            // With the claim hidden, no click listener is attached, but the eligibility observer
            // in onActivityCreated still restyles this gone button.
            mBinding.btnClaim.setVisibility(View.GONE);
        } else {
            mBinding.btnClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Progress is shown before branching, and each route dismisses it from an
                    // observer callback, including when the status code is not COMM0000.
                    Utility.showProgress(getActivity());

                    if(mPromotionDetail.isSpecialPromotion()){
                        if(mPromotionDetail.isPromotionClaimFormEnabled()) {

                            //要先抓Apply form...
                            mPromotionVM.getApplyFormResponse().observe(getActivity(), new Observer<ApiResponse<ApplyFormBean>>() {
                                @Override
                                public void onChanged(ApiResponse<ApplyFormBean> formResponse) {
                                    Utility.dismissProgress();

                                    if ("COMM0000".equals(formResponse.statusCode)){

                                        //如果有 specialforms就show Apply Dialog
                                        //如果沒有就直接Apply
                                        ApplyFormBean applyFormBean = formResponse.body;
                                        // A null special-forms list means there is nothing to fill
                                        // in, so the claim goes straight to applySpecialPromotion
                                        // with a fresh, empty ApplyFormBean. This is the same call
                                        // used when the claim form is disabled.
                                        if(applyFormBean.getSpecialForms() != null){
                                            showApplyDialog(applyFormBean);
                                        } else {
                                            applySpecialPromotion(mPromotionDetail.getPromotionID(), new ApplyFormBean());
                                        }
                                    }

                                    // Removing itself after the first callback makes the observer
                                    // one-shot, so a later click registers a fresh one instead of
                                    // stacking handlers that would each react to the next
                                    // response.
                                    mPromotionVM.getApplyFormResponse().removeObserver(this);
                                }
                            });
                            mPromotionVM.getApplyForm(mPromotionDetail.getPromotionID());

                        } else {
                            applySpecialPromotion(mPromotionDetail.getPromotionID(), new ApplyFormBean());
                        }
                    } else {
                        // Non-special promotions skip the form step entirely.
                        applyNormalPromotion(mPromotionDetail);
                    }

                }
            });
        }

        return mBinding.getRoot();
    }

    /**
     * Sends a normal claim for the detail's ID and reports the outcome in a dialog tagged INFO. A
     * COMM0000 status with a non-null body counts as success and triggers a new eligibility
     * request, whose observer repaints the claim button. A null body shows the failure dialog, and
     * any other status only dismisses progress.
     */
    private void applyNormalPromotion(PromotionDetailBean promotion) {
        mPromotionVM.getApplyPromotionResponse().observe(getActivity(), new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> applyResponse) {
                Utility.dismissProgress();

                if ("COMM0000".equals(applyResponse.statusCode)) {
                    if (applyResponse.body != null) {
                        // apply successfully
                        NotifyDialogFragment notifyDialogFragment = NotifyDialogFragment.newInstance();
                        notifyDialogFragment.setTitle(getString(R.string.promotion_apply_success_title));
                        notifyDialogFragment.setContent(getString(R.string.promotion_apply_success_msg));
                        notifyDialogFragment.setPositiveButton(getString(R.string.btn_ok), null);

                        // commitAllowingStateLoss lets the dialog be added even after the activity
                        // has saved its state, at the cost of the dialog not being restored.
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.add(notifyDialogFragment, "INFO");
                        ft.commitAllowingStateLoss();

                        // refresh the claim button state
                        mPromotionVM.isPromotionEligible(mPromotionDetail.getPromotionID());
                    } else {
                        // apply failed
                        NotifyDialogFragment notifyDialogFragment = NotifyDialogFragment.newInstance();
                        notifyDialogFragment.setTitle(getString(R.string.promotion_apply_failed_title));
                        notifyDialogFragment.setContent(getString(R.string.promotion_apply_failed_msg));
                        notifyDialogFragment.setPositiveButton(getString(R.string.btn_ok), null);

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.add(notifyDialogFragment, "INFO");
                        ft.commitAllowingStateLoss();
                    }
                }

                mPromotionVM.getApplyPromotionResponse().removeObserver(this);
            }
        });

        mPromotionVM.applyPromotion(promotion.getPromotionID());
    }

    /**
     * Same flow as applyNormalPromotion but for special promotions, sending the form (collected or
     * empty) with the ID. It shows its own progress indicator because it is also reached from the
     * apply dialog after the earlier indicator was dismissed.
     */
    private void applySpecialPromotion(String promotionID, ApplyFormBean applyFormBean) {
        Utility.showProgress(getContext());

        // The host context is cast to LifecycleOwner here and to FragmentActivity below, so this
        // only works while the fragment is attached to a FragmentActivity; when detached,
        // getContext() is null.
        mPromotionVM.getApplySpecialPromotionResponse().observe((LifecycleOwner) getContext(), new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(ApiResponse<String> specialResponse) {
                Utility.dismissProgress();

                if ("COMM0000".equals(specialResponse.statusCode)) {
                    if (specialResponse.body != null) {
                        // apply successfully
                        // notify dialog
                        NotifyDialogFragment notifyDialogFragment = NotifyDialogFragment.newInstance();
                        notifyDialogFragment.setTitle(getContext().getString(R.string.promotion_apply_success_title));
                        notifyDialogFragment.setContent(getContext().getString(R.string.promotion_apply_success_msg));
                        notifyDialogFragment.setPositiveButton(getContext().getString(R.string.btn_ok), null);

                        FragmentTransaction ft = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
                        ft.add(notifyDialogFragment, "INFO");
                        ft.commitAllowingStateLoss();

                        // refresh the claim button state
                        mPromotionVM.isPromotionEligible(mPromotionDetail.getPromotionID());
                    } else {
                        // apply failed
                        // notify dialog
                        NotifyDialogFragment notifyDialogFragment = NotifyDialogFragment.newInstance();
                        notifyDialogFragment.setTitle(getContext().getString(R.string.promotion_apply_failed_title));
                        notifyDialogFragment.setContent(getContext().getString(R.string.promotion_apply_failed_msg));
                        notifyDialogFragment.setPositiveButton(getContext().getString(R.string.btn_ok), null);

                        FragmentTransaction ft = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
                        ft.add(notifyDialogFragment, "INFO");
                        ft.commitAllowingStateLoss();
                    }
                }

                mPromotionVM.getApplySpecialPromotionResponse().removeObserver(this);
            }
        });

        mPromotionVM.applySpecialPromotion(applyFormBean, promotionID);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mPromotionVM is assigned only here, after onCreateView. Its first uses are the
        // eligibility request below and later claim clicks, both of which come after this point.
        BaseVM.Factory factory = new BaseVM.Factory(getActivity());
        // The view model is scoped to the activity, so its LiveData outlives this fragment.
        // The claim observers use the activity as their lifecycle owner, while the eligibility
        // observer below follows the fragment's view.
        mPromotionVM = new ViewModelProvider(getActivity(), factory).get(PromotionVM.class);

        //is promotion eligible
        Utility.showProgress(getActivity());
        // Maps the eligibility reply onto the claim button. When eligible, the button is enabled
        // in green with claim_2. Otherwise it is disabled, and three known messages get their own
        // style: InEligible_NotQualified is yellow with black text and claim_1, InEligible_Claimed
        // is grey with claim_3, and InEligible_MaxApplicant is grey with claim_4. Any other
        // message keeps the previous look but still disables the button.
        mPromotionVM.getIsEligibleResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse<JsonObject>>() {
            @Override
            public void onChanged(ApiResponse<JsonObject> isEligible) {
                Utility.dismissProgress();

                if("COMM0000".equals(isEligible.statusCode)) {
                    // The body must contain an isEligible boolean, plus a message string when it
                    // is false. Gson's get returns null for a missing key, so the chained call
                    // would throw.
                    if (isEligible.body.get("isEligible").getAsBoolean()) {
                        // set type click
                        mBinding.btnClaim.setBackgroundResource(R.drawable.btn_promotion_green);
                        mBinding.btnClaim.setText(R.string.promotion_detail_claim_2);
                        mBinding.btnClaim.setTextColor(Color.WHITE);
                        mBinding.btnClaim.setEnabled(true);
                    } else {
                        if(isEligible.body.get("message").getAsString().equals("InEligible_NotQualified")){
                            mBinding.btnClaim.setBackgroundResource(R.drawable.btn_promotion_yellow);
                            mBinding.btnClaim.setText(R.string.promotion_detail_claim_1);
                            mBinding.btnClaim.setTextColor(Color.BLACK);
                        } else if(isEligible.body.get("message").getAsString().equals("InEligible_Claimed")) {
                            mBinding.btnClaim.setBackgroundResource(R.drawable.btn_promotion_grey);
                            mBinding.btnClaim.setText(R.string.promotion_detail_claim_3);
                            mBinding.btnClaim.setTextColor(Color.WHITE);
                        } else if(isEligible.body.get("message").getAsString().equals("InEligible_MaxApplicant")){
                            mBinding.btnClaim.setBackgroundResource(R.drawable.btn_promotion_grey);
                            mBinding.btnClaim.setText(R.string.promotion_detail_claim_4);
                            mBinding.btnClaim.setTextColor(Color.WHITE);
                        }

                        mBinding.btnClaim.setEnabled(false);
                    }
                }
            }
        });

        // First eligibility request. The same call is repeated after each successful claim so the
        // button reflects the new state.
        mPromotionVM.isPromotionEligible(mPromotionDetail.getPromotionID());
    }

    /**
     * This counter is reset each time the view is created, so at most two "more like this" items
     * are inflated per view.
     */
    private int mMoreCount = 0;
    /**
     * Sets the category title from aPromotion, fills the "more like this" list, and hides the
     * bonus rows for special promotions. Siblings are taken in list order, skipping the current
     * detail by ID, until mMoreCount reaches two: for a list [current, B, C, D], B and C are
     * inflated and D is skipped.
     */
    private void showDetailAndMore(PromotionBean aPromotion, PromotionDetailBean promotionDetail) {
        mBinding.setVariable(14, aPromotion.getPromotionCategoryTitle());

        // show up to two other promotions of the same category
        if(aPromotion.getPromotionList().size() > 0 && !mPromotionDetail.isHideClaim()) {
            mBinding.layMoreLikeThis.setVisibility(View.VISIBLE);

            for(int i = 0; i < aPromotion.getPromotionList().size(); i++) {
                if(mMoreCount < 2 && !aPromotion.getPromotionList().get(i).getPromotionID().equals(mPromotionDetail.getPromotionID())) {
                    mMoreCount++;
                    PromotionDetailBean detail = aPromotion.getPromotionList().get(i);

                    ViewDataBinding moreBinding = DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.view_item_promotion_normal, mBinding.layMore, true);
                    moreBinding.setVariable(70, detail);
                    moreBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), SimpleActivity.class);
                            intent.putExtra("activity_type", BaseActivity.ActivityType.PROMOTION_DETAIL.getValue());
                            intent.putExtra(KEY_PROMOTION, aPromotion);
                            intent.putExtra(KEY_PROMOTION_DETAIL, detail);
                            getActivity().startActivity(intent);
                            // The current activity finishes after launching, so tapping a sibling
                            // replaces this detail screen instead of stacking another on top. The
                            // sibling opens with the same category bean, so its own list skips it
                            // by ID and shows the others.
                            getActivity().finish();
                        }
                    });
                }
            }
        }

        // special promotions hide the bonus section
        if((promotionDetail.isSpecialPromotion() && promotionDetail.isPromotionCash())
            || (promotionDetail.isSpecialPromotion() && !promotionDetail.isPromotionCash())) {
            // The two conditions together cover both cash and non-cash special promotions, so
            // these four views are hidden for every special promotion and left as laid out
            // otherwise.
            mBinding.txtBonusTitle.setVisibility(View.GONE);
            mBinding.txtBonus.setVisibility(View.GONE);
            mBinding.txtRollover.setVisibility(View.GONE);
            mBinding.viewLine2.setVisibility(View.GONE);
        }
    }

    /**
     * Opens ApplyPromotionDialog inside a cancelable blurred dialog added under the tag
     * BaseDialogWithBlur. Both callbacks find the dialog again by that tag to dismiss it, so the
     * tag used in the add and in the lookups must stay the same.
     */
    private void showApplyDialog(ApplyFormBean formBean) {
        BaseDialogWithBlur dialog = BaseDialogWithBlur.newInstance();
        dialog.setCancelable(true);
        dialog.enableTitle(false);
        dialog.setDialogBackgroundResource(android.R.color.transparent);
        ApplyPromotionDialog promotionDialog = new ApplyPromotionDialog(getActivity(), mPromotionDetail.getPromotionID(), formBean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DialogFragment)getActivity().getSupportFragmentManager().findFragmentByTag("BaseDialogWithBlur")).dismissAllowingStateLoss();
            }
        }, new ApplyPromotionDialog.ApplyCallback() {
            @Override
            public void applyPromotionStatua(String promotionID, ApplyFormBean formBean) {
                ((DialogFragment)getActivity().getSupportFragmentManager().findFragmentByTag("BaseDialogWithBlur")).dismissAllowingStateLoss();
                // Submitting dismisses the dialog first, then sends the special claim with the
                // form and ID the dialog returns.
                applySpecialPromotion(promotionID, formBean);
            }
        });
        dialog.setContentView(promotionDialog);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "BaseDialogWithBlur");
        ft.commitAllowingStateLoss();
    }
}
