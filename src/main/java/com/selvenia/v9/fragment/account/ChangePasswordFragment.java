/*
 * Lets the user change the account password through three EditText fields that are validated as
 * they are typed, with an inline warning shown under each one. Each field's validity is kept as a
 * 0 or 1 flag in mInputStatus. displayWarning updates these flags, enables save only when all
 * three are 1, and onClickConfirm checks them again before it sends the current and new passwords
 * through the ApiRequestHelper. Text changes are checked against the field that last had a focus
 * change, so every field must have the fragment as both its text watcher and its focus listener.
 */
package com.selvenia.v9.fragment.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvenia.v9.R;
import com.selvenia.v9.activity.BaseActivity;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.fragment.BaseFragment;
import com.selvenia.v9.fragment.dialog.NotifyDialogFragment;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.tool.Utility;

import retrofit2.Call;

public class ChangePasswordFragment extends BaseFragment implements TextWatcher, View.OnFocusChangeListener{

    @BindView(R.id.currentpwd)
    EditText currentpwd;
    @BindView(R.id.txtCurPWWarning)
    TextView txtCurPWWarning;
    @BindView(R.id.btnPassword)
    ImageView btnPassword;
    @BindView(R.id.newpwd)
    EditText newpwd;
    @BindView(R.id.txtNewPWWarning)
    TextView txtNewPWWarning;
    @BindView(R.id.btnPassword2)
    ImageView btnPassword2;
    @BindView(R.id.confirmpwd)
    EditText confirmpwd;
    @BindView(R.id.txtConfirmPWWarning)
    TextView txtConfirmPWWarning;
    @BindView(R.id.btnPassword3)
    ImageView btnPassword3;
    @BindView(R.id.btnsave)
    Button btnsave;
    /**
     * The view whose focus changed most recently, whether it gained or lost focus. It is null
     * until the first change, so typing before any focus event shows no warning.
     */
    private View mFocusEditView;

    /**
     * Validity flags for the current, new and confirm password, in that order, where 1 means valid
     * and 0 means not. Their sum equals the length, 3, only when all three are valid. All start at
     * 0, which matches save starting disabled.
     */
    private int[] mInputStatus = new int[3];

    @Override
    protected int getLayoutId() {
        return R.layout.view_fragment_profile_changepwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.profile_account_changepwd));
        ((BaseActivity) getActivity()).showToolBar();

        currentpwd.addTextChangedListener(this);
        currentpwd.setOnFocusChangeListener(this);
        newpwd.addTextChangedListener(this);
        newpwd.setOnFocusChangeListener(this);
        confirmpwd.addTextChangedListener(this);
        confirmpwd.setOnFocusChangeListener(this);

        btnsave.setEnabled(false);
    }

    @Override
    public void onSuccess(Call call, JsonObject object) {
        // Progress is dismissed before the dialog is shown; pressing OK leaves the screen through
        // the activity's back handling.
        dismissProgress();

        final NotifyDialogFragment notifyDialogFragment = NotifyDialogFragment.newInstance();
        notifyDialogFragment.setTitle(getString(R.string.errDefaultTitle));
        notifyDialogFragment.setContent(getString(R.string.profile_changepasswordsuccess));
        notifyDialogFragment.setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        notifyDialogFragment.show(getFragmentManager(), "INFO");
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A transport failure shows the throwable's own message, whereas onFailed below shows a
        // fixed error string and ignores returnCode and message.
        Utility.showDialog(getActivity(), null, t.getMessage(),
                getString(R.string.btn_ok), null, null, null, true);
        dismissProgress();
    }

    @Override
    public void onFailed(Call call, String returnCode, String message) {
        Utility.showDialog(getActivity(), null, getString(R.string.profile_changepassworderror),
                getString(R.string.btn_ok), null, null, null, true);
        dismissProgress();
    }

    /**
     * The button's selected state is the toggle. When it is unselected the field is masked, so a
     * click reveals the text with HideReturnsTransformationMethod and marks the button selected;
     * the next click restores PasswordTransformationMethod and clears the mark.
     */
    @OnClick({R.id.btnPassword, R.id.btnPassword2, R.id.btnPassword3})
    public void onClickHint(View v) {
        if (!v.isSelected()) {
            v.setSelected(true);
            switch (v.getId()) {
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
            PasswordTransformationMethod tran = PasswordTransformationMethod.getInstance();
            switch (v.getId()) {
                case R.id.btnPassword:
                    currentpwd.setTransformationMethod(tran);
                    break;
                case R.id.btnPassword2:
                    newpwd.setTransformationMethod(tran);
                    break;
                case R.id.btnPassword3:
                    confirmpwd.setTransformationMethod(tran);
                    break;
            }
            v.setSelected(false);
        }
    }

    /**
     * Recomputes the flag sum instead of relying on the button state: with flags 1, 1, 0 the sum
     * is 2, not 3, so nothing is sent.
     */
    @OnClick(R.id.btnsave)
    void onClickConfirm() {
        int totalValue = 0;
        for (int i = 0; i < mInputStatus.length; i++) {
            totalValue += mInputStatus[i];
        }

        if (totalValue == mInputStatus.length) {
            showProgress();

            String current = currentpwd.getText().toString();
            String newpw = newpwd.getText().toString();

            ApiRequestHelper requester = getApiRequestHelper();
            if (requester != null) {
                // Only the current and new passwords are sent; confirmpwd has already been matched
                // against newpwd in displayWarning.
                requester.requestChangePWD(DataManager.getInstance().getUserData(getActivity()).getMemberID(), current, newpw);
            }
        }
    }

    /**
     * Every keystroke in any of the three fields re-validates only the field recorded by
     * onFocusChange, which is normally the one being edited.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mFocusEditView != null) {
            displayWarning(mFocusEditView);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * isFocus is not checked, so losing focus also overwrites the field, and later text changes
     * are checked against whichever view's focus changed last.
     */
    @Override
    public void onFocusChange(View view, boolean isFocus) {
        mFocusEditView = view;
    }

    /**
     * Validates one field and updates its warning, its flag and the save button. view must be one
     * of the three EditTexts, because it is cast without a check. Each case resets its flag to 0
     * and shows its warning before the checks, so only the valid branch hides the warning and sets
     * the flag to 1, and every failing branch disables save.
     */
    private void displayWarning(View view) {
        String content = ((EditText) view).getText().toString();

        int totalValue = 0;
        switch (view.getId()) {
            case R.id.currentpwd:
                txtCurPWWarning.setVisibility(View.VISIBLE);
                mInputStatus[0] = 0;
                if (content.length() == 0) { // No data
                    txtCurPWWarning.setText(getString(R.string.hint_nodata));
                    btnsave.setEnabled(false);
                } else if (!content.matches(getString(R.string.check_regex_3))) { // Doesn't match the password pattern
                    txtCurPWWarning.setText(getString(R.string.register_hint_3));
                    btnsave.setEnabled(false);
                } else { // is valid input
                    txtCurPWWarning.setVisibility(View.GONE);
                    mInputStatus[0] = 1;
                }
                break;
            case R.id.newpwd:
                txtNewPWWarning.setVisibility(View.VISIBLE);
                mInputStatus[1] = 0;
                if (content.length() == 0) { // No data
                    txtNewPWWarning.setText(getString(R.string.hint_nodata));
                    btnsave.setEnabled(false);
                } else if (!content.matches(getString(R.string.check_regex_3))) { // Doesn't match the password pattern
                    txtNewPWWarning.setText(getString(R.string.register_hint_3));
                    btnsave.setEnabled(false);
                } else if (content.contains(DataManager.getInstance().getUserName(getActivity()))) { // Contain username
                    txtNewPWWarning.setText(getString(R.string.register_hint_5));
                    btnsave.setEnabled(false);
                } else { // is valid input
                    txtNewPWWarning.setVisibility(View.GONE);
                    mInputStatus[1] = 1;
                }
                // A filled confirmation is checked again against the changed new password.
                if (confirmpwd.length() > 0) displayWarning(confirmpwd);
                break;
            case R.id.confirmpwd:
                txtConfirmPWWarning.setVisibility(View.VISIBLE);
                mInputStatus[2] = 0;
                if (content.length() == 0) { // No data
                    txtConfirmPWWarning.setText(getString(R.string.hint_nodata));
                    btnsave.setEnabled(false);
                } else if (!content.matches(getString(R.string.check_regex_3))) { // Doesn't match the password pattern
                    txtConfirmPWWarning.setText(getString(R.string.register_hint_3));
                    btnsave.setEnabled(false);
                } else if (!content.equals(newpwd.getText().toString())) { // isn't consistent with password
                    txtConfirmPWWarning.setText(getString(R.string.register_hint_2));
                    btnsave.setEnabled(false);
                } else { // is valid input
                    txtConfirmPWWarning.setVisibility(View.GONE);
                    mInputStatus[2] = 1;
                }
                break;
        }

        // The sum covers all three flags, so fields not touched in this call keep their earlier
        // result. For example, with current at 1, new at 1 and confirm just set to 1, the sum is 3
        // and save is enabled.
        for (int i = 0; i < mInputStatus.length; i++) {
            totalValue += mInputStatus[i];
        }

        if (totalValue == mInputStatus.length) {
            btnsave.setEnabled(true);
        }
    }
}
