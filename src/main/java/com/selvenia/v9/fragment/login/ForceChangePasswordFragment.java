/*
 * Lets the user change their password through three fields (current, new and confirm). The
 * fragment is the shared text watcher and focus listener, so each edit revalidates whichever field
 * last reported a focus change; that shows or hides the field's warning and records pass or fail
 * in mInputStatus. The save button checks that no field is empty and that new matches confirm,
 * then reruns the new-password check before asking ApiRequestHelper to change the password for the
 * stored member ID. The result arrives in onSuccess, onFailure or onFailed; on success the cached
 * announcements and stored user data are cleared.
 */
package com.selvenia.v9.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.Utility;

import retrofit2.Call;

public class ForceChangePasswordFragment extends BaseFragment implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.currentpwd)
    EditText currentpwd;
    @BindView(R.id.newpwd)
    EditText newpwd;
    @BindView(R.id.confirmpwd)
    EditText confirmpwd;
    @BindView(R.id.txtCurPWWarning)
    TextView txtCurPWWarning;
    @BindView(R.id.txtNewPWWarning)
    TextView txtNewPWWarning;
    @BindView(R.id.txtConfirmPWWarning)
    TextView txtConfirmPWWarning;
    @BindView(R.id.btnPassword)
    ImageView btnPassword;
    @BindView(R.id.btnPassword2)
    ImageView btnPassword2;
    @BindView(R.id.btnPassword3)
    ImageView btnPassword3;

    // validity of current, new and confirm password inputs (1 = valid)
    private int[] mInputStatus = new int[3];
    /**
     * Holds the field from the most recent focus event, whether it gained or lost focus; it stays
     * null until the first focus change, and while it is null edits show no warnings.
     */
    private View mFocusEditView;

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_profile_changepwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One listener instance serves all three fields, so onTextChanged can't tell which field
        // changed and validates mFocusEditView instead.
        currentpwd.addTextChangedListener(this);
        currentpwd.setOnFocusChangeListener(this);
        newpwd.addTextChangedListener(this);
        newpwd.setOnFocusChangeListener(this);
        confirmpwd.addTextChangedListener(this);
        confirmpwd.setOnFocusChangeListener(this);
    }

    @Override
    public void onSuccess(Call call, JsonObject response) {
        dismissProgress();
        NotifyDialogFragment ndialogFragment = NotifyDialogFragment.newInstance();
        ndialogFragment.setTitle(getString(R.string.errDefaultTitle));
        ndialogFragment.setContent(getString(R.string.profile_changepasswordsuccess));
        ndialogFragment.setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs only when the user taps OK, after the user data below has already been
                // cleared.
                getActivity().onBackPressed();
            }
        });
        ndialogFragment.show(getFragmentManager(), "INFO");
        // Cleared right after the dialog is shown, not when it is dismissed.
        DataManager.getInstance().getAnnouncementList().clear();
        DataManager.getInstance().clearUserData(getActivity());
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        Utility.showDialog(getActivity(), null, error.getMessage(), getString(R.string.btn_ok),
                null, null, null, true);
        dismissProgress();
    }

    @Override
    public void onFailed(Call call, String message, String code) {
        // The server code is appended straight after the message with no space, e.g. message
        // "Failed" and code "E1" show as "FailederrorCode:[E1]".
        Utility.showDialog(getActivity(), null, message + "errorCode:[" + code + "]", getString(R.string.btn_ok),
                null, null, null, true);
        dismissProgress();
    }

    public static ForceChangePasswordFragment newInstance() {
        return new ForceChangePasswordFragment();
    }

    @OnClick({R.id.btnPassword, R.id.btnPassword2, R.id.btnPassword3})
    public void onClickHint(View view) {
        // The button's selected state tracks visibility: an unselected button reveals its field's
        // text and becomes selected, and a selected one masks the text again and is cleared, so
        // each tap toggles.
        if (!view.isSelected()) {
            view.setSelected(true);
            switch (view.getId()) {
                case R.id.btnPassword:
                    currentpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    break;
                case R.id.btnPassword2:
                    newpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    break;
                case R.id.btnPassword3:
                    confirmpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    break;
            }
        } else {
            view.setSelected(false);
            PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
            switch (view.getId()) {
                case R.id.btnPassword:
                    currentpwd.setTransformationMethod(passwordTransformationMethod);
                    break;
                case R.id.btnPassword2:
                    newpwd.setTransformationMethod(passwordTransformationMethod);
                    break;
                case R.id.btnPassword3:
                    confirmpwd.setTransformationMethod(passwordTransformationMethod);
                    break;
            }
        }
    }

    @OnClick(R.id.btnsave)
    public void onClick() {

        String cpwd = currentpwd.getText().toString();
        String npwd = newpwd.getText().toString();
        String cfmpwd = confirmpwd.getText().toString();
        // getText().toString() does not return null here, so only the empty checks matter. The
        // check only rejects empty fields; the new password is checked against the displayWarning
        // rules before the request is sent.
        if ((cfmpwd == null || cfmpwd.length() <= 0)
                || (npwd == null || npwd.length() <= 0)
                || (cpwd == null || cpwd.length() <= 0)) {
            Utility.showDialog(getActivity(), null, getString(R.string.profile_changepwd_err_filedrequiew), getString(R.string.btn_ok),
                    null, null, null, true);
        } else {
            // new password 與 confirm password 不一致!
            if (!cfmpwd.equals(npwd)) {
                // A mismatch shows the same message string as the empty case and returns before
                // any request is made.
                Utility.showDialog(getActivity(), null, getString(R.string.profile_changepwd_err_filedrequiew), getString(R.string.btn_ok),
                        null, null, null, true);
                return;
            }
            // The new password must pass the same rules that its warning shows.
            displayWarning(newpwd);
            // displayWarning has just rewritten mInputStatus[1]; any value but 1 (empty, failing
            // check_regex_3, or containing the user name) stops here with that warning visible.
            if (mInputStatus[1] != 1) {
                return;
            }
            ApiRequestHelper apiUtil = getApiRequestHelper();
            // If no helper is available, nothing is sent and no message is shown.
            if (apiUtil != null) {

                // Sends the stored user's member ID with the current and new passwords as typed;
                // the reply comes back through onSuccess, onFailure or onFailed.
                apiUtil.requestChangePWD(DataManager.getInstance().getUserData(getActivity()).getMemberID(), cpwd, npwd);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(mFocusEditView != null) {
            displayWarning(mFocusEditView);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mFocusEditView = v;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Validates one field and updates its warning. Each branch first marks the field invalid and
     * shows the warning, then hides it and sets the field's mInputStatus slot to 1 only if every
     * check passes. The checks run in order and the first failure's message wins: empty, then
     * check_regex_3, then a rule that only some fields have. A view with any other id changes
     * nothing.
     */
    private void displayWarning(View v) {
        EditText edittext = (EditText) v;
        String value = edittext.getText().toString();
        if(v.getId() == R.id.currentpwd) {
            TextView view = txtCurPWWarning;
            view.setVisibility(View.VISIBLE);
            mInputStatus[0] = 0;
            if (value.length() == 0) {
                view.setText(getString(R.string.hint_nodata));
            } else if (!value.matches(getString(R.string.check_regex_3))) {
                view.setText(getString(R.string.register_hint_3));
            } else {
                view.setVisibility(View.GONE);
                mInputStatus[0] = 1;
            }
        } else if(v.getId() == R.id.newpwd) {
            TextView view = txtNewPWWarning;
            view.setVisibility(View.VISIBLE);
            mInputStatus[1] = 0;
            if (value.length() == 0) {
                view.setText(getString(R.string.hint_nodata));
            } else if (!value.matches(getString(R.string.check_regex_3))) {
                view.setText(getString(R.string.register_hint_3));
            } else if(value.contains(DataManager.getInstance().getUserName(getActivity()))) {
                view.setText(getString(R.string.register_hint_5));
            } else {
                view.setVisibility(View.GONE);
                mInputStatus[1] = 1;
            }

        } else if(v.getId() == R.id.confirmpwd) {
            TextView view = txtConfirmPWWarning;
            view.setVisibility(View.VISIBLE);
            mInputStatus[2] = 0;
            if (value.length() == 0) {
                view.setText(getString(R.string.hint_nodata));
            } else if (!value.matches(getString(R.string.check_regex_3))) {
                view.setText(getString(R.string.register_hint_3));
            } else if(!value.equals(newpwd.getText().toString())) {
                // 與上次輸入的不一致
                view.setText(getString(R.string.register_hint_2));
            } else {
                view.setVisibility(View.GONE);
                mInputStatus[2] = 1;
            }
        }
    }
}
