/*
 * Collects an email address for password recovery and sends it to the server. Each edit
 * revalidates the focused field through displayWarning, which toggles the warning layout, the
 * field's selected and activated states and its padding, and records validity in mInputStatus;
 * onTextChanged enables submit only while the address is valid. Submitting logs an analytics event
 * and calls reqestForgetPassword. On success a dialog shows the masked address, and its OK button
 * switches to ForgetPasswordFragmentStep2. On failure a server warning appears, and
 * mNeedResetStatus makes the next edit clear it before validating.
 */
package com.selvenia.v9.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.tool.FirebaseUtil;
import com.selvenia.v9.tool.Utility;

import retrofit2.Call;

public class ForgetPasswordFragment extends BaseFragment implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.edtEmail)
    EditText mEdtEmail;
    @BindView(R.id.layHintEmail)
    RelativeLayout layHintEmail;
    @BindView(R.id.txtEmailWarning)
    TextView mTxtEmailWarning;
    @BindView(R.id.txtSubmit)
    TextView mTxtSubmit;

    private View mFocusEditView;
    /**
     * Set by both failure callbacks; the next displayWarning call clears the server-error look
     * before it revalidates.
     */
    private boolean mNeedResetStatus = false;
    /**
     * One slot per validated input (1 = valid); onClick sums the slots and sends the request only
     * when every slot is 1.
     */
    private int[] mInputStatus = new int[1];

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_forget_password;
    }

    public static ForgetPasswordFragment newInstance() {
        ForgetPasswordFragment forgetPasswordFragment = new ForgetPasswordFragment();
        return forgetPasswordFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // add watcher
        mEdtEmail.addTextChangedListener(this);
        mEdtEmail.setOnFocusChangeListener(this);

        mEdtEmail.setActivated(false);
        // Submit starts disabled, and only onTextChanged enables it.
        mTxtSubmit.setEnabled(false);
    }

    private void displayWarning(View v) {
        if(mNeedResetStatus) {
            mNeedResetStatus = false;
            mEdtEmail.setSelected(false);
            mEdtEmail.setActivated(true);
            layHintEmail.setVisibility(View.GONE);
        }
        EditText edittext = (EditText) v;
        String email = edittext.getText().toString();

        // Left padding is 40dp for any non-empty text and 12dp for empty text; convertDpToPixel
        // turns dp into pixels for this screen.
        int padL = Utility.convertDpToPixel(getActivity(),12);
        int padR = Utility.convertDpToPixel(getActivity(),40);

        if(v.getId() == R.id.edtEmail) {
            TextView view = mTxtEmailWarning;
            layHintEmail.setVisibility(View.VISIBLE);
            mInputStatus[0] = 0;
            mEdtEmail.setPadding(padR,0,0,0);
            // Field states by case: empty means selected and not activated; bad format means
            // selected and activated; valid means activated only, with the warning hidden.
            if (email.length() == 0) {
                view.setText(getString(R.string.hint_nodata));
                mEdtEmail.setSelected(true);
                mEdtEmail.setActivated(false);
                mEdtEmail.setPadding(padL,0,0,0);
            } else if (!Utility.validateEmailAddress(email)) {
                view.setText(getString(R.string.hint_email_format_wrong));
                mEdtEmail.setSelected(true);
                mEdtEmail.setActivated(true);
            } else {
                layHintEmail.setVisibility(View.GONE);
                mEdtEmail.setSelected(false);
                mEdtEmail.setActivated(true);
                mInputStatus[0] = 1;
            }
        }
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
        String fmt = getString(R.string.forget_password_hint1, hideEmailString(mEdtEmail.getText().toString()));
        // Html.fromHtml(...).toString() turns the formatted hint into plain text for the dialog.
        Utility.showDialog(getActivity(), getString(R.string.errDefaultTitle), Html.fromHtml(fmt).toString(),
                getString(R.string.btn_ok), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Step 2 receives the unmasked address, read from the field when OK is
                        // tapped, so its resend uses the same address.
                        ForgetPasswordFragmentStep2 fragment = ForgetPasswordFragmentStep2.newInstance(mEdtEmail.getText().toString());
                        ((BaseActivity) getActivity()).switchFragment(fragment, true);
                    }
                }, null, true);
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        dismissProgress();
        mNeedResetStatus = true;
        mEdtEmail.setSelected(true);
        mEdtEmail.setActivated(true);
        layHintEmail.setVisibility(View.VISIBLE);
        mTxtEmailWarning.setText(getString(R.string.forget_password_email_send_fail));
    }

    @Override
    public void onFailed(Call call, String message, String code) {
        dismissProgress();
        mNeedResetStatus = true;
        mEdtEmail.setSelected(true);
        mEdtEmail.setActivated(true);
        layHintEmail.setVisibility(View.VISIBLE);

        // LOGN0009 gets its own message; FAIL0001 and every other code show the send-failure text.
        if(code.equals("FAIL0001")){
            mTxtEmailWarning.setText(getString(R.string.forget_password_email_send_fail));
        }
        else if(code.equals("LOGN0009")){
            mTxtEmailWarning.setText(getString(R.string.forget_password_name_and_email_not_match));
        }
        else {
            mTxtEmailWarning.setText(getString(R.string.forget_password_email_send_fail));
        }
    }

    @OnClick({R.id.btnClose, R.id.txtSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                getActivity().finish();
                break;
            case R.id.txtSubmit:
                FirebaseUtil.logEvent(getActivity(), "forgotPassword_click");
                // Only an empty field is validated here, so submitting untouched input shows the
                // empty-field warning instead of sending.
                if (mEdtEmail.length() == 0) {
                    displayWarning(mEdtEmail);
                }
                // There is only one slot, so this amounts to mInputStatus[0] == 1.
                int count = 0;
                for (int i=0; i<mInputStatus.length; i++) {
                    count += mInputStatus[i];
                }
                if (count == mInputStatus.length) {
                    // The progress indicator is hidden again by whichever callback answers.
                    showProgress();
                    String email = mEdtEmail.getText().toString();
                    ApiRequestHelper apiRequestHelper = getApiRequestHelper();
                    apiRequestHelper.reqestForgetPassword(getActivity(), email);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(mFocusEditView != null) {
            displayWarning(mFocusEditView);
            // Submit mirrors the result of the check just run, so it turns off as soon as the text
            // becomes invalid.
            if(mInputStatus[0] == 1) {
                mTxtSubmit.setEnabled(true);
            } else {
                mTxtSubmit.setEnabled(false);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Called on both gaining and losing focus, so this keeps whichever field reported last.
        mFocusEditView = v;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
