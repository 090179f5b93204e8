/*
 * Shows a queue-submission form with name, phone and email fields, whose visibility and required
 * flags come from a JSON form config passed in the launching Intent. initView reads the group id,
 * group name, uid and config from the Intent, binds the views and hides any field the config marks
 * as not shown. Submit validates the required fields, then posts the trimmed values through
 * kfApi.submitForm. On success it returns result code 104 with the group extras; back press
 * returns 105 instead. The isSubmitting flag is set before the request and cleared in both
 * callbacks, so repeated taps during a pending request send nothing.
 */
package com.quanetix.chat.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quanetix.chat.activity.base.KFBaseActivity;
import com.quanetix.chat.api.kfmodel.KFBaseCode;
import com.quanetix.chat.api.model.KFQueryFormModel;
import com.quanetix.chat.core.http.callback.StringResultCallBack;
import com.quanetix.chat.gson.KFGsonUtil;
import com.google.gson.reflect.TypeToken;
import com.quanetix.chat.utils.CustomToast;
import com.quanetix.chat.utils.ResourceUtils;
import com.quanetix.chat.utils.ToastUtil;
import com.quanetix.chat.widget.dialog.KFDialogUtils;
import com.quanetix.chat.widget.kpswitch.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提交排队Form
 */
public class KFQueryFromActivity extends KFBaseActivity implements View.OnClickListener {
    // data
    // 防止重复提交排队
    private boolean isSubmitting = false;
    /**
     * Group id and name are read from the launching Intent and echoed back unchanged in the 104
     * result.
     */
    private String mGroupId;
    private String mGroupName;
    /**
     * Parsed from the userFormConfig extra; stays null when that extra is empty or absent, and
     * then no field is hidden and no required check runs.
     */
    private KFQueryFormModel mQueryFormModel;
    /**
     * Sent as userId in the submitted map; null if the Intent lacked the extra.
     */
    private String mUid;
    // view
    private Button kf_btn_submit;
    private EditText et_email;
    /**
     * Label texts double as keys matched against each config field's name, so a label and its
     * config name must be identical for show and require rules to apply.
     */
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_email;
    private EditText et_name;
    private EditText et_phone;

    @Override
    public void onBackPressed() {
        backPressed();
    }

    private void backPressed() {
        Intent intent = new Intent();
        // Result code 105, distinct from the 104 set after a successful submit, carries no extras.
        setResult(105, intent);
        finish();
    }

    /**
     * 保存信息并退出
     */
    private void saveIntentWithFinish() {
        // Any exception while hiding the keyboard or finishing is caught and ignored, so the
        // success callback cannot crash here.
        try {
            KeyboardUtil.hideKeyboard(this.getCurrentFocus());
            Intent intent = new Intent();
            // 客服选项类
            intent.putExtra("kf_intent_bundle_data_groupid", mGroupId);
            intent.putExtra("kf_intent_bundle_data_groupname", mGroupName);
            setResult(104, intent);
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * 提交排队表单
     */
    private void submit() {
        // 防止重复提交
        if (isSubmitting) return;
        // 检验表单是否填写
        if (mQueryFormModel != null) {
            ArrayList<KFQueryFormModel.KFQueryFormFieldModel> formList = mQueryFormModel.getFormList();
            if (formList != null) {
                KFQueryFormModel.KFQueryFormFieldModel model;
                // Each config entry is compared against all three labels. The first required field
                // whose trimmed input is empty shows a toast naming its label and aborts, leaving
                // isSubmitting false so the user can retry. For example, input of three spaces in
                // a required phone field trims to empty and stops the submit.
                for (int i = 0; i < formList.size(); i++) {
                    model = formList.get(i);
                    if (tv_name.getText().toString().equals(model.getName())) {
                        if (model.isRequire() && TextUtils.isEmpty(et_name.getText().toString().trim())) {
                            ToastUtil.showToast(getBaseContext(), tv_name.getText().toString() + "  " + getResString("kf_is_null"));
                            return;
                        }
                    }
                    if (tv_phone.getText().toString().equals(model.getName())) {
                        if (model.isRequire() && TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                            ToastUtil.showToast(getBaseContext(), tv_phone.getText().toString() + "  " + getResString("kf_is_null"));
                            return;
                        }
                    }
                    if (tv_email.getText().toString().equals(model.getName())) {
                        if (model.isRequire() && TextUtils.isEmpty(et_email.getText().toString().trim())) {
                            ToastUtil.showToast(getBaseContext(), tv_email.getText().toString() + "  " + getResString("kf_is_null"));
                            return;
                        }
                    }
                }
            }
        }
        // Set only after validation passes, so a failed check never blocks later attempts.
        isSubmitting = true;
        HashMap<String, String> map = new HashMap<>();
        // All three values are sent even when a field is hidden by the config.
        map.put("email", et_email.getText().toString().trim());
        map.put("phone", et_phone.getText().toString().trim());
        map.put("userName", et_name.getText().toString().trim());
        map.put("userId", mUid);
        kfApi.submitForm(this, map, new StringResultCallBack<KFBaseCode>() {

            @Override
            public void onSuccess(KFBaseCode kfBaseCode) {
                // Cleared before the success toast, which lasts 1000 and shows the success
                // drawable, and before returning 104.
                isSubmitting = false;
                CustomToast toast = CustomToast.makeText(KFQueryFromActivity.this.getBaseContext(), ResourceUtils.getResString(KFQueryFromActivity.this.getBaseContext(), "kf_leavemsg_success_tip"), 1000,
                        ResourceUtils.getDrawableId(KFQueryFromActivity.this.getBaseContext(), "kf_iv_login_right"));
                toast.show();
                saveIntentWithFinish();
            }

            @Override
            public void onFailure(Exception e, String msg) {
                // Cleared so the form can be resubmitted; the callback's message is shown as
                // given.
                isSubmitting = false;
                ToastUtil.showToast(getApplicationContext(), msg);

            }
        });
    }

    @Override
    public int getContentViewResId() {
        return getResLayoutId("kf_activity_query_from");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        showLeftMenu(getResDrawableId("kf_btn_back_selector"), "", true);
        mGroupId = getIntent().getStringExtra("kf_intent_bundle_data_groupid");
        mGroupName = getIntent().getStringExtra("kf_intent_bundle_data_groupname");
        mUid = getIntent().getStringExtra("kf_intent_bundle_data_uid");
        String formInfoJson = getIntent().getStringExtra("userFormConfig");
        // The Gson TypeToken supplies the target type, and the parsed result is cast back to
        // KFQueryFormModel.
        if (!TextUtils.isEmpty(formInfoJson)) {
            TypeToken<KFQueryFormModel> token = new TypeToken<KFQueryFormModel>() {
            };
            mQueryFormModel = (KFQueryFormModel) KFGsonUtil.jsonToBeans(formInfoJson, token.getType());
        }
        kf_btn_submit = (Button) findViewById(getResId("kf_btn_submit"));
        kf_btn_submit.setText(ResourceUtils.getResString(this, "kf_btn_submit_text"));
        kf_btn_submit.setOnClickListener(this);
        tv_name = (TextView) findViewById(getResId("tv_name"));
        tv_phone = (TextView) findViewById(getResId("tv_phone"));
        tv_email = (TextView) findViewById(getResId("tv_email"));
        et_name = (EditText) findViewById(getResId("et_name"));
        et_phone = (EditText) findViewById(getResId("et_phone"));
        et_email = (EditText) findViewById(getResId("et_email"));
        if (mQueryFormModel != null) {
            // The screen title comes from the config, so it is only set when a config was
            // supplied.
            setTitle(mQueryFormModel.getFormTitle());
            ArrayList<KFQueryFormModel.KFQueryFormFieldModel> formList = mQueryFormModel.getFormList();
            KFQueryFormModel.KFQueryFormFieldModel model;
            // The null check on formList sits in the loop condition, so a config without a list
            // leaves every field at its layout default visibility.
            for (int i = 0; formList != null && i < formList.size(); i++) {
                model = formList.get(i);
                if (tv_name.getText().toString().equals(model.getName())) {
                    if (model.isShow()) {
                        tv_name.setVisibility(View.VISIBLE);
                        et_name.setVisibility(View.VISIBLE);
                    } else {
                        tv_name.setVisibility(View.GONE);
                        et_name.setVisibility(View.GONE);
                    }
                }
                if (tv_phone.getText().toString().equals(model.getName())) {
                    if (model.isShow()) {
                        tv_phone.setVisibility(View.VISIBLE);
                        et_phone.setVisibility(View.VISIBLE);
                    } else {
                        tv_phone.setVisibility(View.GONE);
                        et_phone.setVisibility(View.GONE);
                    }
                }
                if (tv_email.getText().toString().equals(model.getName())) {
                    if (model.isShow()) {
                        tv_email.setVisibility(View.VISIBLE);
                        et_email.setVisibility(View.VISIBLE);
                    } else {
                        tv_email.setVisibility(View.GONE);
                        et_email.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is registered with this listener, in initView.
        if (view == kf_btn_submit) {
            submit();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any progress dialog associated with this activity before teardown, so it does not
        // outlive the window.
        KFDialogUtils.stopProgressDialog(this);
        super.onDestroy();
    }

}
