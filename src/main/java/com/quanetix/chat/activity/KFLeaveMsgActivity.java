/*
 * Shows a form where the user leaves a message and sends it with the uid taken from the launching
 * intent. submit checks that name and et_jianyi are filled in, then hands the four trimmed fields
 * and the uid to kfApi.leaveMsg. The isSubmitting flag blocks repeated requests until one of the
 * callbacks resets it. The screen finishes with result 109 after a successful send, or 105 when
 * the user backs out.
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
import com.quanetix.chat.core.http.callback.StringResultCallBack;
import com.quanetix.chat.utils.CustomToast;
import com.quanetix.chat.utils.ResourceUtils;
import com.quanetix.chat.utils.ToastUtil;
import com.quanetix.chat.widget.dialog.KFDialogUtils;
import com.quanetix.chat.widget.kpswitch.util.KeyboardUtil;

import java.util.HashMap;

public class KFLeaveMsgActivity extends KFBaseActivity implements View.OnClickListener {

    private EditText et_name;
    private EditText et_phone;
    private EditText et_email;
    private EditText et_jianyi;

    private Button kf_btn_submit;

    /**
     * Set only after validation passes and cleared in both callbacks, so taps made while a request
     * is pending do nothing.
     */
    private boolean isSubmitting = false;
    private String mUid;

    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_email;
    private TextView tv_jianyi;

    /**
     * Result 105 carries an empty intent; the caller can tell it apart from 109, which a
     * successful send returns.
     */
    private void backPressed() {
        Intent intent = new Intent();
        setResult(105, intent);
        finish();
    }

    private void saveIntentWithFinish() {
        try {
            // Hides the keyboard of the focused view before the screen closes, then reports 109.
            KeyboardUtil.hideKeyboard(getCurrentFocus());
            Intent intent = new Intent();
            setResult(109, intent);
            finish();
        } catch (Exception e) {

        }
    }

    @Override
    public int getContentViewResId() {
        return getResLayoutId("kf_activity_leave_msg");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that value goes into the
        // request unchanged as userId.
        mUid = intent.getStringExtra("kf_intent_bundle_data_uid");
    }

    @Override
    public void initView() {
        showLeftMenu(getResDrawableId("kf_btn_back_selector"), "", true);
        kf_btn_submit = (Button) findViewById(getResId("kf_btn_submit"));

        kf_btn_submit.setText(ResourceUtils.getResString(this, "kf_btn_submit_text"));
        kf_btn_submit.setOnClickListener(this);

        tv_name = (TextView) findViewById(getResId("tv_name"));
        tv_phone = (TextView) findViewById(getResId("tv_phone"));
        tv_email = (TextView) findViewById(getResId("tv_email"));
        tv_jianyi = (TextView) findViewById(getResId("tv_jianyi"));

        et_name = (EditText) findViewById(getResId("et_name"));
        et_phone = (EditText) findViewById(getResId("et_phone"));
        et_email = (EditText) findViewById(getResId("et_email"));
        et_jianyi = (EditText) findViewById(getResId("et_jianyi"));

    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onClick(View v) {
        // The submit button is the only view registered with this listener.
        if (v == kf_btn_submit) {
            submit();
        }
    }

    private void submit() {
        if (isSubmitting) {
            return;
        }
        // The value is trimmed, so input of only spaces counts as empty and stops the send.
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // The toast joins the field's label with the kf_is_null string; a label "Name" gives
            // "Name  " followed by that string.
            ToastUtil.showToast(getBaseContext(),
                    "" + tv_name.getText().toString() + "  " + getResString("kf_is_null"));
            return;
        }
        String jianyi = et_jianyi.getText().toString().trim();
        if (TextUtils.isEmpty(jianyi)) {
            ToastUtil.showToast(getBaseContext(),
                    "" + tv_jianyi.getText().toString() + "  " + getResString("kf_is_null"));
            return;
        }
        // The flag is raised only after both checks pass, so a failed check never locks the
        // button.
        isSubmitting = true;
        // 服务器需要参数
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // Email and phone are not checked and may be sent as empty strings.
        paramsMap.put("customerEmail", et_email.getText().toString().trim());
        paramsMap.put("customerPhone", et_phone.getText().toString().trim());
        paramsMap.put("customerName", et_name.getText().toString().trim());
        paramsMap.put("msgContent", et_jianyi.getText().toString().trim());
        paramsMap.put("userId", mUid);

        kfApi.leaveMsg(this, paramsMap, new StringResultCallBack<KFBaseCode>() {
            @Override
            public void onSuccess(KFBaseCode results) {
                // The flag is reset before the screen finishes.
                isSubmitting = false;
                CustomToast.makeText(getBaseContext(),
                        ResourceUtils.getResString(getBaseContext(), "kf_leavemsg_success_tip"), 1000,
                        ResourceUtils.getDrawableId(getBaseContext(), "kf_iv_login_right")).show();
                saveIntentWithFinish();
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
                isSubmitting = false;
                // On failure the screen stays open with the inputs kept, and the cleared flag
                // allows a retry.
                ToastUtil.showToast(getApplicationContext(), errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops any progress dialog tied to this activity before the base teardown runs.
        KFDialogUtils.stopProgressDialog(this);
        super.onDestroy();
    }

}
