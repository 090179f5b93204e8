/*
 * Second step of password recovery: shows a hint with a masked form of the address passed in, and
 * lets the user resend the email, contact support or close. newInstance stores the address in the
 * arguments under EMAIL, and onViewCreated reads it back into mEmail; the resend button then
 * passes mEmail to reqestForgetPassword again. A successful resend rebuilds the hint and also
 * shows it in a dialog. A failure shows a short toast whose text depends on the server code.
 */
package com.selvenia.v9.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.activity.SimpleActivity;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.Utility;

import retrofit2.Call;

public class ForgetPasswordFragmentStep2 extends BaseFragment {

    /**
     * The arguments key; newInstance and onViewCreated must use the same one.
     */
    private static final String EMAIL = "email";

    @BindView(R.id.txtHint)
    TextView txtHint;

    private String mEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_forget_password_2;
    }

    public static ForgetPasswordFragmentStep2 newInstance(String email) {
        ForgetPasswordFragmentStep2 fragment = new ForgetPasswordFragmentStep2();
        Bundle bundle = new Bundle();
        // Kept in the arguments bundle rather than only in a field, because Android restores a
        // fragment's arguments when it recreates the fragment.
        bundle.putString(EMAIL, email);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read each time the view is created, so mEmail is set before any click can reach onClick.
        mEmail = getArguments().getString(EMAIL);
        String fmt = getString(R.string.forget_password_hint1, hideEmailString(mEmail));
        txtHint.setText(Html.fromHtml(fmt));
    }

    private String hideEmailString(String email){
        if(!email.isEmpty()){
            StringBuffer sb= new StringBuffer();
            for(int i = 0 ; i<email.length() ; i++){
                if(i==0 || i>=(email.indexOf("@")-1)){
                    sb.append(email.charAt(i));
                }else{
                    sb.append('*');
                }
            }
            email= sb.toString();
        }
        return email;
    }

    @Override
    public void onSuccess(Call call, JsonObject response) {
        dismissProgress();
        String fmt = getString(R.string.forget_password_hint1, hideEmailString(mEmail));
        txtHint.setText(Html.fromHtml(fmt));
        Utility.showDialog(getActivity(), getString(R.string.errDefaultTitle), Html.fromHtml(fmt).toString(), getString(R.string.btn_ok),
                null, null, null, true);
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        dismissProgress();
        Toast.makeText(getActivity(), getString(R.string.forget_password_email_send_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailed(Call call, String message, String code) {
        dismissProgress();
        String errorMSG = "";
        // LOGN0009 gets its own message; FAIL0001 and every other code share the send-failure
        // text.
        if(code.equals("FAIL0001")){
            errorMSG = getString(R.string.forget_password_email_send_fail);
        }
        else if(code.equals("LOGN0009")){
            errorMSG = getString(R.string.forget_password_name_and_email_not_match);
        }
        else {
            errorMSG = getString(R.string.forget_password_email_send_fail);
        }
        Toast.makeText(getActivity(), errorMSG, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.btnClose, R.id.txtCS, R.id.txtResend})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                getActivity().finish();
                break;
            case R.id.txtCS:
                FirebaseUtil.logEvent(getActivity(), "ContactUs_from_ForgotPassword");
                Intent intent = new Intent(getActivity(), SimpleActivity.class);
                // Opens SimpleActivity with the CS type's value as the activity_type extra.
                intent.putExtra("activity_type", BaseActivity.ActivityType.CS.getValue());
                getActivity().startActivity(intent);
                break;
            case R.id.txtResend:
                // With no address stored, resend does nothing and no progress indicator is shown.
                if (mEmail != null) {
                    showProgress();
                    ApiRequestHelper apiRequestHelper = getApiRequestHelper();
                    apiRequestHelper.reqestForgetPassword(getActivity(), mEmail);
                }
                break;
            default:
                break;
        }
    }

}
